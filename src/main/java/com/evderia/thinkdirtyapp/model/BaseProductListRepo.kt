/*
 * Saves pages of products and in-kind products to their local tables and writes one ordering row
 * per saved item, tied to a section name and optional section id. Each method saves items in one
 * transaction while collecting the ordering rows, then writes those rows in a second transaction
 * on the ordering database. When page is 1, the section's existing ordering rows are deleted
 * first, so page one replaces the list and later pages add to it. Products whose type is neither
 * "product" nor "no_ingredient_product" are skipped entirely, with no row and no ordering.
 */
package com.evderia.thinkdirtyapp.model

import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.db.inKindProducts.DBInKindProducts
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.products.InKindProduct
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.ProductOrdering

import javax.inject.Inject

@EnvironmentScope
class BaseProductListRepo @Inject constructor() {
    @Inject
    lateinit var dbProducts: DBProducts
    @Inject
    lateinit var dbInKindProducts: DBInKindProducts
    @Inject
    lateinit var dbProductListOrdering: DBProductListOrdering

    fun saveProducts(products: List<Product>, page: Int, sectionName: DBProductListOrdering.SectionName, sectionId: Long?) {
        val productsTransaction = dbProducts.db.newTransaction()
        // The ordering transaction opens before the save loop, so the catch below must end it
        // before rethrowing or it would stay open after a failure.
        val productOrderTransaction = dbProductListOrdering.db.newTransaction()
        val productOrderings = ArrayList<ProductOrdering>()
        try {
            for (product in products) {
                if (product.productType in listOf<String>("product", "no_ingredient_product")) {
                    dbProducts.save(product)
                    val productOrdering = ProductOrdering.map(product.id, sectionName, sectionId, "product")
                    productOrderings.add(productOrdering)
                }
            }
            productsTransaction.markSuccessful()
        } catch (e: Throwable) {
            productOrderTransaction.end()
            throw e
        } finally {
            productsTransaction.end()
        }

        try {
            // Example: a refresh with 20 valid products on page 1 clears the section and leaves
            // those 20 ordering rows; page 2 then adds its own rows without deleting any.
            if (page == 1) {
                dbProductListOrdering.deleteSectionList(sectionName, sectionId)
            }
            for (ordering in productOrderings) {
                dbProductListOrdering.save(ordering)
            }
            productOrderTransaction.markSuccessful()
        } finally {
            productOrderTransaction.end()
        }
    }

    /**
     * sectionName may be null only when ikps is empty, because the !! in the loop throws
     * otherwise. That throw happens inside the first transaction, so the transaction ends without
     * markSuccessful.
     */
    fun saveInKindProducts(ikps: List<InKindProduct>, page: Int, sectionName: DBProductListOrdering.SectionName?, sectionId: Long?) {
        val transaction = dbInKindProducts.db.newTransaction()
        val productOrderings = ArrayList<ProductOrdering>()
        try {
            for (ikp in ikps) {
                dbInKindProducts.save(ikp)
                val productOrdering = ProductOrdering.map(ikp.id, sectionName!!, sectionId, "in_kind_product")
                productOrderings.add(productOrdering)
            }
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }

        // Unlike saveProducts, an empty list on page 1 never reaches the delete, so the section's
        // old ordering rows stay in place.
        if (productOrderings.size > 0) {
            val productOrderTransaction = dbProductListOrdering.db.newTransaction()
            try {
                if (page == 1) {
                    dbProductListOrdering.deleteSectionList(sectionName!!, sectionId)
                }
                for (o in productOrderings) {
                    dbProductListOrdering.save(o)
                }
                productOrderTransaction.markSuccessful()
            } finally {
                productOrderTransaction.end()
            }
        }
    }

    /**
     * Products are collected before in-kind products, so on each page every product's ordering row
     * comes before the in-kind rows. The in-kind saves run while only the products database
     * transaction is open.
     */
    fun saveMix(products: List<Product>, ikps: List<InKindProduct>, page: Int, sectionName: DBProductListOrdering.SectionName, sectionId: Long?) {
        val productsTransaction = dbProducts.db.newTransaction()
        val productOrderTransaction = dbProductListOrdering.db.newTransaction()
        val productOrderings = ArrayList<ProductOrdering>()
        try {
            for (product in products) {
                if (product.productType in listOf("product", "no_ingredient_product")) {
                    dbProducts.save(product)
                    val so = ProductOrdering.map(product.id, sectionName, sectionId, "product")
                    productOrderings.add(so)
                }
            }

            for (ikp in ikps) {
                dbInKindProducts.save(ikp)
                val so = ProductOrdering.map(ikp.id, sectionName, sectionId, "in_kind_product")
                productOrderings.add(so)
            }
            productsTransaction.markSuccessful()
        } catch (e: Throwable) {
            productOrderTransaction.end()
            throw e
        } finally {
            productsTransaction.end()
        }

        // This second phase has no catch, only a finally that ends the ordering transaction when a
        // delete or save throws.
        try {
            if (page == 1) {
                dbProductListOrdering.deleteSectionList(sectionName, sectionId)
            }
            for (o in productOrderings) {
                dbProductListOrdering.save(o)
            }
            productOrderTransaction.markSuccessful()
        } finally {
            productOrderTransaction.end()
        }
    }
}
