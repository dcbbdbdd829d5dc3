/*
 * Offer reuse reply; data carries the server's status string.
 */
package com.norneno.data.ws.response

class OfferReuseResponse : BaseResponse() {
    var data: Data? = null

    class Data {
        var status: String? = null
    }
}
