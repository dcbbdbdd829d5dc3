/*
 * Menu item; labels starts as an empty mutable list, while the other lists stay null.
 */
package com.norneno.data.dto.foods

class Food {
    var index = 0
    var parameters: List<FoodParameter>? = null
    var labelsId: List<String>? = null
    var labels: MutableList<Label> = mutableListOf()
}
