/*
 * Payment option; isGooglePay stays false unless the JSON sets it.
 */
package com.norneno.data.dto.payment

class Payment {
    var isGooglePay = false
}
