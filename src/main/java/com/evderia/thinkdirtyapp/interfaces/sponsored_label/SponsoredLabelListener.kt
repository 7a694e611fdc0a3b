/*
 * Single callback asking the implementer to show the sponsored-label pop-up.
 */
package com.evderia.thinkdirtyapp.interfaces.sponsored_label

interface SponsoredLabelListener {
    fun onShowSponsoredLabelPopUp()
}
