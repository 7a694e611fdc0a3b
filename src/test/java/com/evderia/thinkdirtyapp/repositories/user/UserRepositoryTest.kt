/*
 * Checks that once an onboarding status of opted_out is sent for the signed-in user, getUser
 * brings userAttributesStatus back to 2 after the stored status was reset to 0.
 */
package com.evderia.thinkdirtyapp.repositories.user

import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun anOptedOutUserIsNotAskedForAttributesAgainOnAFreshInstall() {
        AppStart.signIn("janedoe", "password123")
        val userPrefs = AppStart.provided(UserPrefs::class.java)
        val repository = AppStart.provided(UserRepository::class.java)
        // blockingLast waits for the update to complete before the stored status is reset.
        repository.updateUserFields(UserMap().apply { putOnBoardingStatus("opted_out") }).blockingLast()
        userPrefs.userAttributesStatus = 0
        repository.getUser(userPrefs.userId).blockingLast()
        assertEquals(2, userPrefs.userAttributesStatus)
    }
}
