/*
 * Turns an item the user wants to share (a product, ingredient, shelf, home-screen section, brand
 * or the app itself) into a Firebase short dynamic link and opens the system share sheet with it.
 * shareLink first calls constructModel, which picks the title, message, preview image and deep
 * link from the ShareType and casts sharedItem to the matching model class. The resulting
 * ShareModel feeds the link builder, and the share intent is only started later, inside the
 * asynchronous completion callback.
 */
package com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.model.rest.brand.Brand
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItem
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge.HomeScreenSectionBadge
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.HomeScreenSectionBrand
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll
import com.evderia.thinkdirtyapp.model.rest.lists.Lists
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.shareModel.ShareModel
import com.evderia.thinkdirtyapp.util.hashId.TdHashId
import com.evderia.thinkdirtyapp.util.ingredients.IngredientsUtil
import com.evderia.thinkdirtyapp.util.rating.TdRatingUtil

object TdDynamicLinks {
    const val HOME = "home"
    const val PRODUCT_ID = "product_id"
    const val INGREDIENT_ID = "ingredient_id"
    const val SECTION_ASSORTED_ITEMS_ID = "assorted_items_id"
    const val SECTION_BRANDS_ID = "brands_id"
    const val SECTION_BADGES_ID = "badges_id"
    const val BRAND_PRODUCTS_ID = "brand_products_id"

    @JvmStatic
    fun shareLink(context: Context, shareType: ShareType, sharedItem: Any?) {
        // The model must be built before the link builder, because its deepLink, title, message
        // and imageUrl are read by the builder calls below.
        val model = constructModel(shareType, sharedItem)
        // The link's social meta tags carry the title, message and image, so previews of the short
        // link show them; the Android parameters use the no-argument builder, while the iOS
        // parameters receive ApplicationEvdeRia.PACKAGE_NAME as the bundle id.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(model.deepLink))
            .setDomainUriPrefix("https://thinkdirtyapp.page.link")
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
            .setIosParameters(DynamicLink.IosParameters.Builder(ApplicationEvdeRia.PACKAGE_NAME).build())
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder().setTitle(model.title)
                    .setDescription(model.message).setImageUrl(Uri.parse(model.imageUrl)).build()
            )
            .buildShortDynamicLink()
            .addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Runs only when the short-link request succeeded; if the task fails, the
                    // callback does nothing and no share sheet appears.
                    val shortLink: Uri? = task.getResult().getShortLink()
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "text/plain"
                    share.putExtra(Intent.EXTRA_TEXT, shortLink.toString())
                    // Uses the context captured when shareLink was called, so it has to still be
                    // able to start an activity when the network callback arrives.
                    context.startActivity(Intent.createChooser(share, "Share"))
                }
            })
    }

    /**
     * Each branch overwrites the defaults below with text for its share type, and imageUrl keeps
     * the default unless the item supplies its own image; every branch except BrandProducts uses a
     * hard cast, so a null or wrongly typed sharedItem throws ClassCastException or
     * NullPointerException.
     */
    private fun constructModel(shareType: ShareType, sharedItem: Any?): ShareModel {
        var title: String = ""
        var message = ""
        // default image used when the shared item has none of its own
        var imageUrl: String =
            "https://lh3.googleusercontent.com/wEBtkvOcov4lYtSJrVMKEQQKWX8Y8tjuyBWhSnal3NLio_E5BHog8gOBDO5fhD1WKA"
        var deepLink = ""

        when (shareType) {
            ShareType.Home -> {
                title = "Ready. Set. Scan!"
                message = """
                     Think Dirty is the easiest way to learn about the potentially 
                     toxic ingredients in your cosmetics and personal care products. 
                     It’s an independent source that allows you to compare products as you shop. 
                     Just scan the product barcode and Think Dirty will give you easy-to-understand info on the product, 
                     track dirty ingredients, and shop for cleaner options.
                    """.trimIndent()
                // Home, BathroomShelf and ProductSubmission all link to "?home" with no "=" and no
                // id.
                deepLink = "https://www.thinkdirtyapp.com?" + HOME
            }

            ShareType.Product -> {
                val product: Product = sharedItem as Product
                val description: String = product.shopifyProduct?.description ?: ""
                val price: String = product.shopifyProduct?.price ?: ""
                // Rating and description are appended only when present. Example: name "Soap",
                // hazard 3, averageReviewRating 4.5 and an empty description gives "Soap has a
                // Think Dirty rating of 3  with an average review of 4.5★! ".
                var rating = ""
                if (product.averageReviewRating != null) {
                    rating = " with an average review of " + product.averageReviewRating + "★!"
                }
                var productDescription = ""
                if (description.length > 0) {
                    productDescription = "$description\n And it is only $price"
                }
                message =
                    product.name + " has a Think Dirty rating of " + product.hazard + " " + rating + " " + productDescription
                // isNullOrEmpty guards the !! below, so an empty string never replaces the default
                // image.
                if (!product.imageUrl.isNullOrEmpty()) {
                    imageUrl = product.imageUrl!!
                }
                title = "Check out this product on Think Dirty App!"
                deepLink =
                    "https://www.thinkdirtyapp.com?" + PRODUCT_ID + "=" + TdHashId.encodeHashLong(
                        product.id
                    )
            }

            ShareType.Ingredient -> {
                val ingredient: IngredientsAll = sharedItem as IngredientsAll
                // trimIndent strips the shared indentation and the blank first and last lines,
                // which leaves a two-line message: the numeric highest hazard, then its word form
                // in parentheses.
                message = """
                        ${ingredient.headerName} has a Think Dirty rating of ${IngredientsUtil.getHighestRating(ingredient.hazards)}
                        (${TdRatingUtil.getWordRating(IngredientsUtil.getHighestRating(ingredient.hazards))})!
                    """.trimIndent()
                title = "Check out this ingredient on Think Dirty App!"
                deepLink =
                    "https://www.thinkdirtyapp.com?" + INGREDIENT_ID + "=" + TdHashId.encodeHashLong(
                        ingredient.id
                    )
            }

            ShareType.BathroomShelf -> {
                val shelf: Lists = sharedItem as Lists
                // A rating of -1 is printed as "N/R", but the raw -1 is still passed to
                // getWordRating for the parenthesised word.
                message = "I just found out my bathroom shelf is rated ${if(shelf.rating == -1) "N/R" else shelf.rating.toString()} (${
                    TdRatingUtil.getWordRating(shelf.rating)
                }) using the Think Dirty app. Let's find out yours!"
                title = "Check out my bathroom Shelf!"
                deepLink = "https://www.thinkdirtyapp.com?" + HOME
            }

            // This branch and HomeSectionSmallAssortedItems produce identical models, both keyed
            // by SECTION_ASSORTED_ITEMS_ID.
            ShareType.HomeSectionAssortedItems -> {
                val item: HomeScreenSectionAssortedItem = sharedItem as HomeScreenSectionAssortedItem
                title = "Check out these " + item.name + " products!"
                message = item.description ?: ""
                // Uses the first landing-page image if the list and its imageUrl are non-null,
                // otherwise keeps the default.
                imageUrl = item.getLandingPageImages()?.firstOrNull()?.imageUrl ?: imageUrl

                deepLink =
                    "https://www.thinkdirtyapp.com?" + SECTION_ASSORTED_ITEMS_ID + "=" + TdHashId.encodeHashLong(
                        item.id
                    )
            }

            ShareType.HomeSectionSmallAssortedItems -> {
                val item: HomeScreenSectionAssortedItem = sharedItem as HomeScreenSectionAssortedItem
                title = "Check out these " + item.name + " products!"
                message = item.description ?: ""
                imageUrl = item.getLandingPageImages()?.firstOrNull()?.imageUrl ?: imageUrl

                deepLink =
                    "https://www.thinkdirtyapp.com?" + SECTION_ASSORTED_ITEMS_ID + "=" + TdHashId.encodeHashLong(
                        item.id
                    )
            }

            // Brand sections use shortDescription rather than description for the message, and
            // their thumbnail for the image.
            ShareType.HomeSectionBrands -> {
                val item: HomeScreenSectionBrand = sharedItem as HomeScreenSectionBrand
                title = "Check out these " + item.name + " products!"
                message = item.shortDescription ?: ""
                imageUrl = item.thumbnailImageUrl ?: imageUrl

                deepLink =
                    "https://www.thinkdirtyapp.com?" + SECTION_BRANDS_ID + "=" + TdHashId.encodeHashLong(
                        item.id
                    )
            }

            // Badge sections read description for the message and thumbnailImageUrl for the image,
            // each falling back to "" or the default.
            ShareType.HomeSectionBadges ->{
                val item: HomeScreenSectionBadge = sharedItem as HomeScreenSectionBadge
                title = "Check out these " + item.name + " products!"
                message = item.description ?: ""
                imageUrl = item.thumbnailImageUrl ?: imageUrl

                deepLink =
                    "https://www.thinkdirtyapp.com?" + SECTION_BADGES_ID + "=" + TdHashId.encodeHashLong(
                        item.id
                    )
            }

            // Fixed text only; sharedItem is not read.
            ShareType.ProductSubmission -> {
                title = "Ready. Set. Scan!"
                message = "I just submitted a product in @evderia App, they let you rate your bathroom. Let's find out yours!"
                deepLink = "https://www.thinkdirtyapp.com?" + HOME
            }
            // Unlike the other branches this one uses a safe cast, so a null or non-Brand item
            // leaves brand null, and brand.id is passed to encodeHashLong as null.
            ShareType.BrandProducts ->{
                val brand = sharedItem as? Brand
                // String concatenation renders a null brandName as the text "null".
                title = "Check out these " + brand?.brandName + " products!"
                imageUrl = brand?.brandImages?.firstOrNull()?.imageUrl ?: imageUrl

                deepLink =
                    "https://www.thinkdirtyapp.com?" + BRAND_PRODUCTS_ID + "=" + TdHashId.encodeHashLong(
                        brand?.id
                    )
            }
        }
        // The argument order must match ShareModel's constructor: title, message, imageUrl,
        // shareType, deepLink.
        return ShareModel(title, message, imageUrl, shareType, deepLink)
    }

    /**
     * Selects the branch in constructModel and, with it, the class that sharedItem is expected to
     * be.
     */
    enum class ShareType {
        Home,
        Product,
        Ingredient,
        BathroomShelf,
        HomeSectionAssortedItems,
        HomeSectionBrands,
        HomeSectionBadges,
        ProductSubmission,
        HomeSectionSmallAssortedItems,
        BrandProducts
    }
}
