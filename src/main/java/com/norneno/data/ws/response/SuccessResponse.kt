/*
 * Yes/no reply; isSuccess is false when data is absent or false.
 */
package com.norneno.data.ws.response

class SuccessResponse : BaseResponse() {
    var data: Data? = null

    val isSuccess: Boolean get() = data?.success == true

    class Data {
        var success = false
    }
}
