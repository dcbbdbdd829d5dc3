/*
 * Regional settings whose payments list stays null when the JSON omits it.
 */
package com.norneno.data.dto.settings

import com.norneno.data.dto.payment.Payment

class RegionalSettings {
    var payments: List<Payment>? = null
}
