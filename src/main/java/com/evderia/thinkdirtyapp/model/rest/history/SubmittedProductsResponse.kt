/*
 * Maps one page of user submissions, plus the page size from "per_page", out of a Gson-parsed JSON
 * response; both fields stay mutable.
 */
package com.evderia.thinkdirtyapp.model.rest.history

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.product_submission.UserSubmission
import javax.inject.Singleton

@Singleton
data class SubmittedProductsResponse(@SerializedName("user_submissions")
                                     var userSubmissions: List<UserSubmission>,
                                     @SerializedName("per_page")
                                     var perPage: Int)
