package app.camerax.support

import p0.q0
import p0.t0_2

/** A still-capture pipeline: setFlashMode sets the flash mode, submit submits capture requests, resultHandle gives the result handle at (index, number). */
interface CapturePipeline {
    fun setFlashMode(value: Int)

    fun resultHandle(first: Int, second: Int): CaptureResultHandle

    suspend fun submit(list: List<q0>, mode: Int, options: t0_2?, variant: Int, flags: Int, extra: Int): List<Int>?
}
