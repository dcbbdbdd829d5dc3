/*
 * Copies the given command into the holder's command field, replacing any previous value.
 */
package app.binding;

import com.norneno.domain.commands.AboutCommand;

public final class ModelBinder {

    public static void bind(ItemHolder holder, AboutCommand command) {
        holder.command = command;
    }

}
