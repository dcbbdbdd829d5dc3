/*
 * Keeps at most one food items response in memory as a shared singleton; an update replaces it
 * whole, and clear empties it back to null.
 */
package com.norneno.domain.cache

import com.norneno.data.ws.response.FoodItemsResponse

object FoodItemsCache {
    private var response: FoodItemsResponse? = null

    fun getFoodItemsResponse(): FoodItemsResponse? {
        return response
    }

    fun updateFoodItemsResponse(response: FoodItemsResponse) {
        this.response = response
    }

    fun clear() {
        this.response = null
    }
}
