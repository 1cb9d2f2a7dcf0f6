/*
 * Posts a ShutdownSender with the chosen callback name and extras to ShutdownHooks.events.
 */
package app.callbacks

import kotlinx.coroutines.ensureActive
import z6.y_2

// 把回调事件发送到事件流，随后处理所在协程作用域的上下文
class CameraStateDispatcher(private val extras: Map<String, Any>, private val variant: Int) {

    suspend fun dispatch(scope: y_2) {
        // Variant 0 selects onTempUnavailable; any other value selects onUnregistered.
        val callbackName = if (variant == 0) "onTempUnavailable" else "onUnregistered"
        ShutdownHooks.events.a(ShutdownSender(callbackName, extras))
        scope.coroutineContext.ensureActive()
    }
}
