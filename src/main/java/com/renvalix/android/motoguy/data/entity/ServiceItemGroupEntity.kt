/*
 * Groups named service items into one Parcelable value; @Parcelize generates the parcel code from
 * the primary constructor.
 */
package com.renvalix.android.motoguy.data.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceItemGroupEntity(
        var name: String?,
        var id: Int?,
        var serviceItems: List<ServiceItemEntity>?) : Parcelable {
    constructor(name: String, serviceItems: List<ServiceItemEntity>?) : this(name, null, serviceItems)
}
