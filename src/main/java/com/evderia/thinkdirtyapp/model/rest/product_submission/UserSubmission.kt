/*
 * Holds one user-submitted product record decoded by Gson, with each property bound to its
 * snake_case JSON key through @SerializedName, so the Kotlin name can differ, as evdeRiaImage does
 * from "think_dirty_image". The nested image object decodes into EvdeRiaImage, and workflowState,
 * typed Any?, takes Gson's generic form of any JSON value, such as a Double for a number or a map
 * for an object.
 */
package com.evderia.thinkdirtyapp.model.rest.product_submission

import com.google.gson.annotations.SerializedName
import java.util.Date
import javax.inject.Singleton

/**
 * Gson fills properties by reflection, so a key missing from the JSON can leave a non-nullable
 * property such as backImageUrl null at runtime.
 */
@Singleton
data class UserSubmission(
        @SerializedName("id") var id: Long,
        @SerializedName("brand") var brand: String,
        @SerializedName("name") var name: String,
        @SerializedName("volume") var volume: Float?,
        @SerializedName("vol_units") var volUnits: String?,
        @SerializedName("remarks") var remarks: String?,
        @SerializedName("front_image_name") var frontImageName: String?,
        @SerializedName("back_image_name") var backImageName: String?,
        @SerializedName("user_id") var userId: Long,
        @SerializedName("created_at") var createdAt: Date,
        @SerializedName("updated_at") var updatedAt: Date,
        @SerializedName("user_submission_status_id") var userSubmissionStatusId: Int?,
        @SerializedName("delta") var delta: Boolean,
        @SerializedName("upc_jurisdiction") var upcJurisdiction: String?,
        @SerializedName("category_id") var categoryId: Long?,
        @SerializedName("upc_ingredients") var upcIngredients: String,
        @SerializedName("think_dirty_image") var evdeRiaImage: EvdeRiaImage,
        @SerializedName("upc_id") var upcId: Long,
        @SerializedName("workflow_state") var workflowState: Any?,
        @SerializedName("product_id") var productId: Long?,
        @SerializedName("description") var description: String,
        @SerializedName("upc_code") var upcCode: String?,
        @SerializedName("front_image_url") var frontImageUrl: String?,
        @SerializedName("back_image_url") var backImageUrl: String
)
