package app.camera.shutdown

import kotlinx.coroutines.CompletableDeferred

/** A request to a virtual camera: kind, value and code (1 close, 3 report the state); reply gets the camera's answer. */
class CameraRequestMessage(@JvmField val kind: Int, @JvmField val value: Any?, @JvmField val code: Int) {
    @JvmField
    val reply = CompletableDeferred<Any?>()
}
