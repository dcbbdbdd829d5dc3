/*
 * Holds one food parameter's parameterId, 0 until Gson fills it.
 */
package com.norneno.data.dto.foods

class FoodParameter {
    var parameterId = 0
}
