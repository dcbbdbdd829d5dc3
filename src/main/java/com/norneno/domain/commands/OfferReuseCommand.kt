/*
 * Decides locally whether a special offer may be used again, asking the server only when the offer
 * is not marked reusable. It records the outcome on the offer's `onlineOfferError` and returns a
 * synthesized success response.
 */
package com.norneno.domain.commands

import com.norneno.data.dto.specialOffers.SpecialOffer
import com.norneno.data.dto.specialOffers.SpecialOfferError
import com.norneno.data.ws.response.SuccessResponse

class OfferReuseCommand(private val offer: SpecialOffer) : BaseCommand<SuccessResponse>(SuccessResponse::class.java) {

        /**
         * Wraps the flag in a new response with fresh data, without calling the server.
         */
        private fun buildResult(success: Boolean): SuccessResponse {
            val response = SuccessResponse()
            val data = SuccessResponse.Data()
            data.success = success
            response.data = data
            return response
        }

    override fun execute(): SuccessResponse {
        // Offers whose `reuse` flag is true skip the server check and succeed.
        if (!offer.reuse) {
            val response = api.checkOfferReuse(offer.id).execute().body()!!
            // Any status other than "allow", including null data, counts as a refusal.
            if (response.data?.status != "allow") {
                offer.onlineOfferError = SpecialOfferError.PROMO_REUSE
                return buildResult(false)
            }
        }
        // Passing resets the error to NONE, so an earlier error on the same offer does not linger.
        offer.onlineOfferError = SpecialOfferError.NONE
        return buildResult(true)
    }

}
