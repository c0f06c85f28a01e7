/*
 * Holds editable customer fields, and Gson maps each property to and from the JSON key given in
 * its SerializedName.
 */
package com.renvalix.android.motoguy.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Unlike CustomerEntity, there is no id, vehicles cannot be null, and the avatar is a plain
 * string.
 */
data class CustomerEditEntity(
	@SerializedName("firstName")
	var customerName: String,
	@SerializedName("lastName")
	var customerLastName: String,
	@SerializedName("phoneNumber")
	var customerPhoneNumber: String?,
	@SerializedName("email")
	var customerEmail: String?,
	@SerializedName("vehicles")
	var customerVehicles: List<CustomerVehiclesEntity>,
	@SerializedName("avatar")
	var customerPhoto: String? = null
)
