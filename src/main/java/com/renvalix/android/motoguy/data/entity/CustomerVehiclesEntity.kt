/*
 * Holds one customer vehicle's details, and @Parcelize generates the Parcelable code so instances
 * can be written into a Parcel.
 */
package com.renvalix.android.motoguy.data.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerVehiclesEntity(
    var id: Int? = null,
    var customer: Int? = null,
    var customerObject: CustomerEntity? = null,
    var make: String,
    var model: String,
    var variant: String,
    var number: String,
    var registrationYear: String
):Parcelable {

    /**
     * Builds a vehicle from its descriptive fields alone, leaving id, customer and customerObject
     * null.
     */
    constructor(
        make: String,
        model: String,
        variant: String,
        number: String,
        registrationYear: String
    ) : this(null, null, null, make, model, variant, number, registrationYear)
}
