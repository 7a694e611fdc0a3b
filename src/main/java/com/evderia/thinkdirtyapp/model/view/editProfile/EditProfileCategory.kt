/*
 * Immutable pair of a category label and whether it is premium.
 */
package com.evderia.thinkdirtyapp.model.view.editProfile

data class EditProfileCategory(val category: String, val isPremium: Boolean)
