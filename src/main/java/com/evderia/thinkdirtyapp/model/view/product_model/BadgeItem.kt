/*
 * Merges certifiers, awards and view-model badges into one display item type through three map
 * overloads. Each overload tags the item with its BadgeType and sets whether it should be shown.
 */
package com.evderia.thinkdirtyapp.model.view.product_model

import com.evderia.thinkdirtyapp.model.rest.products.Award
import com.evderia.thinkdirtyapp.model.rest.products.Certifier
import com.evderia.thinkdirtyapp.model.view.badge.VMBadge

class BadgeItem {

    enum class BadgeType {
        Badge, Certifier, Award
    }

    var id: Long? = null
    var imageUrl: String? = null
    var name: String? = null
    var description: String? = null

    /**
     * Defaults to Badge; each map overload overwrites it with the matching source kind.
     */
    var badgeType: BadgeType = BadgeType.Badge
    /**
     * Certifier and Award items always get true. A Badge item gets true only when it has been
     * earned.
     */
    var isShouldShowBadge = false


    companion object {
        fun map(certifier: Certifier): BadgeItem {
            return BadgeItem().apply {
                id = certifier.id
                imageUrl = certifier.imageUrl
                name = certifier.name
                description = certifier.description
                badgeType = BadgeType.Certifier
                isShouldShowBadge = true
            }
        }

        fun map(award: Award): BadgeItem {

            return BadgeItem().apply {
                id = award.id
                imageUrl = award.imageUrl
                name = award.name
                description = award.description
                badgeType = BadgeType.Award
                isShouldShowBadge = true
            }
        }

        /**
         * Fills imageUrl from the badge's thumbUrl rather than from an imageUrl field.
         */
        fun map(badge: VMBadge): BadgeItem {
            return BadgeItem().apply {
                id = badge.id
                imageUrl = badge.thumbUrl
                name = badge.name
                description = badge.description
                badgeType = BadgeType.Badge
                isShouldShowBadge = false

                // Unearned badges keep the false set just above, so they stay hidden.
                if (badge.earned) {
                    isShouldShowBadge = true
                }
            }
        }
    }
}
