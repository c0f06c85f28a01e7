/*
 * Gson-mapped body pairing customer edits with a list of services.
 */
package com.renvalix.android.motoguy.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable; the JSON key "services" fills the service property.
 */
data class UserPatchEntity(
    @SerializedName("customer")
    val customer: CustomerEditEntity?,
    @SerializedName("services")
    val service: List<ServiceCreateEntity>?
)
