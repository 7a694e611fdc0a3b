/*
 * Supplies a fixed list of sample products for a viewing history by parsing a JSON array kept in
 * the source with Gson. The array is a private compile-time constant in the companion object, and
 * getDefaultHistoryViewed turns it into a List of Product on each call. Nothing is cached, no
 * state is shared between callers and no call order is needed.
 */
package com.evderia.thinkdirtyapp.defaultUser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.model.rest.products.Product

/**
 * Nothing is held per instance; callers use DefaultUserHistoryViewed.getDefaultHistoryViewed()
 * through the class name.
 */
class DefaultUserHistoryViewed {

    /**
     * Because the constant is private and const, it is inlined where used, and only the function
     * below reads it.
     */
    companion object{

        /**
         * This raw string holds four product objects, and the resulting list keeps the order they
         * are written in. The entries differ in shape: the last has zero reviews, an empty
         * recommended_distribution object and a null average_review_rating. Description and
         * call_to_action_text are null in every entry, so code that shows this list must handle
         * empty and null values. Any dollar sign added here would start a Kotlin string template.
         */
        private const val productsViewedJson = """[
    {
        "id": 36362,
        "likes_count": 1189,
        "lists_count": 1247,
        "image_url": "https://assets.example/uploads/product/image/36362/Elixir_Oil_Square.png",
        "name": "Tropic Elixir Age-Defying Omega Oil",
        "volume": 30.0,
        "volume_units": "mL",
        "hazard": 0,
        "show_amazon_affiliate": false,
        "show_amazon_ca_affiliate": false,
        "show_amazon_gb_affiliate": false,
        "reviews_count": 16,
        "recommended_distribution": {
            "true": 14,
            "false": 2
        },
        "average_review_rating": 4.7,
        "description": null,
        "our_take": null,
        "sponsored": true,
        "pre_screened": false,
        "brand": "Tropic",
        "product_type": "product",
        "call_to_action_text": null,
        "active_affiliate_links": [
            {
                "name": "shop-one.example",
                "url": "http://track.example/tropicelixiroil",
                "affiliate_link_price": null
            }
        ],
        "weight": 0.0633257
    },
    {
        "id": 36370,
        "likes_count": 2702,
        "lists_count": 1656,
        "image_url": "https://assets.example/uploads/product/image/36370/Mask-FaceLift_A.jpg",
        "name": "Tropic Face Lift Brightening Tightening Mask",
        "volume": 50.0,
        "volume_units": "mL",
        "hazard": 0,
        "show_amazon_affiliate": false,
        "show_amazon_ca_affiliate": false,
        "show_amazon_gb_affiliate": false,
        "reviews_count": 19,
        "recommended_distribution": {
            "true": 14,
            "false": 3
        },
        "average_review_rating": 4.4,
        "description": null,
        "our_take": null,
        "sponsored": true,
        "pre_screened": false,
        "brand": "Tropic",
        "product_type": "product",
        "call_to_action_text": null,
        "active_affiliate_links": [
            {
                "name": "shop-one.example",
                "url": "http://track.example/tropicfaceliftmask",
                "affiliate_link_price": null
            }
        ],
        "weight": 0.0633257
    },
    {
        "id": 40674,
        "likes_count": 3317,
        "lists_count": 4077,
        "image_url": "https://assets.example/uploads/product/image/40674/Webp.net-resizeimage__14_.jpg",
        "name": "Native Coconut & Vanilla Deodorant",
        "volume": 2.65,
        "volume_units": "oz",
        "hazard": 0,
        "show_amazon_affiliate": false,
        "show_amazon_ca_affiliate": false,
        "show_amazon_gb_affiliate": false,
        "reviews_count": 182,
        "recommended_distribution": {
            "true": 135,
            "false": 34
        },
        "average_review_rating": 4.2,
        "description": null,
        "our_take": "Native was created to inspire and empower people to look closer at the ingredient lists behind their daily personal care products like deodorant, body wash, soap, and toothpaste. We practice what we preach, and we take pride in that our products are effective, clean, and cruelty free. You hold yourself to a high standard, and so should your personal care products!",
        "sponsored": true,
        "pre_screened": false,
        "brand": "Native",
        "product_type": "product",
        "call_to_action_text": null,
        "active_affiliate_links": [
            {
                "name": "walgreens.com",
                "url": "http://clickmetertracking.com/812154030013Walgreens",
                "affiliate_link_price": null
            }
        ],
        "weight": 0.0645922
    },
    {
        "id": 47124,
        "likes_count": 29,
        "lists_count": 6,
        "image_url": "https://assets.example/uploads/product/image/47124/Grown_Alchemist_age-repair_serum.png",
        "name": "Grown Alchemist Age-Repair Serum Peptide-8, E-2 Polysaccharide",
        "volume": 30.0,
        "volume_units": "mL",
        "hazard": 0,
        "show_amazon_affiliate": false,
        "show_amazon_ca_affiliate": false,
        "show_amazon_gb_affiliate": false,
        "reviews_count": 0,
        "recommended_distribution": {},
        "average_review_rating": null,
        "description": null,
        "our_take": null,
        "sponsored": true,
        "pre_screened": false,
        "brand": "Grown Alchemist",
        "product_type": "product",
        "call_to_action_text": null,
        "active_affiliate_links": [
            {
                "name": "amazon.com (USA)",
                "url": "http://clickmetertracking.com/amazonGAagerepairserum",
                "affiliate_link_price": null
            },
            {
                "name": "shop-two.example (worldwide)",
                "url": "http://clickmetertracking.com/GAagerepairserum",
                "affiliate_link_price": null
            }
        ],
        "weight": 0.065135
    }
]"""

        /**
         * Each call returns a newly parsed list, so callers may keep or change it without
         * affecting later calls.
         */
        fun getDefaultHistoryViewed(): List<Product> {
            // The anonymous TypeToken subclass keeps the full type List<Product> at runtime. With
            // a plain class literal the element type would be erased, and Gson would fill the list
            // with generic maps instead of Product objects. The result type is inferred from the
            // declared return type. Invalid JSON, or a value that does not fit a Product field,
            // makes Gson throw a JsonSyntaxException.
            return Gson().fromJson(productsViewedJson, object : TypeToken<List<Product>>() {}.type)
        }

    }
}
