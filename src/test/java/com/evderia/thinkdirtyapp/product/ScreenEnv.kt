package com.evderia.thinkdirtyapp.product

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.squareup.picasso.PicassoProvider
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import javax.inject.Provider

/**
 * The application the manifest starts, with its API pointed at the backend stand-in by the
 * app.api.baseUrl setting. Rx work runs on the calling thread, so a screen's requests and
 * database streams have answered when the call that started them returns.
 */
class ScreenEnv {
    val backend: BackendServer = BackendServer.start()
    val app: ApplicationEvdeRia

    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        System.setProperty("app.api.baseUrl", backend.baseUrl())
        System.setProperty("app.ml.baseUrl", backend.mlBaseUrl())
        app = RuntimeEnvironment.getApplication() as ApplicationEvdeRia
        app.resetEnvironmentSubComponent()
        // Picasso takes its context from its provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    val userPrefs = UserPrefs(app.getSharedPreferences("evdeRiaUser", Context.MODE_PRIVATE))

    /** What the subcomponent hands a screen under that provider field. */
    @Suppress("UNCHECKED_CAST")
    fun <T> provided(field: String): T {
        val f = app.environmentSubComponent.javaClass.getDeclaredField(field)
        f.isAccessible = true
        return (f.get(app.environmentSubComponent) as Provider<T>).get()
    }

    /** Signs in a user of the stand-in's data set, leaving the preferences as sign-in does. */
    fun signIn(username: String, password: String) {
        provided<TDRequests>("tDRequestsProvider").signInUser(username, password).blockingFirst().toPrefs(userPrefs)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun close() {
        backend.stop()
        System.clearProperty("app.api.baseUrl")
        System.clearProperty("app.ml.baseUrl")
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    companion object {
        /** Every text shown under the view, after laying out what a list holds. */
        fun texts(view: View): List<String> {
            if (view is RecyclerView) {
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
                view.layout(0, 0, 1080, 20000)
            }
            if (view.visibility != View.VISIBLE) return emptyList()
            return when (view) {
                is TextView -> listOf(view.text.toString())
                is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
                else -> emptyList()
            }
        }
    }
}
