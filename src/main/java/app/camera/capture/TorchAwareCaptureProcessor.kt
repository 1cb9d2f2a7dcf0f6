/*
 * Wraps a PlainCapturePipeline that is built lazily and forwards flash mode, result handles and
 * submissions to it. Before forwarding a submit, it scans the requests for the first one whose
 * template resolves to 2 and reads the camera state's flash mode. When that flash mode equals 1,
 * it starts extra work on the use-case scope with the results of the submit.
 */
package app.camera.capture

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import d0.d1_2
import d0.i0_2
import p0.q0
import p0.t0_2
import app.camerax.support.UseCaseCameraState
import app.camerax.support.TorchControl
import app.camerax.support.CapturePipeline
import app.camerax.support.UseCaseThreads
import app.camerax.support.PlainCapturePipeline
import app.camerax.support.CaptureResultHandle
import z6.b0_2

// 处理手电筒状态的拍照处理器
class TorchAwareCaptureProcessor(
    torch: TorchControl,
    handler: a6.a_2,
    threads: UseCaseThreads,
    cameraState: UseCaseCameraState
) : CapturePipeline {

    companion object {
        /**
         * True when the quirk lookup returns a non-null entry; it is computed once, when the class
         * loads.
         */
        val COMPATIBLE: Boolean = w.b_2.a().b(TorchIsClosedAfterImageCapturingQuirk::class.java) != null
    }

    val handler = handler
    val threads = threads
    val cameraState = cameraState
    /**
     * Read once on first access and then cached, so every request in a submit sees the same torch
     * value.
     */
    val torchOn = lazy(TorchStateRead(torch, 0))
    val plainPipeline = lazy(d1_2(11, this))

    override fun setFlashMode(value: Int) {
        (plainPipeline.value as PlainCapturePipeline).flashMode = value
    }

    override fun resultHandle(first: Int, second: Int): CaptureResultHandle {
        return CaptureResultHandle(plainPipeline.value as PlainCapturePipeline, first, second)
    }

    override suspend fun submit(list: List<q0>, mode: Int, options: t0_2?, variant: Int, flags: Int, extra: Int): List<Int>? {
        var mustTorchEnabled = false
        for (request in list) {
            val torchMode = torchOn.value as Boolean
            var template = request.c
            // Mode 3 with the torch off gives 4. Otherwise a template of -1 or 5 gives 2, and any
            // other template, for example 1, is kept as it is.
            val flashMode = if (mode == 3 && !torchMode) 4 else if (template != -1 && template != 5) -1 else 2
            if (flashMode != -1) {
                template = flashMode
            }
            // Only the first request resolving to 2 decides the flag, from whether the camera
            // state's flash mode equals 1.
            if (template == 2) {
                val flash = cameraState.flashMode.get() as Int?
                mustTorchEnabled = flash != null && flash == 1
                break
            }
        }

        val value = plainPipeline.value as PlainCapturePipeline
        val results = value.submit(list, mode, options, variant, flags, extra)
        // 需要时在拍照请求提交后启动协程处理手电筒状态
        if (mustTorchEnabled) {
            b0_2.r(threads.scope, null, i0_2(results, this, null, 10), 3)
        }
        return results
    }

}
