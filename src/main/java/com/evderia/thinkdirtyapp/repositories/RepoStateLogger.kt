/*
 * Reports the success or failure of a named request to analytics for each repository state it
 * receives.
 */
package com.evderia.thinkdirtyapp.repositories

import com.evderia.thinkdirtyapp.model.BaseRepoData
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import io.reactivex.functions.Consumer

abstract class RepoStateLogger(private val analytics: Analytics, private val requestName: String): Consumer<BaseRepoData<*>> {
    override fun accept(data: BaseRepoData<*>) {
        // In-flight and any other state log nothing.
        if (data.state == BaseRepoData.State.SUCCESS) {
            analytics.logRequestSuccess(requestName)
        }
        else if (data.state == BaseRepoData.State.ERROR) {
            analytics.logRequestError(requestName, data.error)
        }
    }
}
