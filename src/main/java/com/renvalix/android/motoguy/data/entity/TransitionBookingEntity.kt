/*
 * Carries a booking transition and an optional decline reason, which is null by default.
 */
package com.renvalix.android.motoguy.data.entity

data class TransitionBookingEntity(
        var transition: String,
        var declineReason: String? = null
)
