/*
 * Maps a user from JSON: Gson fills the id, the external id and service, an optional customer, and
 * the list of services.
 */
package com.renvalix.android.motoguy.data.entity

import com.google.gson.annotations.SerializedName

data class UserEntity(
        @SerializedName("id") val userId: Int,
        @SerializedName("externalId") val userExternalId: String,
        @SerializedName("externalService") val userExternalService: String,
        @SerializedName("customer") val customer: CustomerEntity?,
        @SerializedName("services") val serviceEntity: List<ServiceEntity>
)
