/*
 * Renders a product's rating badge from its type, lock state and hazard value, and forwards badge
 * taps to an optional listener. setProductRating makes the root square and visible, rewrites an
 * empty productType to "product", and then branches on the type. Rated products get a text size, a
 * lock size and a background through setRatingBg. No-ingredient products get a blank badge with
 * their own drawable, and in-kind products hide the badge.
 */
package com.evderia.thinkdirtyapp.util.rating

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evderia.thinkdirtyapp.databinding.ListitemProductRatingBinding
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil
import kotlin.math.roundToInt

object ProductRatingUtil {
    enum class ProductRatingType {
        Product,
        VerticalProductList,
        HorizontalProductList,
        ProductToolbar,
        UserReviewedProduct
    }

    interface ProductRatingUtilListener {
        fun onRatingSelected()
    }

    private const val PRODUCT_PAGE_RATING_CONTAINER_SIZE = 68

    private const val VERTICAL_RATING_CONTAINER_SIZE = 40
    private const val USER_REVIEWED_PRODUCT = 40

    private const val HORIZONTAL_RATING_CONTAINER_SIZE = 45
    private const val PRODUCT_TOOLBAR_CONTAINER_SIZE = 30

    fun setProductRating(
        productRatingType: ProductRatingType,
        binding: ListitemProductRatingBinding,
        product: Product,
        listener: ProductRatingUtilListener?
    ) {
        // VerticalProductList and UserReviewedProduct share the 40 container.
        val containerSize = when (productRatingType) {
            ProductRatingType.Product -> PRODUCT_PAGE_RATING_CONTAINER_SIZE
            ProductRatingType.VerticalProductList, ProductRatingType.UserReviewedProduct -> {
                VERTICAL_RATING_CONTAINER_SIZE
            }
            ProductRatingType.HorizontalProductList -> HORIZONTAL_RATING_CONTAINER_SIZE
            ProductRatingType.ProductToolbar -> PRODUCT_TOOLBAR_CONTAINER_SIZE
        }

        val layoutParams = binding.root.layoutParams
        layoutParams.width = LayoutParamsUtil.pxToDp(binding.root.context, containerSize)
        layoutParams.height = layoutParams.width
        binding.root.layoutParams = layoutParams
        // The root is made visible before the type branch, so only in_kind_product can hide it. A
        // productType outside the three handled values leaves the text and background as they
        // were.
        binding.root.visibility = View.VISIBLE

        // An empty type is written back onto the passed Product, so the caller's object changes.
        if (product.productType == "") {
            product.productType = "product"
        }

        when (product.productType) {
            "product" -> {
                if (product.hazard == null) {
                    TdRatingUtil.setTextSize(binding, containerSize, TdRatingUtil.NR_TEXT_SIZE_DIVIDER)
                } else {
                    TdRatingUtil.setTextSize(binding, containerSize, TdRatingUtil.TEXT_SIZE_DIVIDER)
                }

                setLockSize(binding, containerSize)
                setRatingBg(binding, product.locked, product.hazard)
            }
            "no_ingredient_product" -> {
                // This branch sets no text size or lock size. getRatingBg with isNoIngProduct true
                // ignores the rating and returns ratingcm.
                binding.rating.text = null
                binding.ratingLock.visibility = View.GONE
                binding.rating.background = ContextCompat.getDrawable(
                    binding.root.context,
                    TdRatingUtil.getRatingBg(null, true)
                )
            }
            "in_kind_product" -> {
                binding.root.visibility = View.GONE
            }
        }

        // The listener is attached for every type, including a hidden in-kind badge. A null
        // listener makes taps do nothing.
        binding.rating.setOnClickListener {
            listener?.onRatingSelected()
        }
    }

    private fun setRatingBg(
        binding: ListitemProductRatingBinding,
        locked: Boolean,
        rating: Int?
    ) {
        // The lock is hidden first so that an unlocked call does not keep a lock shown by an
        // earlier locked call on the same binding.
        binding.ratingLock.visibility = View.GONE

        // A locked product shows the N/R background with no text, whatever its hazard value.
        if (locked) {
            binding.rating.background = ContextCompat.getDrawable(
                binding.rating.context,
                TdRatingUtil.getRatingBg(null)
            )

            binding.rating.text = ""
            binding.ratingLock.visibility = View.VISIBLE
        } else {
            binding.rating.background = ContextCompat.getDrawable(
                binding.rating.context,
                TdRatingUtil.getRatingBg(rating)
            )

            if (rating == null) {
                binding.rating.text = TdRatingUtil.RatingMeter.NR.wordRating
            } else {
                binding.rating.text = rating.toString()
            }
        }
    }

    private fun setLockSize(
        binding: ListitemProductRatingBinding,
        containerSize: Int
    ) {
        // The lock width is the container divided by 3.0 and rounded: 68 gives 22.67, so 23, while
        // 40 gives 13 and 30 gives 10.
        val lockDivider = containerSize / TdRatingUtil.LOCK_SIZE_DIVIDER
        val newSize = lockDivider.roundToInt()

        val layoutParams = binding.ratingLock.layoutParams
        layoutParams.width = LayoutParamsUtil.pxToDp(binding.root.context, newSize)
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.ratingLock.layoutParams = layoutParams
    }
}
