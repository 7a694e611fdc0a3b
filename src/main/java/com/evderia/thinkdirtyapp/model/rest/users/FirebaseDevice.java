/*
 * Builds a request body in which Gson nests the token and os strings under the firebase_device
 * key; the constructor always creates the nested object, so the getter never returns null.
 */
package com.evderia.thinkdirtyapp.model.rest.users;

import com.google.gson.annotations.SerializedName;

public class FirebaseDevice {
    @SerializedName("firebase_device")
    private FirebaseDeviceParams firebaseDeviceParams;

    public FirebaseDevice(String token, String os) {
        firebaseDeviceParams = new FirebaseDeviceParams(token, os);
    }

    public FirebaseDeviceParams getFirebaseDeviceParams() {
        return firebaseDeviceParams;
    }

    public class FirebaseDeviceParams {

        @SerializedName("token")
        private String token;

        @SerializedName("os")
        private String os;

        public FirebaseDeviceParams(String token, String os) {
            this.token = token;
            this.os = os;
        }
    }
}
