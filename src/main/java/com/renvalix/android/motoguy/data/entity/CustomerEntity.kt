/*
 * Describes a customer whose id, contact details, vehicles and avatar may be null, and which Gson
 * maps using the SerializedName keys.
 */
package com.renvalix.android.motoguy.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so
 * CustomerVehiclesEntity and PhotoEntity must be types it can write into a Parcel.
 */
@Parcelize
data class CustomerEntity (
	@SerializedName("id")
	var customerId: Int?,
	@SerializedName("firstName")
	var customerName: String,
	@SerializedName("lastName")
	var customerLastName: String,
	@SerializedName("phoneNumber")
	var customerPhoneNumber: String?,
	@SerializedName("email")
	var customerEmail: String?,
	@SerializedName("vehicles")
	var customerVehicles: List<CustomerVehiclesEntity>? = null,
	@SerializedName("avatar")
	var customerPhoto: PhotoEntity? = null):
  Parcelable
