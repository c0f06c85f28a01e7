/*
 * Models one named service item with an optional price held as text, passed around as
 * Serializable.
 */
package com.renvalix.android.motoguy.data.entity

import java.io.Serializable

data class ServiceItemEntity(
        var serviceItemGroup: Int?,
        var name: String,
        var price: String?,
        var id: Int?) : Serializable {
    constructor(name: String, price: String?) : this(null, name, price, null)
}
