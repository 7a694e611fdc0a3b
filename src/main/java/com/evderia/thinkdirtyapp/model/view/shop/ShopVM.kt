/*
 * Turns the two product kinds, Product and InKindProduct, into one ShopVM that the shop view can
 * use. Each factory copies its fields over one by one, so a ShopVM never changes after it is made.
 */
package com.evderia.thinkdirtyapp.model.view.shop

import com.evderia.thinkdirtyapp.model.rest.products.ActiveAffiliateLink
import com.evderia.thinkdirtyapp.model.rest.products.InKindProduct
import com.evderia.thinkdirtyapp.model.rest.products.Product

data class ShopVM(
    val id: Long,
    val productType: String,
    val name: String,
    val activeAffiliateLinks: List<ActiveAffiliateLink>,
    val showAmazonAffiliate: Boolean = false,
    val showAmazonCaAffiliate: Boolean = false,
    val showAmazonGbAffiliate: Boolean = false
) {
    companion object {
        /**
         * Copies each field of the product straight across, including all three Amazon flags.
         */
        fun productToShopVM(product: Product): ShopVM {
            return ShopVM(
                product.id,
                product.productType,
                product.name,
                product.activeAffiliateLinks,
                product.showAmazonAffiliate,
                product.showAmazonCaAffiliate,
                product.showAmazonGbAffiliate
            )
        }
        /**
         * In-kind products have no name field, so title1 is used as the shop name. The three
         * Amazon flags are passed explicitly and replace the false defaults.
         */
        fun ikpToShopVM(inKindProduct: InKindProduct): ShopVM {
            return ShopVM(
                inKindProduct.id,
                inKindProduct.productType,
                inKindProduct.title1,
                inKindProduct.activeAffiliateLinks,
                inKindProduct.showAmazonAffiliate,
                inKindProduct.showAmazonCaAffiliate,
                inKindProduct.showAmazonGbAffiliate
            )
        }
    }
}
