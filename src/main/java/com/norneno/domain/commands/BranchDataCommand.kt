/*
 * Fetches the branch food data for the current district and, when the response is neither an error
 * nor from cache, reworks it in place before returning it. prepareFoodItems runs first: it numbers
 * categories and foods, attaches labels and saves the regional settings, and it throws
 * EmptyFoodException when items are missing, so the later steps never run on such a response. The
 * payment list is then reordered with Google Pay first. Last, special offers get their item ids
 * turned into free cart items and their category ids into category objects, using the response's
 * own items and categories.
 */
package com.norneno.domain.commands

import android.util.SparseArray

import com.norneno.data.dto.cart.CartItem
import com.norneno.data.dto.foods.Food
import com.norneno.data.dto.foods.FoodParameter
import com.norneno.data.dto.foods.Label
import com.norneno.data.dto.payment.Payment
import com.norneno.data.dto.specialOffers.SpecialOffer
import com.norneno.data.ws.response.FoodItemsResponse
import com.norneno.domain.exception.EmptyFoodException
import app.core.data.local.session.SyncClock
import app.core.data.local.settings.SettingsStore
import java.io.IOException

class BranchDataCommand : ApiCommand<FoodItemsResponse>(FoodItemsResponse::class.java) {

    override fun getCacheKey(): String = "getBranchId_${branchId}_districtId_${districtId}"

    @Throws(IOException::class)
    override fun fetch(): FoodItemsResponse {
        val foodItemsResponse = api.getBranchData(timestampValue, SyncClock.getDistrictId()).execute().body()!!

        // Error and cached responses are returned untouched.
        if (!foodItemsResponse.isError && !foodItemsResponse.isCache) {
            prepareFoodItems(foodItemsResponse)
            moveGooglePayFirst(foodItemsResponse)
            linkOfferCategories(foodItemsResponse)
        }

        return foodItemsResponse
    }

    /**
     * Four independent passes fill action and condition: item ids become free cart items and
     * category ids become matching category objects. Ids with no match are dropped, and a null or
     * empty id list leaves the target field unset.
     */
    private fun linkOfferCategories(response: FoodItemsResponse) {
        response.specialOffers?.forEach { offer: SpecialOffer ->
            offer.ids
                ?.action
                ?.takeIf { !it.items.isNullOrEmpty() }
                ?.let { action ->
                    action.itemsCart = buildOfferCartItems(action.items, offer, response)
                }
            offer.ids
                ?.action
                ?.takeIf { !it.categories.isNullOrEmpty() }
                ?.let { action ->
                    action.categoriesFood = action.categories
                        .mapNotNull { categoryId ->
                            response.categories?.firstOrNull { it.id == categoryId.toInt() }
                        }
                }
            offer.ids
                ?.condition
                ?.takeIf { !it.items.isNullOrEmpty() }
                ?.let { condition ->
                    condition.itemsCart = buildOfferCartItems(condition.items, offer, response)
                }
            offer.ids
                ?.condition
                ?.takeIf { !it.categories.isNullOrEmpty() }
                ?.let { condition ->
                    condition.categoriesFood = condition.categories
                        .mapNotNull { categoryId ->
                            response.categories?.firstOrNull { it.id == categoryId.toInt() }
                        }
                }
        }
    }

    /**
     * Each id is looked up as a parameter id. For ids [5, 9] where only 5 matches a parameter, the
     * result holds one free CartItem tagged with the offer's id.
     */
    private fun buildOfferCartItems(
            itemIds: List<Int>,
            offer: SpecialOffer,
            response: FoodItemsResponse
    ): List<CartItem> {
        return itemIds.mapNotNull { itemId ->
            findParameterPair(itemId, response)?.let { (food, param) ->
                CartItem(food, param).apply {
                    this.freeItem = true
                    this.offerId = offer.id
                }
            }
        }
    }

    /**
     * Foods are scanned in list order, and the first food with a matching parameter wins. The
     * result is null when nothing matches or items is null.
     */
    private fun findParameterPair(
            parameterId: Int,
            response: FoodItemsResponse
    ): Pair<Food, FoodParameter>? {
        response.items?.forEach { food ->
            val param = food.parameters?.firstOrNull { it.parameterId == parameterId }
            if (param != null) {
                return food to param
            }
        }
        return null
    }

    @Throws(EmptyFoodException::class)
    private fun prepareFoodItems(foodItemsResponse: FoodItemsResponse) {
        foodItemsResponse.categories?.let {

            // Each category's index is set to its position in the list.
            for (i in it.indices) {
                it[i].index = i
            }
        }

        // Throwing here aborts fetch before the payment reordering and offer linking.
        val items = foodItemsResponse.items ?: throw EmptyFoodException()

        for (i in items.indices) {
            items[i].index = i
        }

        bindLabels(foodItemsResponse.labels, items)
        SettingsStore.saveRegionalSettings(foodItemsResponse.regionalSettings)
    }

    // Attaches to each food the labels listed in its label ids
    private fun bindLabels(labels: List<Label>?, items: List<Food>) {
        if (labels == null) {
            return
        }
        // Labels are keyed by id, so with duplicate ids the later label wins.
        val labelsById = SparseArray<Label>()
        for (label in labels) {
            labelsById.put(label.id, label)
        }
        for (food in items) {
            // Label ids with no known label are skipped, and found labels are appended to whatever
            // food.labels already holds.
            food.labelsId?.forEach { labelId ->
                labelsById.get(labelId.toInt())?.let { food.labels.add(it) }
            }
        }
    }

    // Moves the Google Pay payment method to the front of the payment list
    private fun moveGooglePayFirst(foodItemsResponse: FoodItemsResponse) {
        val payments = foodItemsResponse
                .regionalSettings
                ?.payments
                ?.toMutableList()
                ?: return

        // With no Google Pay entry, the mutable copy is discarded and the original list stays as
        // it was.
        if (!payments.any(Payment::isGooglePay)) {
            return
        }

        // Only the first Google Pay entry is kept: all of them are removed and that one goes in
        // front, so [Card, GPay, Cash] becomes [GPay, Card, Cash].
        val googlePayPayment = payments.first(Payment::isGooglePay)
        payments.removeAll { it.isGooglePay }
        payments.add(0, googlePayPayment)

        // The reordered copy replaces the original list.
        foodItemsResponse
                .regionalSettings
                ?.payments = payments
    }
}
