/*
 * Gson model for one scan record. Each property is filled from the JSON key named in its
 * annotation. Every property is nullable with a null default, so a key missing from the response
 * simply leaves null.
 */
package com.evderia.thinkdirtyapp.model.rest.history

import com.google.gson.annotations.SerializedName

/**
 * One barcode scan of the user, with the scanned code (upc) and, when known, its product.
 */
class Scans {
    @SerializedName("id")
    var id: Long? = null

    @SerializedName("active")
    var active: Boolean? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("geocoded_by_device")
    var geocodedByDevice: Boolean? = null

    @SerializedName("ip")
    var ip: Long? = null

    /**
     * Coordinates are Float, which keeps about seven significant digits.
     */
    @SerializedName("latitude")
    var latitude: Float? = null

    @SerializedName("longitude")
    var longitude: Float? = null

    /**
     * upcId and the nested upc come from separate keys, so either can be null independently of the
     * other.
     */
    @SerializedName("upc_id")
    var upcId: Long? = null

    @SerializedName("user_id")
    var userId: Long? = null

    @SerializedName("upc")
    var upc: Upc? = null
}
