package app.camera.shutdown

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.SendChannel

/** Sends a request to a virtual camera's request channel and waits for the camera's reply. */
object CameraRequestChannel {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun sendAndAwait(channel: Any?, request: CameraRequestMessage, completion: Continuation<Any?>): Any? =
        suspend {
            (channel as SendChannel<Any?>).send(request)
            request.reply.await()
        }.startCoroutineUninterceptedOrReturn(completion)
}
