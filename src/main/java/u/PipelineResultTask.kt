/*
 * Reads the next number and uses it with the fixed index to get a result handle from the owner's
 * capture pipeline.
 */
package u

import app.camerax.support.UseCaseCamera
import app.camerax.support.CapturePipeline

// 先挂起读取一个整数，再向管道请求结果，并交给回调
class PipelineResultTask(
    private val callback: t1.i_2,
    private val owner: UseCaseCamera,
    private val index: Int,
    private val source: NumberSource
) {

    suspend fun execute() {
        // A value that is not a Number fails the cast, and toInt truncates any fraction.
        val count = (source.numbers.next() as Number).toInt()
        val result = (owner.capturePipeline.value as CapturePipeline).resultHandle(index, count)
        callback.a(result)
    }
}
