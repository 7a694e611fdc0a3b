/*
 * Sizes images from the screen width: each category maps to a divisor, and the quotient is
 * truncated to an Int.
 */
package com.evderia.thinkdirtyapp.util

import kotlin.jvm.JvmStatic

object ImageSizeDivisor
{
    enum class Category
    {
        AssortedItems, Badges, Blogs, Brands, Products,
        ProductCategories, SmallAssortedItems, PremiumItem, BrandProducts
    }

    // The when is exhaustive, so adding a Category value without a divisor fails to compile.
    private fun divisor(category: Category): Float
    {
        return when(category)
        {
            Category.Brands,
            Category.AssortedItems,
            Category.Blogs -> 1.1f

            Category.Badges,
            Category.SmallAssortedItems -> 3.2f

            Category.Products -> 1.7f


            Category.ProductCategories -> 4.8f

            Category.PremiumItem -> 3f

            Category.BrandProducts -> 2f

        }
    }

    @JvmStatic
    fun getImageWidth(screenWidthPx: Int, category: Category): Int
    {
        // Example: a width of 1080 px with Products gives 1080 / 1.7 ≈ 635.3, truncated to 635.
        return (screenWidthPx/divisor(category)).toInt()
    }

    fun getImageHeight(screenWidthPx: Int, category: Category): Int
    {
        return (screenWidthPx/divisor(category)).toInt()
    }


}
