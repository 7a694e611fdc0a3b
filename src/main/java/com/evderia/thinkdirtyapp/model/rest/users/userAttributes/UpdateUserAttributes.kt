/*
 * Request body for updating a user's profile attributes, serialized with Gson under snake_case
 * keys, where each attribute is a list of Long ids. Every setter keeps an empty assignment from
 * clearing a list: it appends -1L to the list already held. For example, [3, 5] followed by
 * setting an empty list gives [3, 5, -1]. A non-empty list replaces the field outright.
 */
package com.evderia.thinkdirtyapp.model.rest.users.userAttributes

import com.google.gson.annotations.SerializedName

class UpdateUserAttributes {

    @SerializedName("skin_tones")
    var skinTones: MutableList<Long> = ArrayList()
        set(value) {
            // The empty case mutates the existing backing list rather than the argument, so
            // repeated empty assignments append -1L each time.
            if (value.size == 0) field.add(-1L)
            else field = value
        }

    @SerializedName("skin_types")
    var skinTypes: MutableList<Long> = ArrayList()
        set(value) {
            if (value.size == 0) field.add(-1L)
            else field = value
        }

    @SerializedName("skin_concerns")
    var skinConcerns: MutableList<Long> = ArrayList()
        set(value) {
            if (value.size == 0) field.add(-1L)
            else field = value
        }

    @SerializedName("eye_colors")
    var eyeColors: MutableList<Long> = ArrayList()
        set(value) {
            if (value.size == 0) field.add(-1L)
            else field = value
        }

    @SerializedName("hair_colors")
    var hairColors: MutableList<Long> = ArrayList()
        set(value) {
            if (value.size == 0) field.add(-1L)
            else field = value
        }

    @SerializedName("hair_types")
    var hairTypes: MutableList<Long> = ArrayList()
        set(value) {
            if (value.size == 0) field.add(-1L)
            else field = value
        }

    @SerializedName("hair_concerns")
    var hairConcerns: MutableList<Long> = ArrayList()
        set(value) {
            if (value.size == 0) field.add(-1L)
            else field = value
        }

    @SerializedName("lifestyles")
    var lifestyles: MutableList<Long> = ArrayList()
        set(value) {
            // Unlike the other setters, a non-empty list has its first -1L removed before it is
            // stored.
            if (value.size == 0) field.add(-1L)
            else {
                // This mutates the caller's list in place, and only one occurrence of -1L is
                // removed.
                value.remove(-1L)
                field = value
            }
        }
}
