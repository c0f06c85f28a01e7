/*
 * Holds one booking line item; the one-argument constructor keeps only the service item id and
 * leaves id, booking, name and price null.
 */
package com.renvalix.android.motoguy.data.entity.bookings

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class BookingItemEntity(
        var serviceItem: Int,
        var id: Int?,
        var booking: Int?,
        var name: String?,
        var price: String?) : Parcelable {
    constructor(serviceItem: Int) : this(serviceItem, null, null, null, null)
}
