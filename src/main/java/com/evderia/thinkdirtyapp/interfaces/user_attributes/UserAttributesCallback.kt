/*
 * Lists the attribute categories a user profile can hold and declares one listener per attribute
 * group: lifestyle, hair, skin and eye. Every listener receives selection changes and the loaded
 * UserAttributes. Each onSelection call carries the category, the chosen ids as a mutable list and
 * optional text data. Only the lifestyle listener also has a callback for reaching the selection
 * limit.
 */
package com.evderia.thinkdirtyapp.interfaces.user_attributes

import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes

interface UserAttributesCallback {
    enum class AttributeTypes {
        Lifestyle,
        HairColor,
        HairType,
        HairConcern,
        SkinTone,
        SkinType,
        SkinConcern,
        EyeColor
    }

    interface LifestyleListener {
        fun onSelection(attributeTypes: AttributeTypes, selectedIds: MutableList<Long>, data: String?)
        fun onUserDataLoaded(userAttributes: UserAttributes)
        /**
         * Only the lifestyle listener is told when the selection limit is reached; maxText is the
         * string resource id of the message to show.
         */
        fun onMaximumSizeSelected(maxText : Int)
    }

    interface HairListener {
        fun onSelection(attributeTypes: AttributeTypes, selectedIds: MutableList<Long>, data: String?)
        fun onUserDataLoaded(userAttributes: UserAttributes)
    }

    interface SkinListener {
        fun onSelection(attributeTypes: AttributeTypes, selectedIds: MutableList<Long>, data: String?)
        fun onUserDataLoaded(userAttributes: UserAttributes)
    }

    interface EyeListener {
        fun onSelection(attributeTypes: AttributeTypes, selectedIds: MutableList<Long>, data: String?)
        fun onUserDataLoaded(userAttributes: UserAttributes)
    }
}
