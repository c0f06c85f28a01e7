/*
 * Holds a latitude and longitude pair as an immutable Parcelable value.
 */
package com.renvalix.android.motoguy.data.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocationEntity(
    val lat:Double,
    val lon:Double) : Parcelable
