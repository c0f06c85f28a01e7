/*
 * Maps a service search reply: the JSON entities become the service list, and total becomes the
 * count.
 */
package com.renvalix.android.motoguy.data.entity

import com.google.gson.annotations.SerializedName

data class ServiceSearchResponseEntity(
        @SerializedName("entities") val serviceList: List<ServiceEntity>,
        @SerializedName("total") val totalServices: Int
)
