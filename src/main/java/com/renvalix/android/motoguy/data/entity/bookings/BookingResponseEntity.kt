/*
 * Wraps a list of bookings together with a total count.
 */
package com.renvalix.android.motoguy.data.entity.bookings

data class BookingResponseEntity(
        var total: Int,
        var entities: List<BookingEntity>)
