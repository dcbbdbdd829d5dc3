/*
 * One district's menu as Gson reads it: categories, items, labels, regional settings and special
 * offers. Any part the JSON omits stays null, so callers must check it.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.foods.Category
import com.norneno.data.dto.foods.Food
import com.norneno.data.dto.foods.Label
import com.norneno.data.dto.settings.RegionalSettings
import com.norneno.data.dto.specialOffers.SpecialOffer

class FoodItemsResponse : BaseResponse() {
    var categories: List<Category>? = null
    var items: List<Food>? = null
    var labels: List<Label>? = null
    var regionalSettings: RegionalSettings? = null
    var specialOffers: List<SpecialOffer>? = null
}
