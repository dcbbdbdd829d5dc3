/*
 * Fetches one page of notifications for a session token, with a cache key built from the token
 * followed directly by the page number.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.NotificationResponse
import java.io.IOException

class NotificationsCommand(private val sessionToken: String, private val page: Int)
    : ApiCommand<NotificationResponse>(NotificationResponse::class.java) {

    override fun getCacheKey(): String = "GetNotificationsCommand_" + sessionToken + page

    @Throws(IOException::class)
    override fun fetch(): NotificationResponse =
        api.getNotifications(timestampValue, sessionToken, page).execute().body()!!
}
