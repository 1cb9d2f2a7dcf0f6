package app.camerax.support

import p0.q0
import p0.t0_2

/** The plain capture pipeline: flashMode is the flash mode; each submitted request is answered with its template. */
class PlainCapturePipeline : CapturePipeline {
    @JvmField
    var flashMode = 0

    override fun setFlashMode(value: Int) {
        flashMode = value
    }

    override fun resultHandle(first: Int, second: Int): CaptureResultHandle = CaptureResultHandle(this, first, second)

    override suspend fun submit(list: List<q0>, mode: Int, options: t0_2?, variant: Int, flags: Int, extra: Int): List<Int>? {
        return list.map { it.c }
    }
}
