/*
 * Holds one day's start and finish times as strings.
 */
package com.renvalix.android.motoguy.data.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Both default to null, so no-argument construction leaves them unset.
 */
@Parcelize
data class WorkHoursEntity(
    var start: String? = null,
    var finish: String? = null
): Parcelable
