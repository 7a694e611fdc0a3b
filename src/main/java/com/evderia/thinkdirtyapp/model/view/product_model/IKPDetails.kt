/*
 * View model for product details, filled from a REST InKindProduct by the companion map function.
 */
package com.evderia.thinkdirtyapp.model.view.product_model

import com.evderia.thinkdirtyapp.model.rest.products.InKindProduct

data class IKPDetails(

    var brand: String,
    var name: String,
    var title2: String,
    var volume: Float?,
    var volumeUnits: String?,
    var productDescription: String,
    var upvoteCount: Int
) {

    companion object {

        @JvmStatic
        fun map(ikp: InKindProduct): IKPDetails {
            // The source's title1 becomes name and votesCount becomes upvoteCount. The other
            // fields keep their names.
            return IKPDetails(
                brand = ikp.brand,
                name = ikp.title1,
                title2 = ikp.title2,
                volume = ikp.volume,
                volumeUnits = ikp.volumeUnits,
                productDescription = ikp.description,

                upvoteCount = ikp.votesCount

            )
        }
    }
}
