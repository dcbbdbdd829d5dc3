/*
 * Menu category; id and index stay 0 until Gson fills them.
 */
package com.norneno.data.dto.foods

class Category {
    var id = 0
    var index = 0
}
