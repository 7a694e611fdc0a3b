package com.evderia.thinkdirtyapp.ui.likes

import android.view.View
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.lists.ScreenEnv
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LikesActivityTest {
    private val env = ScreenEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun theLikedProductsShow() {
        env.signIn()
        val likes = Robolectric.buildActivity(LikesActivity::class.java).setup().get()
        val list = likes.findViewById<View>(R.id.listLikesView)
        env.waitFor("liked products") {
            env.texts(list).containsAll(listOf("Verdant Lane Gentle Clay Cleanser", "Pure Petal Fragrance-Free Moisturizer"))
        }
    }
}
