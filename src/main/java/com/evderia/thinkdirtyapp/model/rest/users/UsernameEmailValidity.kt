/*
 * Reads an exists flag; a missing key leaves the default false.
 */
package com.evderia.thinkdirtyapp.model.rest.users

import com.google.gson.annotations.SerializedName

data class UsernameEmailValidity(@SerializedName("exists") val isExists: Boolean = false)
