package com.evderia.thinkdirtyapp.repositories

import com.amazonaws.services.s3.AmazonS3Client
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.product_submission.UserSubmissionResponse
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

/**
 * Product submission: the submission photos go to the S3 bucket under their names, then the form
 * goes to the server.
 */
class ProductSubmissionRepository @Inject constructor(
    val tdRequests: TDRequests,
    val userPrefs: UserPrefs,
    val amazonS3Client: AmazonS3Client
) {

    companion object {
        private const val BUCKET_NAME = "YOUR_S3_BUCKET_NAME"
        /**
         * The trailing slash makes each photo's key "user_submissions/<name>"; a repeated name
         * overwrites the earlier object in the bucket.
         */
        private const val SUBMISSION_FOLDER = "user_submissions/"
    }

    /**
     * Emits inFlight, then success or error. The form is sent only once every photo is uploaded;
     * a failed upload ends the stream with the error item.
     */
    fun submitProduct(fields: Map<String, String>, photos: Map<String, File>): Observable<SubmissionData> {
        // fromAction defers the uploads until subscribe, so nothing is sent when the Observable is
        // only built.
        return Completable.fromAction {
            // putObject blocks, which is why this runs on the io scheduler. The first failing
            // photo throws, skipping the remaining photos and the form.
            photos.forEach { (name, file) -> amazonS3Client.putObject(BUCKET_NAME, SUBMISSION_FOLDER + name, file) }
        }
            .andThen(tdRequests.submitProduct(fields, true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { SubmissionData.success(it) }
            .startWith(SubmissionData.inFlight())
            .onErrorReturn { SubmissionData.error(it) }
    }

    object SubmissionData : BaseResponse<UserSubmissionResponse>() {
        fun inFlight(): SubmissionData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable): SubmissionData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(response: UserSubmissionResponse): SubmissionData {
            state = State.Success
            data = response
            return this
        }
    }
}
