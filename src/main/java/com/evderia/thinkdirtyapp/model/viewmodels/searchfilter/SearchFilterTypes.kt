/*
 * Groups the enums that name the search sort and filter choices. Most of them carry an Int code
 * and a fromValue lookup that turns a stored code back into its constant, which is how
 * SortFilterSelectionViewModel's Int fields are read back.
 */
package com.evderia.thinkdirtyapp.model.viewmodels.searchfilter

object SearchFilterTypes {
    enum class SortByTypes(val value:Int)
    {
        Featured(0),
        DirtyMeterLowHigh(1),
        DirtyMeterHighLow(2),
        AverageReviews(3);

        companion object {
            /**
             * The map is built once from values(), and fromValue returns null for any code with no
             * constant, so fromValue(7) is null.
             */
            private val map = values().associateBy(SortByTypes::value)
            fun fromValue(type: Int) = map[type]
        }
    }

    enum class AccreditationTypes(val value: Int)
    {
        All(0),
        Verified(1),
        Featured(2);

        companion object {
            private val map = values().associateBy(AccreditationTypes::value)
            fun fromValue(type: Int) = map[type]
        }
    }

    enum class DirtyMeterTypes(val value: Int)
    {
        Clean(1),
        Half(2),
        Dirty(3),
        /**
         * NR is declared last but has code 0, so its ordinal and its value differ. Look it up by
         * value, not by ordinal.
         */
        NR(0);

        companion object {
            private val map = values().associateBy(DirtyMeterTypes::value)
            fun fromValue(type: Int) = map[type]
        }
    }

    /**
     * This enum has no Int code, and its constants are used directly as map keys for ingredient
     * preferences.
     */
    enum class IngredientPrefTypes {
        Exclude,
        Include
    }

    enum class UserRatingTypes(val value:Int)
    {
        /**
         * NR uses -1 so it cannot clash with a star count. There is no 1-star entry, so
         * fromValue(1) returns null.
         */
        NR(-1),
        _5Star(5),
        _4Star(4),
        _3Star(3),
        _2Star(2);

        companion object {
            private val map = values().associateBy(UserRatingTypes::value)
            fun fromValue(type: Int) = map[type]
        }
    }

    enum class FilterCategories
    {
        Certifiers,
        Categories,
        Brands
    }
}
