/*
 * Plain holder whose public command field receives an AboutCommand.
 */
package app.binding;

import com.norneno.domain.commands.AboutCommand;

public class ItemHolder {

    public AboutCommand command;

}
