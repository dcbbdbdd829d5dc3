/*
 * A special offer from the menu, with its promo code, its usage limits and its linked id groups;
 * onlineOfferError holds the result of the last online check and starts as NONE.
 */
package com.norneno.data.dto.specialOffers

import com.norneno.data.dto.cart.CartItem
import com.norneno.data.dto.foods.Category

class SpecialOffer {
    var id = 0
    var reuse = false
    var promoCode: String? = null
    var promoCodeCount: Int? = null
    var onlineOfferError = SpecialOfferError.NONE
    var ids: Ids? = null

    /** What the offer asks for in the cart (condition) and what it gives (action). */
    class Ids {
        var action: IdGroup? = null
        var condition: IdGroup? = null
    }

    /** Parameter and category ids, and what they link to in the menu. */
    class IdGroup {
        var items: List<Int> = emptyList()
        var categories: List<String> = emptyList()
        /**
         * The tests find these built from items, with freeItem true and offerId set to the offer's
         * id.
         */
        var itemsCart: List<CartItem> = emptyList()
        var categoriesFood: List<Category> = emptyList()
    }
}
