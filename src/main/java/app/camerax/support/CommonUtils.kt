@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.camerax.support

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ImageWriter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import app.callbacks.AttachResult
import app.camera.compat.ImageWriterCompat
import app.camera.format.ImageFormatHolder
import app.camera.imagewriter.ImageWriterListener
import app.camera.shutdown.CameraShutdownCoroutine
import app.camera.util.StateUtils
import app.camerax.pigeon.ApiSetup
import app.camerax.pigeon.CharacteristicsHandler
import app.camerax.pigeon.RecordingHandler
import app.codec.MessageCodecStub
import app.completion.CompletionAdapter
import app.core.PigeonRequest
import app.coroutines.Awaitable
import app.coroutines.AwaitableJob
import app.coroutines.CoroutineJob
import app.errors.Failures
import app.futures.CallbackBridge
import app.futures.CompletableHolder
import app.futures.CompleterValue
import app.futures.ResultHandler
import app.os.ParcelableCompat
import app.rollback.RollbackException
import app.rollback.Rollbackable
import app.text.Strings
import app.validation.Checks
import com.google.common.util.concurrent.ListenableFuture
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.withTimeoutOrNull
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class CommonUtils : ResultHandler {

    companion object {

        @JvmStatic
        fun addContext(e: CoroutineContext.Element, g: CoroutineContext): CoroutineContext {
            // With an empty context the element alone is the result.
            if (g == EmptyCoroutineContext) {
                return e
            }
            // Elements of g are added on top of e, so any key present in both ends with g's
            // element.
            return g.fold<CoroutineContext>(e) { acc, element -> acc + element }
        }

        @JvmStatic
        fun bindCompletion(e0: Awaitable, q: AwaitableJob) {
            val d = CompletionAdapter(e0, 3, q)
            (e0 as CoroutineJob).invokeOnCompletion(d)
        }

        @JvmStatic
        fun setUpCameraCharacteristicsHandlers(f: BinaryMessenger, c: ApiSetup?) {
            // With no ApiSetup a stub codec is used, and every channel below gets a null handler,
            // which unregisters it.
            val m: MessageCodec<Any?> = if (c != null) c.registrar.getCodec() else MessageCodecStub(1)
            val m1 = PigeonRequest(
                f,
                "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.infoSupportedHardwareLevel",
                m,
                29,
                false
            )
            if (c != null) {
                // The integer picks which characteristic this handler answers: 0, 1 and 2 match
                // the three channels in order.
                m1.setMessageHandler(CharacteristicsHandler(c, 0))
            } else {
                m1.setMessageHandler(null)
            }
            val m3 = PigeonRequest(
                f,
                "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.sensorOrientation",
                m,
                29,
                false
            )
            if (c != null) {
                m3.setMessageHandler(CharacteristicsHandler(c, 1))
            } else {
                m3.setMessageHandler(null)
            }
            val m4 = PigeonRequest(
                f,
                "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.controlAvailableVideoStabilizationModes",
                m,
                29,
                false
            )
            if (c != null) {
                m4.setMessageHandler(CharacteristicsHandler(c, 2))
                return
            }
            m4.setMessageHandler(null)
        }

        @JvmStatic
        fun setUpPendingRecordingHandlers(f: BinaryMessenger, c: ApiSetup?) {
            val m: MessageCodec<Any?> = if (c != null) c.registrar.getCodec() else MessageCodecStub(1)
            val m1 = PigeonRequest(
                f,
                "dev.flutter.pigeon.camera_android_camerax.PendingRecording.withAudioEnabled",
                m,
                29,
                false
            )
            if (c != null) {
                // The integer picks the recording call: 0 audio, 1 persistent, 2 start, matching
                // the channel names.
                m1.setMessageHandler(RecordingHandler(c, 0))
            } else {
                m1.setMessageHandler(null)
            }
            val m3 = PigeonRequest(
                f,
                "dev.flutter.pigeon.camera_android_camerax.PendingRecording.asPersistentRecording",
                m,
                29,
                false
            )
            if (c != null) {
                m3.setMessageHandler(RecordingHandler(c, 1))
            } else {
                m3.setMessageHandler(null)
            }
            val m4 = PigeonRequest(
                f,
                "dev.flutter.pigeon.camera_android_camerax.PendingRecording.start",
                m,
                29,
                false
            )
            if (c != null) {
                m4.setMessageHandler(RecordingHandler(c, 2))
                return
            }
            m4.setMessageHandler(null)
        }

        @JvmStatic
        fun xorBuffers(buffer: ByteBuffer, buffer1: ByteBuffer, buffer2: ByteBuffer, i: Int) {
            // All bounds are checked before any write, so a bad length leaves every buffer
            // position untouched.
            if (i >= 0 && buffer1.remaining() >= i && buffer2.remaining() >= i && buffer.remaining() >= i) {
                for (i1 in 0 until i) {
                    // Each step advances all three buffers by one byte.
                    buffer.put((buffer1.get().toInt() xor buffer2.get().toInt()).toByte())
                }
                return
            }
            Checks.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }

        @JvmStatic
        fun xorBytesWithOffset(bs: ByteArray, i: Int, bs1: ByteArray, i1: Int): ByteArray? {
            // The offset applies only to bs; bs1 is read from 0. For example bs of size 6, offset
            // 2 and length 4 reads bs[2..5] against bs1[0..3].
            if (i1 >= 0 && bs.size - i1 >= i && bs1.size - i1 >= 0) {
                val bs2 = ByteArray(i1)
                for (i2 in 0 until i1) {
                    bs2[i2] = (bs[i2 + i].toInt() xor bs1[i2].toInt()).toByte()
                }
                return bs2
            }
            Checks.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            return null
        }

        @JvmStatic
        fun xorBytes(bs: ByteArray, bs1: ByteArray): ByteArray? {
            // For example [1, 2] xor [3, 1] gives [2, 3].
            if (bs.size == bs1.size) {
                return xorBytesWithOffset(bs, 0, bs1, bs.size)
            }
            Checks.fail("The lengths of x and y should match.")
            return null
        }

        // Capacity -2 is buffered, -1 conflated, 0 rendezvous; bits 2 and 4 of i1 select the defaults.
        @JvmStatic
        fun createChannel(i: Int, a: BufferOverflow?, l: ((Any?) -> Unit)?, i1: Int): BufferedChannel<Any?>? {
            var overflow = a
            var onUndelivered = l
            // Bit 2 forces SUSPEND, which overrides any overflow passed in.
            if (i1 and 2 != 0) {
                overflow = BufferOverflow.SUSPEND
            }
            if (i1 and 4 != 0) {
                onUndelivered = null
            }
            if (i != -2) {
                if (i != -1) {
                    if (i != 0) {
                        if (i != Int.MAX_VALUE) {
                            // With a finite capacity and a non-suspending overflow, the overflow
                            // policy must be non-null or the assertion throws.
                            if (overflow == BufferOverflow.SUSPEND) {
                                return BufferedChannel(i, onUndelivered)
                            }
                            return ConflatedBufferedChannel(i, overflow!!, onUndelivered)
                        }
                        // Int.MAX_VALUE is unbounded, so the overflow policy plays no role.
                        return BufferedChannel(Int.MAX_VALUE, onUndelivered)
                    }
                    if (overflow == BufferOverflow.SUSPEND) {
                        return BufferedChannel(0, onUndelivered)
                    }
                    // A rendezvous channel that must not suspend keeps one slot so the overflow
                    // policy has something to drop.
                    return ConflatedBufferedChannel(1, overflow!!, onUndelivered)
                }
                if (overflow == BufferOverflow.SUSPEND) {
                    // Conflated keeps only the newest value by dropping the oldest.
                    return ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, onUndelivered)
                }
                Checks.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                return null
            }
            if (overflow == BufferOverflow.SUSPEND) {
                // The default-capacity case becomes a conflated single slot when the overflow
                // policy does not suspend.
                return BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY, onUndelivered)
            }
            return ConflatedBufferedChannel(1, overflow!!, onUndelivered)
        }

        @JvmStatic
        fun appendValue(builder: StringBuilder, o: Any?, l: ((Any?) -> CharSequence)?) {
            // A transform, when given, takes precedence over every type check below.
            if (l != null) {
                builder.append(l(o))
                return
            }
            // A null value is appended through the CharSequence overload, which writes "null".
            if (o == null || o is CharSequence) {
                builder.append(o as CharSequence?)
                return
            }
            if (o is Char) {
                builder.append(o)
                return
            }
            builder.append(o.toString())
        }

        @JvmStatic
        fun applyExifOrientation(bitmap: Bitmap?, i: Int): Bitmap? {
            if (bitmap != null) {
                when (i) {
                    1, 3, 6, 8 -> {}
                    2, 4, 5, 7 -> {
                        val width = bitmap.width
                        val height = bitmap.height
                        val matrix = Matrix()
                        if (i != 2) {
                            if (i != 7) {
                                if (i != 4) {
                                    if (i != 5) {
                                        return bitmap
                                    }
                                    matrix.setScale(1.0f, -1.0f, width / 2.0f, height / 2.0f)
                                } else {
                                    matrix.setScale(1.0f, -1.0f, width / 2.0f, height / 2.0f)
                                }
                            } else {
                                matrix.setScale(-1.0f, 1.0f, width / 2.0f, height / 2.0f)
                            }
                        } else {
                            matrix.setScale(-1.0f, 1.0f, width / 2.0f, height / 2.0f)
                        }
                        val bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                        // The source is recycled only when a new bitmap came back, since
                        // createBitmap can return the source itself.
                        if (bitmap1 != bitmap) {
                            bitmap.recycle()
                        }
                        return bitmap1
                    }
                    else -> {
                        Log.e("ImageUtils", "Unknown EXIF orientation: $i")
                        return bitmap
                    }
                }
            }
            return bitmap
        }

        @JvmStatic
        fun asListenableFuture(q: AwaitableJob): ListenableFuture<*> {
            val i = CompletableHolder()
            i.value = CompleterValue()
            val l = CallbackBridge(i)
            i.future = l
            i.tag = StateUtils::class.java
            try {
                // If registering the completion callback throws, the failure is delivered through
                // the returned future instead of being thrown.
                q.invokeOnCompletion(CompletionAdapter(i, 4, q))
                i.tag = "Deferred.asListenableFuture"
                return l
            } catch (e1: Exception) {
                l.completeExceptionally(e1)
                return l
            }
        }

        @JvmStatic
        suspend fun awaitDelayThenCheck(e0: Awaitable, l1: Long): Boolean {
            // False on timeout, and also when the block itself finishes with null.
            return withTimeoutOrNull(l1, CameraShutdownCoroutine(e0, null, 12) as suspend CoroutineScope.() -> Any?) != null
        }

        @JvmStatic
        fun checkFromToIndex(i: Int, i1: Int, i2: Int) {
            // For example from 2, to 5 with size 5 passes; from -1 or to 6 throws
            // IndexOutOfBoundsException.
            if (i < 0 || i1 > i2) {
                throw IndexOutOfBoundsException("fromIndex: $i, toIndex: $i1, size: $i2")
            }
            if (i <= i1) {
                return
            }
            // Reached only when both ends are in range but reversed.
            Checks.fail(Strings.concat("fromIndex: ", i, " > toIndex: ", i1))
        }

        @JvmStatic
        fun concatBytes(vararg bs: ByteArray): ByteArray? {
            var i = 0
            for (bs1 in bs) {
                // Checked before adding so the running total cannot overflow Int.
                if (i > Int.MAX_VALUE - bs1.size) {
                    Failures.limitError("exceeded size limit")
                    return null
                }
                i += bs1.size
            }
            // For example inputs of sizes 3 and 5 give 8 bytes, the second copied at offset 3.
            val bs1 = ByteArray(i)
            var i1 = 0
            for (bs2 in bs) {
                System.arraycopy(bs2, 0, bs1, i1, bs2.size)
                i1 += bs2.size
            }
            return bs1
        }

        @JvmStatic
        fun createImageWriter(surface: Surface, i: Int, n1: ImageFormatHolder, handler: Handler): ImageWriterListener {
            val i1 = Build.VERSION.SDK_INT
            val a1 = n1.format
            val writer: ImageWriter
            // The format-taking ImageWriter factory exists only from API 29; older releases fall
            // back to the surface's own format.
            if (i1 >= 29) {
                writer = ImageWriterCompat.newInstance(a1, surface)
            } else {
                Log.w(
                    "CXCP",
                    "Ignoring format (" + ImageFormatHolder.formatName(a1) + ") for " + "Input-" + i + ". Android " + i1 +
                            " does not support creating ImageWriters with formats. This may lead to unexpected behaviors."
                )
                // Older releases get a writer holding at most one image.
                writer = ImageWriter.newInstance(surface, 1)
            }
            val b = ImageWriterListener(writer, i)
            // Release callbacks run on the given handler's thread.
            writer.setOnImageReleasedListener(b, handler)
            return b
        }

        @JvmStatic
        fun getMainSingleton(): t0.a_2 {
            // Double-checked creation: the re-check inside the lock keeps two racing callers from
            // building two instances.
            t0.a_2.h?.let { return it }
            synchronized(t0.a_2::class.java) {
                if (t0.a_2.h == null) {
                    t0.a_2.h = t0.a_2()
                }
            }
            return t0.a_2.h!!
        }

        @JvmStatic
        fun describeCaptureFlags(i: Int): String {
            val list = ArrayList<String>()
            // The order of names is fixed; for example 5 gives "IMAGE_CAPTURE|PREVIEW" and 0 gives
            // an empty string.
            if (i and 4 != 0) {
                list.add("IMAGE_CAPTURE")
            }
            if (i and 1 != 0) {
                list.add("PREVIEW")
            }
            if (i and 2 != 0) {
                list.add("VIDEO_CAPTURE")
            }
            return list.joinToString("|")
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, s: String, c: Class<*>): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                return ParcelableCompat.getParcelable(bundle, s, c)
            }
            // On older releases the untyped read is checked here, so a value of another type
            // yields null instead of a ClassCastException.
            val parcelable = bundle.getParcelable<android.os.Parcelable>(s)
            if (c.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        @JvmStatic
        fun getSharedSingleton(): t0.e_2 {
            t0.e_2.j?.let { return it }
            synchronized(t0.e_2::class.java) {
                if (t0.e_2.j == null) {
                    t0.e_2.j = t0.e_2()
                }
            }
            return t0.e_2.j!!
        }

        @JvmStatic
        fun invokeAllWithRollback(list: List<Rollbackable>) {
            // The do-while below reads index 0 first, so an empty list must return before it.
            if (list.isEmpty()) {
                return
            }
            var i = 0
            try {
                do {
                    list[i].perform()
                    i++
                } while (i < list.size)
            } catch (x0: RollbackException) {
                // i still points at the failed item, which is not rolled back; the ones that
                // succeeded are undone in reverse order.
                i--
                while (i >= 0) {
                    list[i].rollback()
                    i--
                }
                // Only RollbackException triggers the rollback; any other exception leaves
                // completed steps in place.
                throw x0
            }
        }

        @JvmStatic
        fun getDefaultSingleton(): t0.f_2 {
            t0.f_2.j?.let { return it }
            synchronized(t0.f_2::class.java) {
                if (t0.f_2.j == null) {
                    t0.f_2.j = t0.f_2(0)
                }
            }
            return t0.f_2.j!!
        }

        @JvmStatic
        fun isBluStudioX10(): Boolean {
            // A match on either manufacturer or brand is enough; the model must then match
            // exactly, ignoring case.
            if (!Build.MANUFACTURER.equals("Blu", ignoreCase = true)) {
                if (!Build.BRAND.equals("Blu", ignoreCase = true)) {
                    return false
                }
            }
            return "studio x10".equals(Build.MODEL, ignoreCase = true)
        }

        @JvmStatic
        fun isItelW6004(): Boolean {
            if (!Build.MANUFACTURER.equals("Itel", ignoreCase = true)) {
                if (!Build.BRAND.equals("Itel", ignoreCase = true)) {
                    return false
                }
            }
            return "itel w6004".equals(Build.MODEL, ignoreCase = true)
        }

        @JvmStatic
        fun isMotoE13(): Boolean {
            if (!Build.MANUFACTURER.equals("Motorola", ignoreCase = true)) {
                if (!Build.BRAND.equals("Motorola", ignoreCase = true)) {
                    return false
                }
            }
            return "moto e13".equals(Build.MODEL, ignoreCase = true)
        }

        @JvmStatic
        fun isPositivoTwist2Pro(): Boolean {
            if (!Build.MANUFACTURER.equals("Positivo", ignoreCase = true)) {
                if (!Build.BRAND.equals("Positivo", ignoreCase = true)) {
                    return false
                }
            }
            return "twist 2 pro".equals(Build.MODEL, ignoreCase = true)
        }

        @JvmStatic
        fun isSamsungSMA536(): Boolean {
            if (!Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {
                if (!Build.BRAND.equals("Samsung", ignoreCase = true)) {
                    return false
                }
            }
            return Build.MODEL.startsWith("SM-A536", false)
        }

        @JvmStatic
        fun isSamsungGta8(): Boolean {
            if (!Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {
                if (!Build.BRAND.equals("Samsung", ignoreCase = true)) {
                    return false
                }
            }
            // This check uses the device name, not the model, and accepts both the base and wifi
            // variants.
            val s1 = Build.DEVICE
            return "gta8".equals(s1, ignoreCase = true) || "gta8wifi".equals(s1, ignoreCase = true)
        }

        @JvmStatic
        fun isVivo1805(): Boolean {
            if (!Build.MANUFACTURER.equals("Vivo", ignoreCase = true)) {
                if (!Build.BRAND.equals("Vivo", ignoreCase = true)) {
                    return false
                }
            }
            return "vivo 1805".equals(Build.MODEL, ignoreCase = true)
        }

        @JvmStatic
        fun getMainHandlerDispatcher(): t0.d_2 {
            t0.g_2.a?.let { return it }
            synchronized(t0.g_2::class.java) {
                if (t0.g_2.a == null) {
                    // The dispatcher is bound to the main looper, so everything posted through it
                    // runs on the UI thread.
                    t0.g_2.a = t0.d_2(Handler(Looper.getMainLooper()))
                }
            }
            return t0.g_2.a!!
        }

        @JvmStatic
        fun onTextEvent(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }
    }

    open fun onMessage(i: Int, sequence: CharSequence) {
    }

    open fun onAttached(q: AttachResult) {
    }
}
