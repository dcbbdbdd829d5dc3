/*
 * A food paired with one parameter; freeItem and offerId start false and 0.
 */
package com.norneno.data.dto.cart

import com.norneno.data.dto.foods.Food
import com.norneno.data.dto.foods.FoodParameter

class CartItem(val food: Food, val parameter: FoodParameter) {
    var freeItem = false
    var offerId = 0
}
