/*
 * Holds a user's premium feature permissions as six independent flags. notSubscribed gives the
 * all-false baseline.
 */
package com.evderia.thinkdirtyapp.model.view.user

data class UserPremium(
    val canUnlockLockedCategories: Boolean,
    val canUnlockLockedHomeScreenSections: Boolean,
    val canSearchByIngredients: Boolean,
    val canAddProductExpiry: Boolean,
    val canHaveIngredientPreferences: Boolean,
    val canViewUserSubmittedProducts: Boolean
) {
    companion object {
        fun notSubscribed(): UserPremium {
            return UserPremium(
                false,
                false,
                false,
                false,
                false,
                false
            )
        }
    }

    /**
     * True if any one flag is set. For example, a user with only canAddProductExpiry true counts
     * as premium.
     */
    fun isPremium() = canUnlockLockedCategories || canUnlockLockedHomeScreenSections ||
            canSearchByIngredients || canAddProductExpiry ||
            canHaveIngredientPreferences || canViewUserSubmittedProducts
}
