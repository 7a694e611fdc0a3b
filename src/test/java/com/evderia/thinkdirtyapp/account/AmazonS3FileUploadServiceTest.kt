package com.evderia.thinkdirtyapp.account

import android.net.Uri
import com.evderia.thinkdirtyapp.services.AmazonS3FileUploadService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AmazonS3FileUploadServiceTest {
    private val env = AccountTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun savedPhotoIsUploadedToTheLocalStandIn() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.filesDir, "image_user_1.jpg").apply { writeBytes(ByteArray(128) { it.toByte() }) }
        val uri = Uri.fromFile(photo)

        AmazonS3FileUploadService.startFileUpload(app, uri, "user_pics/image_user_1.jpg")
        val intent = shadowOf(app).nextStartedService
        Robolectric.buildService(AmazonS3FileUploadService::class.java, intent).create().startCommand(0, 1)

        // The upload runs on the service's own worker thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (env.backend.requests().none { it.endsWith("/user_pics/image_user_1.jpg") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertTrue(env.backend.requests().toString(),
            env.backend.requests().any { it.startsWith("PUT ") && it.endsWith("/user_pics/image_user_1.jpg") })
    }
}
