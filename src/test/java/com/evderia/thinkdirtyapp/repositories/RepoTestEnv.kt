package com.evderia.thinkdirtyapp.repositories

import android.content.Context
import backend.BackendServer
import com.evderia.thinkdirtyapp.api.MLRequests
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.DbModule
import com.evderia.thinkdirtyapp.di.DbModule_ProvideBriteDatabaseFactory
import com.evderia.thinkdirtyapp.di.DbModule_ProvideSQLiteOpenHelperFactory
import com.evderia.thinkdirtyapp.di.DbModule_ProvideSqlBriteFactory
import com.evderia.thinkdirtyapp.di.api.ApiInterceptor
import com.evderia.thinkdirtyapp.di.api.ApiModule
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideMLApiFactory
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideOkHttpClientFactory
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideRetrofitFactory
import com.evderia.thinkdirtyapp.di.api.ApiModule_ProvideTdApiNewFactory
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment

/**
 * What the app's graph gives a repository, built through the same modules and factories: the
 * database from DbModule (DbCallback creating the tables), TDRequests on a Retrofit client whose
 * base URLs are the local backend stand-in (the app.api.baseUrl and app.ml.baseUrl settings), and the two preference
 * files. Firebase is initialised as the app's provider does. Rx work runs on the calling thread.
 */
class RepoTestEnv {
    val context: Context = RuntimeEnvironment.getApplication()
    val backend: BackendServer = BackendServer.start()
    val gson = Gson()
    val tdPrefs = TdPrefs(context.getSharedPreferences("evdeRiaPreferences", Context.MODE_PRIVATE))
    val userPrefs = UserPrefs(context.getSharedPreferences("evdeRiaUser", Context.MODE_PRIVATE))
    val analytics = Analytics(FirebaseAnalytics.getInstance(context))
    val db: BriteDatabase
    val requests: TDRequests
    val mlRequests: MLRequests

    init {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        System.setProperty("app.api.baseUrl", backend.baseUrl())
        System.setProperty("app.ml.baseUrl", backend.mlBaseUrl())
        val dbModule = DbModule()
        db = DbModule_ProvideBriteDatabaseFactory.proxyProvideBriteDatabase(
            dbModule,
            DbModule_ProvideSqlBriteFactory.proxyProvideSqlBrite(dbModule),
            DbModule_ProvideSQLiteOpenHelperFactory.proxyProvideSQLiteOpenHelper(dbModule, context)
        )
        val apiModule = ApiModule()
        val client = ApiModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(apiModule, ApiInterceptor(userPrefs))
        val retrofit = ApiModule_ProvideRetrofitFactory.proxyProvideRetrofit(apiModule, client, gson, tdPrefs)
        requests = TDRequests(ApiModule_ProvideTdApiNewFactory.proxyProvideTdApiNew(apiModule, retrofit), userPrefs)
        mlRequests = MLRequests(ApiModule_ProvideMLApiFactory.proxyProvideMLApi(apiModule, client, gson))
    }

    /** Signs in a user of the backend's data set, as the sign-in screen leaves the preferences. */
    fun signIn(username: String = "janedoe", password: String = "password123") {
        requests.signInUser(username, password).blockingFirst().toPrefs(userPrefs)
    }

    fun close() {
        db.close()
        backend.stop()
        System.clearProperty("app.api.baseUrl")
        System.clearProperty("app.ml.baseUrl")
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}
