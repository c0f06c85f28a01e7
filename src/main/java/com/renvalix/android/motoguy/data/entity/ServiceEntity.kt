/*
 * Holds one service record read from JSON, with each JSON key given by its @SerializedName. It can
 * also be passed between Android components as a Parcelable.
 */
package com.renvalix.android.motoguy.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceEntity(
	@SerializedName("name")
	var serviceName: String,

	@SerializedName("description")
	var serviceDescription: String? = null,

	@SerializedName("phoneNumber")
	var servicePhoneNumber: String,

	@SerializedName("mobileNumber")
	var serviceMobileNumber: String,

	@SerializedName("email")
	var serviceEmail: String,

	@SerializedName("managerName")
	var serviceManagerName: String,

	@SerializedName("placeId")
	var servicePlaceId: String,

	@SerializedName("location")
	var serviceLocation: LocationEntity,

	@SerializedName("address")
	var serviceAddress: String,

	@SerializedName("photos")
	var servicePhotoList: List<PhotoEntity>?,

	@SerializedName("emergency")
	var serviceEmergency: Boolean = false,

	@SerializedName("planned")
	var servicePlanned: Boolean = true,

	@SerializedName("serviceItemGroups")
	var serviceItemGroups: List<ServiceItemGroupEntity> = arrayListOf(),

	@SerializedName("rating")
	var serviceRating: String? = null,

	@SerializedName("id")
	var serviceId: Int,

	@SerializedName("feedbackCount")
	var serviceFeedbackCount: Int? = null,

	@SerializedName("workHours")
	var serviceWorkHours: WorkHoursDayEntity

): Parcelable {
	var serviceDistance: Int? = null
}
