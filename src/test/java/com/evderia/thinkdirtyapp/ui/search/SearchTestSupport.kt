package com.evderia.thinkdirtyapp.ui.search

import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.util.RemoteConfig.FirebaseRemote
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evderia.thinkdirtyapp.util.firebase.TdRemoteConfig
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The backend stand-in the app is pointed at (its base URL settings), shared by a test class. */
object SearchTestSupport {
    fun startBackend(): BackendServer = BackendServer.start().also {
        System.setProperty("app.api.baseUrl", it.baseUrl())
        System.setProperty("app.ml.baseUrl", it.mlBaseUrl())
    }

    fun stopBackend(backend: BackendServer) {
        System.clearProperty("app.api.baseUrl")
        System.clearProperty("app.ml.baseUrl")
        backend.stop()
    }

    /** Starts Picasso's provider, as the platform does for the manifest's providers when the app starts. */
    fun startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.evderia.thinkdirtyapp.com.squareup.picasso")
    }

    /** What the app's graph hands out under a provider field of its environment subcomponent. */
    fun provided(field: String): Any {
        val esc = (RuntimeEnvironment.getApplication() as ApplicationEvdeRia).environmentSubComponent
        return (esc.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(esc) as Provider<*>).get()!!
    }

    /** Signs a user of the stand-in's data set in, leaving the preferences as the sign-in screen does. */
    fun signIn(username: String, password: String = "password123") {
        val context = RuntimeEnvironment.getApplication()
        (provided("tDRequestsProvider") as TDRequests).signInUser(username, password).blockingFirst()
            .toPrefs(UserPrefs(context.getSharedPreferences("evdeRiaUser", Context.MODE_PRIVATE)))
    }

    /** Stores the remote config's values (the app's defaults) in the preferences, as the splash screen does. */
    fun applyRemoteConfig() {
        val app = RuntimeEnvironment.getApplication()
        var done = false
        TdRemoteConfig.saveRemoteConfigValues(TdPrefs(app.getSharedPreferences("evdeRiaPreferences", Context.MODE_PRIVATE)),
            FirebaseRemoteConfig.getInstance().also { FirebaseRemote.setConfig(it) }, object : TdRemoteConfig.RemoteFetchListener {
                override fun onRemoteFetchCompleted(successful: Boolean) { done = true }
            })
        waitUntil("the remote config") { done }
    }

    /** Lets the main looper run while requests and database reads finish on their threads. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** The product titles a product list shows, in order: each row bound as the list binds it. */
    fun productNames(list: RecyclerView): List<String> {
        val adapter = list.adapter as VerticalProductListAdapter
        return (0 until adapter.itemCount).map {
            val row = adapter.createViewHolder(list, adapter.getItemViewType(it))
            adapter.bindViewHolder(row, it)
            row.itemView.findViewById<TextView>(R.id.product_title).text.toString()
        }
    }
}
