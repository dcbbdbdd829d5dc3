/*
 * Sign-in reply; the session id sits under auth, possibly null.
 */
package com.norneno.data.ws.response

class AuthResponse : BaseResponse() {
    var auth: Auth? = null

    class Auth {
        var sessionId: String? = null
    }
}
