/*
 * Menu label, identified by id, which is 0 until Gson fills it.
 */
package com.norneno.data.dto.foods

class Label {
    var id = 0
}
