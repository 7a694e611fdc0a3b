package com.evderia.thinkdirtyapp.repositories

import com.amazonaws.services.s3.AmazonS3Client
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import javax.inject.Inject

/**
 * Product submission: the request client, the user preferences and the S3 client the submission
 * photos go to.
 */
class ProductSubmissionRepository @Inject constructor(
    val tdRequests: TDRequests,
    val userPrefs: UserPrefs,
    val amazonS3Client: AmazonS3Client
)
