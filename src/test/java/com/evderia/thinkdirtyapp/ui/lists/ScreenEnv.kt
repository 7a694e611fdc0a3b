package com.evderia.thinkdirtyapp.ui.lists

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.squareup.picasso.PicassoProvider
import java.net.URLDecoder
import javax.inject.Provider
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What a signed-in user's screen needs in a test: the backend stand-in the app's base URLs point
 * at, the app's own graph, and a wait that lets the app's background requests land on the main
 * thread.
 */
class ScreenEnv {
    val backend: BackendServer = BackendServer.start()

    init {
        System.setProperty("app.api.baseUrl", backend.baseUrl())
        System.setProperty("app.ml.baseUrl", backend.mlBaseUrl())
        // Picasso takes its context from its provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    val app: ApplicationEvdeRia get() = RuntimeEnvironment.getApplication() as ApplicationEvdeRia

    /** An object the app's graph provides (its provider fields are private to the graph). */
    @Suppress("UNCHECKED_CAST")
    fun <T> provided(field: String): T {
        var component: Any = app.environmentSubComponent
        val f = component.javaClass.declaredFields.firstOrNull { it.name == field }
            ?: component.javaClass.getDeclaredField("this$0").let { outer ->
                outer.isAccessible = true
                component = outer.get(component)
                component.javaClass.getDeclaredField(field)
            }
        f.isAccessible = true
        return (f.get(component) as Provider<*>).get() as T
    }

    val userPrefs: UserPrefs get() = provided("userPrefsProvider")

    /** Signs in a user of the backend's data set, leaving the preferences and the stored user as
     * the sign-in screen does. */
    fun signIn(username: String = "janedoe", password: String = "password123") {
        val user = provided<TDRequests>("tDRequestsProvider").signInUser(username, password).blockingFirst()
        user.toPrefs(userPrefs)
        provided<DBUsers>("dBUsersProvider").insertUser(user)
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what; requests: ${backend.requests()}")
    }

    /** Bodies of the requests the backend received for "METHOD /api/path", form fields decoded. */
    fun bodies(request: String): List<String> = backend.recordedRequests()
        .filter { it.toString() == request }
        .map { URLDecoder.decode(it.body, "UTF-8") }

    /** An activity showing [fragment], as the home screen's router does. */
    fun host(fragment: Fragment): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** Every text shown under [view], after laying out the rows a list holds. */
    fun texts(view: View): List<String> = com.evderia.thinkdirtyapp.product.ScreenEnv.texts(view)

    /** Taps the list row that shows [text] where a finger would: its clickable part. */
    fun click(root: View, text: String) {
        texts(root)
        fun find(v: View, hit: (View) -> Boolean): View? = if (hit(v)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), hit) } }
        var v: View = find(root) { it is TextView && it.text.toString() == text } ?: return fail("no \"$text\" in ${texts(root)}")
        while (!v.isClickable && v.parent !is RecyclerView) v = v.parent as View
        find(v) { it.isClickable }!!.performClick()
    }

    fun close() {
        backend.stop()
        System.clearProperty("app.api.baseUrl")
        System.clearProperty("app.ml.baseUrl")
    }
}
