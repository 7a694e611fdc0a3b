// Stand-in for firebase-config (com.google.firebase:firebase-config, not served): no server is
// reached; a value read from the defaults.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}
