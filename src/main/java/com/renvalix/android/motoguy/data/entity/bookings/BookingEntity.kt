/*
 * Models a booking that Gson maps to and from JSON and that @Parcelize makes passable between
 * Android components; vehicle and service each appear twice, as integer ids under the "vehicle"
 * and "service" keys and as optional nested objects under "vehicle_object" and "service_object".
 */
package com.renvalix.android.motoguy.data.entity.bookings

import com.google.gson.annotations.SerializedName
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity
import com.renvalix.android.motoguy.data.entity.LocationEntity
import com.renvalix.android.motoguy.data.entity.ServiceEntity
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class BookingEntity(
        var bookingItems: List<BookingItemEntity>? = null,
        @SerializedName("vehicle")
        var vehicleId: Int,
        @SerializedName("vehicle_object")
        var vehicle: CustomerVehiclesEntity? = null,
        @SerializedName("service")
        var serviceId: Int,
        @SerializedName("service_object")
        var service: ServiceEntity? = null,
        var feedbackComment: String?,
        var feedbackMark: Int?,
        var createdAt: String?,
        var date: String?,
        var type: String,
        var declineReason: String?,
        @SerializedName("notes")
        var noteList: List<String>?,
        var location: LocationEntity?,
        var status: String?,
        var id: Int?) : Parcelable {

    /**
     * Takes only items, ids, date, type, notes and location, and passes null for the nested
     * vehicle and service objects, feedback comment and mark, createdAt, declineReason, status and
     * id.
     */
    constructor(bookingItems: List<BookingItemEntity>?,
                vehicleId: Int,
                serviceId: Int,
                date: String?,
                type: String,
                noteList: List<String>?,
                location: LocationEntity?) :
            this(bookingItems, vehicleId, null, serviceId, null, null, null, null, date, type, null, noteList, location, null, null)
}
