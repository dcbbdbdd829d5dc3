/*
 * Two feedback scopes; lowerName turns CLIENT into client.
 */
package com.norneno.data.dto.feedback

enum class FeedbackFor {
    CLIENT,
    ALL;

    val lowerName: String get() = name.lowercase()
}
