/*
 * Queries a camera provider for front and back cameras and reduces the two checks to one of four
 * availability states. It also reports whether a bound camera has a flash unit.
 */
package com.evderia.thinkdirtyapp.util.camera

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider

internal object CameraUtil {
    /**
     * Both cameras are tested first, so a device with both yields FrontAndBack rather than
     * FrontOnly. A provider may be queried up to four times.
     */
    fun getAvailableCameras(
        processCameraProvider: ProcessCameraProvider
    ) = if (
        hasFrontCamera(processCameraProvider) &&
        hasBackCamera(processCameraProvider)
    ) CamerasAvailable.FrontAndBack
    else if (
        hasFrontCamera(processCameraProvider)
    ) CamerasAvailable.FrontOnly
    else if (
        hasBackCamera(processCameraProvider)
    ) CamerasAvailable.BackOnly
    else CamerasAvailable.None

    private fun hasBackCamera(
        processCameraProvider: ProcessCameraProvider
    ) = processCameraProvider.hasCamera(
        CameraSelector.DEFAULT_BACK_CAMERA
    )

    private fun hasFrontCamera(
        processCameraProvider: ProcessCameraProvider
    ) = processCameraProvider.hasCamera(
        CameraSelector.DEFAULT_FRONT_CAMERA
    )

    fun hasFlashUnit(
        camera: Camera
    ) = camera.cameraInfo.hasFlashUnit()

    internal enum class CamerasAvailable { FrontOnly, BackOnly, FrontAndBack, None }
}
