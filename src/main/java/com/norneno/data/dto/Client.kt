/*
 * Gson maps the JSON field date_of_birth onto dateOfBirth here.
 */
package com.norneno.data.dto

import com.google.gson.annotations.SerializedName

class Client {
    var id = 0
    var name: String? = null

    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null
}
