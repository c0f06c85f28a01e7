/*
 * Groups one start/finish WorkHoursEntity per weekday; it is Parcelable, so a whole week can
 * travel between Android components.
 */
package com.renvalix.android.motoguy.data.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every day is non-null, so all seven are required.
 */
@Parcelize
data class WorkHoursDayEntity(
    var mon: WorkHoursEntity,
    var tue: WorkHoursEntity,
    var wed: WorkHoursEntity,
    var thu: WorkHoursEntity,
    var fri: WorkHoursEntity,
    var sat: WorkHoursEntity,
    var sun: WorkHoursEntity
): Parcelable
