package com.evderia.thinkdirtyapp.repositories.user

import android.app.Application
import com.evderia.thinkdirtyapp.repositories.RepoTestEnv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.db.notificationCategories.DBNotificationCategories
import com.evderia.thinkdirtyapp.repositories.device.DeviceRegistrationRepository
import com.evderia.thinkdirtyapp.repositories.firebase.FirebaseRepository
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository
import com.evderia.thinkdirtyapp.util.UserMap

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {
    private val env = RepoTestEnv()
    private val dbUsers = DBUsers(env.db, env.gson, env.userPrefs)
    private val repository = UserRepository(
        env.requests, env.userPrefs, env.analytics, dbUsers, DBFeatureStatus(env.db, env.gson, env.userPrefs)
    )

    private val signIn = SignInRepository(env.requests, env.userPrefs, env.analytics, dbUsers,
        FirebaseRepository(env.requests, env.userPrefs).apply {
            analytics = env.analytics
            notificationCategoriesRepository = NotificationCategoriesRepository(
                env.requests, env.userPrefs, env.analytics, DBNotificationCategories(env.db, env.gson, env.userPrefs))
        },
        DeviceRegistrationRepository(env.requests, env.userPrefs, env.analytics))

    @After
    fun tearDown() = env.close()

    @Test
    fun anEditedProfileIsSentStoredAndReadBack() {
        env.signIn()
        val fields = UserMap().apply {
            putFirstName("Janet")
            putBio("Reads every label.")
        }
        val data = repository.updateUserFields(fields).blockingLast()
        assertEquals(BaseResponse.State.Success, data.state)

        val stored = dbUsers.getUserFromDB().blockingFirst()
        assertEquals("Janet", stored.firstName)
        assertEquals("Reads every label.", stored.bio)
        assertEquals("Janet", env.userPrefs.firstName)
        // The server kept the change: a fresh read of the user gives the same profile.
        val again = repository.getUser(env.userPrefs.userId).blockingLast().data!!
        assertEquals("Reads every label.", again.bio)
        assertTrue(env.backend.requests().any { it.startsWith("PUT") })
    }

    @Test
    fun anOptedOutUserIsNotAskedForAttributesAgainOnAFreshInstall() {
        env.signIn()
        repository.updateUserFields(UserMap().apply { putOnBoardingStatus("opted_out") }).blockingLast()
        env.userPrefs.userAttributesStatus = 0
        repository.getUser(env.userPrefs.userId).blockingLast()
        assertEquals(2, env.userPrefs.userAttributesStatus)
    }

    @Test
    fun aSignUpCreatesTheAccountSignsInAndStoresTheUser() {
        val fields = UserMap().apply {
            putFirstName("Ada"); putLastName("Leaf"); putUsername("adaleaf"); putEmail("ada@leaf.test"); putPassword("greenleaf8")
        }
        val data = signIn.registerUser(fields, listOf(1L)).blockingLast()
        assertEquals(BaseResponse.State.Success, data.state)

        assertEquals("adaleaf", env.userPrefs.userName)
        assertEquals(0, env.userPrefs.signInType)
        assertEquals("Ada", dbUsers.getUserFromDB().blockingFirst().firstName)
        // The token the server gave is carried: the new account reads itself back.
        assertEquals("ada@leaf.test", repository.getUser(env.userPrefs.userId).blockingLast().data!!.email)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsIn() {
        val wrong = signIn.signInUser("janedoe", "password12").blockingLast()
        assertEquals(BaseResponse.State.Error, wrong.state)
        assertEquals(-1, env.userPrefs.signInType)

        val right = signIn.signInUser("janedoe", "password123").blockingLast()
        assertEquals(BaseResponse.State.Success, right.state)
        assertEquals("janedoe", dbUsers.getUserFromDB().blockingFirst().username)
        assertTrue(env.backend.requests().contains("POST /api/v1/devices"))
    }
}
