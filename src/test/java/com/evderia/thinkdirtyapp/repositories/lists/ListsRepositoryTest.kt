package com.evderia.thinkdirtyapp.repositories.lists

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
import com.evderia.thinkdirtyapp.model.db.lists.DBLists
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.lists.RenameList
import com.evderia.thinkdirtyapp.model.rest.lists.RenameListParams

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListsRepositoryTest {
    private val env = RepoTestEnv()
    private val dbLists = DBLists(env.db, env.gson, env.userPrefs)
    private val repository = ListsRepository(env.requests, env.userPrefs, env.analytics, dbLists)

    @After
    fun tearDown() = env.close()

    @Test
    fun theUsersListsReplaceTheStoredOnesAndTheShelfIsRemembered() {
        env.signIn()
        val data = repository.requestLists().blockingLast()
        assertEquals(BaseResponse.State.Success, data.state)

        val lists = dbLists.getListsFromDB().blockingFirst().associateBy { it.name }
        assertTrue(lists.keys.containsAll(setOf("My Bathroom Shelf", "Clean Products", "Travel kit")))
        assertEquals(2, lists.getValue("My Bathroom Shelf").productsCount)
        assertEquals(lists.getValue("My Bathroom Shelf").id, env.userPrefs.userBathroomShelfId)
        assertEquals("My Bathroom Shelf", env.userPrefs.bathroomShelfName)
    }

    @Test
    fun aCreatedListIsRenamedOnTheServerAndInTheDatabase() {
        env.signIn()
        val config = ListConfigRepository(env.requests, env.userPrefs, env.analytics, dbLists, DBUsers(env.db, env.gson, env.userPrefs))
        val created = config.createRemoteList("Gym bag").blockingLast()
        assertEquals(BaseResponse.State.Success, created.state)
        val id = created.data!!.id
        config.renameList(id, RenameList(RenameListParams("Gym and swim"))).blockingLast()
        assertEquals("Gym and swim", dbLists.getListsFromDB().blockingFirst().single { it.id == id }.name)

        repository.requestLists().blockingLast()
        assertEquals("Gym and swim", dbLists.getListsFromDB().blockingFirst().single { it.id == id }.name)
    }
}
