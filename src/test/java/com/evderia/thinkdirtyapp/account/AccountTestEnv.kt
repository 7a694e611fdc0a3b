package com.evderia.thinkdirtyapp.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.util.RemoteConfig.FirebaseRemote
import com.evderia.thinkdirtyapp.util.firebase.TdRemoteConfig
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.PicassoProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in with the app pointed at it (the app.api.baseUrl setting), and Rx work run
 * on the calling thread so a tap's request has its answer on screen when the tap returns.
 */
class AccountTestEnv {
    val backend: BackendServer = BackendServer.start()

    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        System.setProperty("app.api.baseUrl", backend.baseUrl())
        System.setProperty("app.ml.baseUrl", backend.mlBaseUrl())
        // Robolectric starts no content provider by itself: the libraries' init providers are
        // started here as a device starts them. Facebook's background work is dropped first, so
        // nothing is sent to Facebook.
        FacebookSdk.setExecutor { }
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // FileProvider keeps each authority's folders in a static cache, which would still name an
        // earlier test's files folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The settings the splash screen stores from the remote config before any other screen.
        val app = RuntimeEnvironment.getApplication()
        TdRemoteConfig.saveRemoteConfigValues(TdPrefs(app.getSharedPreferences("evdeRiaPreferences", 0)),
            FirebaseRemoteConfig.getInstance().also { FirebaseRemote.setConfig(it) },
            object : TdRemoteConfig.RemoteFetchListener {
                override fun onRemoteFetchCompleted(successful: Boolean) {}
            })
        idle()
    }

    /** Signs in through the sign-in screen, as a user would, and returns that screen. */
    fun signIn(username: String = "janedoe", password: String = "password123"): SignInOptionsActivity {
        val activity = Robolectric.buildActivity(SignInOptionsActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.username_email).text = username
        activity.findViewById<TextView>(R.id.password).text = password
        val button = activity.findViewById<View>(R.id.sign_in_btn)
        button.performClick()
        // A refused sign-in enables the button again; an accepted one goes on to the next screen.
        idleUntil { button.isEnabled || shadowOf(activity).peekNextStartedActivity() != null }
        return activity
    }

    fun close() {
        backend.stop()
        System.clearProperty("app.api.baseUrl")
        System.clearProperty("app.ml.baseUrl")
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Runs the main looper until the condition holds (or five seconds pass): Play services answer
 * from their own thread, so their result reaches the main looper a little later.
 */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5_000
    idle()
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        idle()
    }
}

/** The next screen the activity started and no call here has taken yet, or null. */
fun Activity.startedIntent(): Intent? = shadowOf(this).nextStartedActivity

/** Whether some view of the activity's windows shows this text (snackbars included). */
fun FragmentActivity.shows(text: String): Boolean = window.decorView.hasText(text)

fun View.hasText(text: String): Boolean = when {
    this is TextView && this.text?.toString()?.contains(text) == true && isShown -> true
    this is ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(text) }
    else -> false
}

/** The row at this position, after laying the list out on a phone-sized area. */
fun RecyclerView.itemAt(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
