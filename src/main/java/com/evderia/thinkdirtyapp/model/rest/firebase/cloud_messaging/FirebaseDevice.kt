/*
 * Wraps device parameters under a "firebase_device" key for a Gson-serialized request body.
 */
package com.evderia.thinkdirtyapp.model.rest.firebase.cloud_messaging

import com.google.gson.annotations.SerializedName

data class FirebaseDevice(@SerializedName("firebase_device")
                          val firebaseDeviceParams: FirebaseDeviceParams)
