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
import com.evderia.thinkdirtyapp.util.UserMap

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {
    private val env = RepoTestEnv()
    private val dbUsers = DBUsers(env.db, env.gson, env.userPrefs)
    private val repository = UserRepository(
        env.requests, env.userPrefs, env.analytics, dbUsers, DBFeatureStatus(env.db, env.gson, env.userPrefs)
    )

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
}
