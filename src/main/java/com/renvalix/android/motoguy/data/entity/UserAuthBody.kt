/*
 * Request body for user authentication; Gson writes the client and grant fields under their
 * snake_case JSON names.
 */
package com.renvalix.android.motoguy.data.entity

import com.google.gson.annotations.SerializedName

data class UserAuthBody(
        @SerializedName("client_id") val clientId: String,
        @SerializedName("client_secret") val clientSecret: String,
        @SerializedName("grant_type") val grantType: String,
        val service: String,
        val token: String
)
