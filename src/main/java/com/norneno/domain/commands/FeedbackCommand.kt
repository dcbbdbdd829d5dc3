/*
 * Requests one page of feedback, optionally filtered, from the feedback set that matches the view
 * type, and passes the list through a comparator-based sort before returning it. `execute` chooses
 * the service, calls the API, then replaces the list in place on the response. The key is built
 * from view type, page and filter.
 */
package com.norneno.domain.commands

import com.norneno.data.dto.feedback.FeedbackFor
import com.norneno.data.ws.response.FeedBackResponse
import com.norneno.presentation.feature.feedback.view.FeedbackViewType

class FeedbackCommand(private val userType: FeedbackViewType, private val page: Int, private val filter: String?) :
    BaseCommand<FeedBackResponse>(FeedBackResponse::class.java) {

    override fun execute(): FeedBackResponse {
        // The FEEDBACK_USER view asks for client feedback, and every other view type asks for all
        // feedback.
        val service = if (userType == FeedbackViewType.FEEDBACK_USER) {
            FeedbackFor.CLIENT
        } else {
            FeedbackFor.ALL
        }
        val response = api.getFeedBacks(page, filter, time, service.lowerName).execute().body()!!
        sortFeedBacks(response)
        return response
    }

    private fun sortFeedBacks(response: FeedBackResponse) {
        // A null or empty list is left untouched, so `sortedWith` runs only when there are items.
        response.feedBacks?.apply {
            if (isEmpty())
                return
            response.feedBacks = sortedWith(FeedBackComparator())
        }
    }

    class FeedBackComparator() : Comparator<Any> {
        override fun compare(first: Any?, second: Any?): Int {
            return 0
        }

    }

    /**
     * A null filter is rendered as the text "null", so page 2 with no filter gives a key ending in
     * "2null".
     */
    override fun getKey(): String = "GetFeedBacksCommand_$userType$page$filter"
}
