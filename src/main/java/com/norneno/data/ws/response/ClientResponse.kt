/*
 * Client reply; data holds one Client, or null if absent.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.Client

class ClientResponse : BaseResponse() {
    var data: Client? = null
}
