/*
 * Checks whether a special offer's promo code is still available and records the result on the
 * offer's `onlineOfferError`. The server is asked only when the offer has a positive promo count
 * and a code; otherwise the check passes.
 */
package com.norneno.domain.commands

import com.norneno.data.dto.specialOffers.SpecialOffer
import com.norneno.data.dto.specialOffers.SpecialOfferError
import com.norneno.data.ws.response.SuccessResponse

class PromoCodeCheckCommand(private val offer: SpecialOffer) : BaseCommand<SuccessResponse>(SuccessResponse::class.java) {

        /**
         * Builds the returned response locally from the flag; the server reply itself is not
         * returned.
         */
        private fun buildResult(success: Boolean): SuccessResponse {
            val response = SuccessResponse()
            val data = SuccessResponse.Data()
            data.success = success
            response.data = data
            return response
        }

    override fun execute(): SuccessResponse {
        // A null count, a count of 0 or below, or a null code skips the request and falls through
        // to success.
        offer.promoCodeCount?.let {
            if (it > 0 && offer.promoCode != null) {
                val response = api.checkPromoCode(offer.promoCode).execute().body()!!
                if (!response.isSuccess) {
                    offer.onlineOfferError = SpecialOfferError.PROMO_COUNT
                    return buildResult(false)
                }
            }
        }
        // Reaching this line clears any earlier error, so a rechecked offer can recover.
        offer.onlineOfferError = SpecialOfferError.NONE
        return buildResult(true)
    }

}
