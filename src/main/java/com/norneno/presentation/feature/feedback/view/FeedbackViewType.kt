/*
 * Two feedback views: only the user's feedback, or everyone's.
 */
package com.norneno.presentation.feature.feedback.view

enum class FeedbackViewType {
    FEEDBACK_USER,
    FEEDBACK_ALL
}
