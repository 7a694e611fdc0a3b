/*
 * Reports a view of one blog post to the server as a Completable, logging the outcome to
 * analytics. The subscription is kept in sub so that clear() can cancel a pending report.
 */
package com.evderia.thinkdirtyapp.repositories.homeScreenSections

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class TrackBlogPostRepository @Inject constructor(
    requests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics
) : BaseRepository(requests, userPrefs, analytics){

    private val requestName = "track_blog_post"
    private var sub: Disposable? = null

    override fun clear() {
        sub?.dispose()
    }

    fun trackBlogPost(blogPostItemId: Long) : Completable = requests.trackBlogPostView(blogPostItemId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            sub = it
        }
        .onErrorResumeNext {
            // Logs the failure, drops the stored subscription, and re-emits the same error, so
            // callers still see it.
            analytics.logRequestError(
                requestName,
                it.message
            )
            sub = null
            Completable.error(it)
        }
        .doOnComplete {
            // Only success is logged here. sub stays set after completion.
            analytics.logRequestSuccess(requestName)
        }
}
