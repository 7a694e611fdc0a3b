package com.evderia.thinkdirtyapp.repositories.product

import android.app.Application
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge
import com.evderia.thinkdirtyapp.repositories.RepoTestEnv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductRepositoryTest {
    private val env = RepoTestEnv()
    private val dbProducts = DBProducts(env.db, env.gson, env.userPrefs, DBBrands(env.db, env.gson, env.userPrefs))
    private val repository = ProductRepository(env.requests, env.userPrefs, env.analytics, dbProducts)
    private val noBadges = object : ProductRepository.ProductRepositoryListener {
        override fun onNewBadges(newBadgeList: List<NewBadge>) = Unit
    }

    @After
    fun tearDown() = env.close()

    @Test
    fun aRequestedProductIsStoredAndReadBackWithItsBrand() {
        val data = repository.requestProduct(1001, noBadges).blockingLast()
        assertEquals(BaseResponse.State.Success, data.state)

        val product = dbProducts.getProductFromDB(1001).blockingFirst()
        assertEquals("Verdant Lane Gentle Clay Cleanser", product.name)
        assertEquals("Verdant Lane", product.productBrand!!.brandName)
        assertTrue(env.backend.requests().any { it.startsWith("GET") && it.contains("1001") })
    }
}
