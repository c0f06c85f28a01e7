/*
 * Describes a photo as a Parcelable, where id is required and name, contentType, path and size may
 * be null.
 */
package com.renvalix.android.motoguy.data.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PhotoEntity(
    var id: String,
    var name: String?,
    var contentType: String?,
    var path: String?,
    var size: Int?
) : Parcelable
