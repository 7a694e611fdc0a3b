package com.evderia.thinkdirtyapp.ui.reviews

import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.lists.ScreenEnv
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewsByMeActivityTest {
    private val env = ScreenEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun theUsersOwnReviewsShow() {
        env.signIn()
        val mine = Robolectric.buildActivity(ReviewsByMeActivity::class.java).setup().get()
        val list = mine.findViewById<View>(R.id.reviews_list)
        env.waitFor("my reviews") { env.texts(list).containsAll(listOf("Pure Petal Fragrance-Free Moisturizer", "My holy grail", "Glowfield Mineral Tinted SPF 30", "Great tint")) }
    }
}
