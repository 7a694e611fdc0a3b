/*
 * Gson model of one brand section entry; its product stays null when the product key is missing.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.products.Product

class SectionBrandItem {
    @SerializedName("product")
    var product: Product? = null


}
