package app.camera.capture

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import d0.d1_2
import d0.i0_2
import p0.q0
import p0.t0_2
import app.camerax.support.g2_2
import app.camerax.support.k_2
import app.camerax.support.l_2
import app.camerax.support.n3_2
import app.camerax.support.o0_2
import app.camerax.support.y_2
import z6.b0_2

// 处理手电筒状态的拍照处理器
class TorchAwareCaptureProcessor(
    torchContext: k_2,
    handler: a6.a_2,
    capturePipeline: n3_2,
    session: g2_2
) : l_2 {

    companion object {
        /**
         * True when the quirk lookup returns non-null; evaluated once for the class.
         */
        val COMPATIBLE: Boolean = w.b_2.a().b(TorchIsClosedAfterImageCapturingQuirk::class.java) != null
    }

    val handler = handler
    val capturePipeline = capturePipeline
    val session = session
    val torchControl = b6.i_2(b_2(torchContext, 0))
    val torchEnabled = b6.i_2(d1_2(11, this))

    override fun a(value: Int) {
        (torchEnabled.value as o0_2).l = value
    }

    override fun c(first: Int, second: Int): y_2 {
        return y_2(torchEnabled.value as o0_2, first, second)
    }

    override suspend fun b(list: List<q0>, mode: Int, options: t0_2?, variant: Int, flags: Int, extra: Int): List<Int>? {
        var mustTorchEnabled = false
        for (request in list) {
            val torchMode = torchControl.value as Boolean
            var template = request.c
            // Mode 3 with the torch off yields 4; otherwise template -1 or 5 becomes 2 and any
            // other template is kept.
            val flashMode = if (mode == 3 && !torchMode) 4 else if (template != -1 && template != 5) -1 else 2
            if (flashMode != -1) {
                template = flashMode
            }
            // Only the first request resolving to 2 decides the flag, from whether the session
            // value equals 1.
            if (template == 2) {
                val flash = session.e.d() as Int?
                mustTorchEnabled = flash != null && flash == 1
                break
            }
        }

        // Requests are always submitted, whatever the torch check found.
        val value = torchEnabled.value as o0_2
        val results = value.b(list, mode, options, variant, flags, extra)
        // 需要时在拍照请求提交后启动协程处理手电筒状态
        if (mustTorchEnabled) {
            b0_2.r(capturePipeline.e, null, i0_2(results, this, null, 10), 3)
        }
        return results
    }

}
