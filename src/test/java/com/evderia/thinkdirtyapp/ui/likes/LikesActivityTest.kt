/*
 * Opens LikesActivity for a signed-in user and waits until the list's texts include both liked
 * product names.
 */
package com.evderia.thinkdirtyapp.ui.likes

import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LikesActivityTest {
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun theLikedProductsShow() {
        AppStart.signIn("janedoe", "password123")
        val likes = Robolectric.buildActivity(LikesActivity::class.java).setup().get()
        val list = likes.findViewById<View>(R.id.listLikesView)
        // containsAll ignores order and any further rows, so only the presence of both names
        // counts. waitFor retries while the list loads.
        AppStart.waitFor("liked products") {
            AppStart.texts(list).containsAll(listOf("Verdant Lane Gentle Clay Cleanser", "Pure Petal Fragrance-Free Moisturizer"))
        }
    }
}
