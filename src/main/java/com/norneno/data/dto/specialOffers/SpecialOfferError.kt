/*
 * Results of the online offer checks; NONE means the last check passed.
 */
package com.norneno.data.dto.specialOffers

enum class SpecialOfferError {
    NONE,
    PROMO_REUSE,
    PROMO_COUNT
}
