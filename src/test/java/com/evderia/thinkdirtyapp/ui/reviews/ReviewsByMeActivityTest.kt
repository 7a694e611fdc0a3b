package com.evderia.thinkdirtyapp.ui.reviews

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewsByMeActivityTest {
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun theUsersOwnReviewsShow() {
        AppStart.signIn("janedoe", "password123")
        val mine = Robolectric.buildActivity(ReviewsByMeActivity::class.java).setup().get()
        val list = mine.findViewById<View>(R.id.reviews_list)
        AppStart.waitFor("my reviews") { AppStart.texts(list).containsAll(listOf("Pure Petal Fragrance-Free Moisturizer", "My holy grail", "Glowfield Mineral Tinted SPF 30", "Great tint")) }
    }

    @Test
    fun aBrandsReplyShowsTheBrand() {
        AppStart.signIn("mira", "mira-pass-01")
        val list = Robolectric.buildActivity(ReviewsByMeActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.reviews_list)
        AppStart.waitFor("the reply") { AppStart.texts(list).contains("Thank you, Mira!") }
        val review = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.review) }
            .first { AppStart.texts(it).contains("Thank you, Mira!") }
        assertEquals("Verdant Lane", review.findViewById<TextView>(R.id.brand_name).text.toString())
    }
}
