package com.evderia.thinkdirtyapp.repositories.notifications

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
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsRepositoryTest {
    private val env = RepoTestEnv()
    private val dbNotifications = DBNotifications(env.db, env.gson, env.userPrefs)
    private val repository = NotificationsRepository(env.requests, env.userPrefs, env.analytics, dbNotifications)

    @After
    fun tearDown() = env.close()

    @Test
    fun notificationsAreStoredInOrderAndReadingOneIsSentAndKept() {
        env.signIn()
        val data = repository.requestNotifications(1).blockingLast()
        assertEquals(BaseResponse.State.Success, data.state)

        val stored = dbNotifications.getPersonalNotificationFromDB().blockingFirst()
        assertEquals(data.data!!.map { it.message }, stored.map { it.message })
        assertTrue(stored.any { it.message == "Mira found your review useful." && it.notifiableType == "Review" })
        val first = stored.first()
        assertTrue(!first.hasBeenRead)

        repository.requestViewNotification(first, 0).blockingAwait()
        assertTrue(dbNotifications.getPersonalNotificationFromDB().blockingFirst().first().hasBeenRead)
        assertTrue(env.backend.requests().any { it.contains(first.id.toString()) && !it.startsWith("GET") })
    }
}
