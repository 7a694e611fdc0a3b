package com.evderia.thinkdirtyapp.model.viewmodels

import android.app.Application
import com.evderia.thinkdirtyapp.model.viewmodels.billing.BillingViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Without a store to connect to, billing reports no connection and no subscriptions: premium
 * stays locked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingViewModelTest {

    @Test
    fun withoutAStoreThereAreNoPurchases() {
        val viewModel = BillingViewModel(RuntimeEnvironment.getApplication())
        ShadowLooper.idleMainLooper()
        assertTrue(viewModel.billingConnectionState.value != true)
        assertEquals(emptyList<Any>(), runBlocking { viewModel.purchases.first() })
    }
}
