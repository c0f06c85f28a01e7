/*
 * Holds the fields a request to create a service sends, with Gson's SerializedName mapping each
 * Kotlin property to a JSON key such as "name" or "phoneNumber". Location, work hours and item
 * groups are nested entity types that are serialized inside this object.
 */
package com.renvalix.android.motoguy.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass the name, phone number, mobile number, email, manager name and address. The
 * other properties have defaults, so they can be left out.
 */
data class ServiceCreateEntity(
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
        var servicePlaceId: String? = null,
        @SerializedName("location")
        var serviceLocation: LocationEntity? = null,
        @SerializedName("address")
        var serviceAddress: String,
        @SerializedName("photos")
        var servicePhotoList: List<String>? = null,
        @SerializedName("emergency")
        var serviceEmergency: Boolean = false,
        @SerializedName("planned")
        var servicePlanned: Boolean = false,
        @SerializedName("serviceItemGroups")
        var serviceItemGroups: List<ServiceItemGroupEntity>? = null,
        @SerializedName("workHours")
        var serviceWorkHours: WorkHoursDayEntity? = null
)
