/*
 * Carries an optional feedback mark and comment, and either field may stay null.
 */
package com.renvalix.android.motoguy.data.entity

data class FeedbackPatchEntity(
    var feedbackMark: Int? = null,
    var feedbackComment: String? = null
)
