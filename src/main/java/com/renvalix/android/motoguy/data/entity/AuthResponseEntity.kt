/*
 * Gson fills these two non-null token strings from the snake_case keys of an authentication
 * response.
 */
package com.renvalix.android.motoguy.data.entity

import com.google.gson.annotations.SerializedName

data class AuthResponseEntity(
	@SerializedName("access_token")
	val accessToken: String,

	@SerializedName("refresh_token")
	val refreshToken: String
)
