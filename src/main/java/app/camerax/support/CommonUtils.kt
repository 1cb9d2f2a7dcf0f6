/*
 * Static helpers for a camera plugin. They bind Flutter message channels for camera
 * characteristics and pending recordings to an API object, and xor or join byte data. They also
 * build coroutine channels from a capacity code, mirror bitmaps by EXIF orientation, bridge
 * awaitable jobs to futures and timeouts, and match device models. Other helpers run steps in
 * order with rollback. The helpers do not call one another, except that xorBytes delegates to
 * xorBytesWithOffset. Shared state exists only in the static singleton fields, and each getter
 * fills its field lazily under that class's lock. The abstract class itself adds two empty
 * overridable hooks to ResultHandler.
 */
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
        fun addContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            // With an empty context the fold would only return element, so the walk is skipped.
            if (context == EmptyCoroutineContext) {
                return element
            }
            // Elements of context are added on top of element, so any key present in both ends
            // with context's element.
            return context.fold<CoroutineContext>(element) { acc, item -> acc + item }
        }

        /**
         * Links deferred to job by registering a CompletionAdapter built in mode 3 as a completion
         * handler on deferred. deferred must also be a CoroutineJob, or the cast throws
         * ClassCastException.
         */
        @JvmStatic
        fun bindCompletion(deferred: Awaitable, job: AwaitableJob) {
            val handler = CompletionAdapter(deferred, 3, job)
            (deferred as CoroutineJob).invokeOnCompletion(handler)
        }

        /**
         * Registers CharacteristicsHandlers on three channels when api is present, or sets a null
         * handler on each when api is null. All three share one codec: the api registrar's codec,
         * or MessageCodecStub(1) without an api. The handler's second argument, 0 to 2, differs
         * per channel, so one handler class serves all three.
         */
        @JvmStatic
        fun setUpCameraCharacteristicsHandlers(messenger: BinaryMessenger, api: ApiSetup?) {
            val codec: MessageCodec<Any?> = if (api != null) api.registrar.getCodec() else MessageCodecStub(1)
            val hardwareLevelChannel = PigeonRequest(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.infoSupportedHardwareLevel",
                codec,
                29,
                false
            )
            if (api != null) {
                hardwareLevelChannel.setMessageHandler(CharacteristicsHandler(api, 0))
            } else {
                hardwareLevelChannel.setMessageHandler(null)
            }
            val sensorOrientationChannel = PigeonRequest(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.sensorOrientation",
                codec,
                29,
                false
            )
            if (api != null) {
                sensorOrientationChannel.setMessageHandler(CharacteristicsHandler(api, 1))
            } else {
                sensorOrientationChannel.setMessageHandler(null)
            }
            val stabilizationModesChannel = PigeonRequest(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.controlAvailableVideoStabilizationModes",
                codec,
                29,
                false
            )
            // Only the last channel returns early, so the trailing null assignment runs just on
            // the no-api path.
            if (api != null) {
                stabilizationModesChannel.setMessageHandler(CharacteristicsHandler(api, 2))
                return
            }
            stabilizationModesChannel.setMessageHandler(null)
        }

        /**
         * Same pattern as the characteristics setup, for withAudioEnabled, asPersistentRecording
         * and start, with RecordingHandler indices 0, 1 and 2.
         */
        @JvmStatic
        fun setUpPendingRecordingHandlers(messenger: BinaryMessenger, api: ApiSetup?) {
            val codec: MessageCodec<Any?> = if (api != null) api.registrar.getCodec() else MessageCodecStub(1)
            val withAudioChannel = PigeonRequest(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.PendingRecording.withAudioEnabled",
                codec,
                29,
                false
            )
            if (api != null) {
                withAudioChannel.setMessageHandler(RecordingHandler(api, 0))
            } else {
                withAudioChannel.setMessageHandler(null)
            }
            val persistentChannel = PigeonRequest(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.PendingRecording.asPersistentRecording",
                codec,
                29,
                false
            )
            if (api != null) {
                persistentChannel.setMessageHandler(RecordingHandler(api, 1))
            } else {
                persistentChannel.setMessageHandler(null)
            }
            val startChannel = PigeonRequest(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.PendingRecording.start",
                codec,
                29,
                false
            )
            if (api != null) {
                startChannel.setMessageHandler(RecordingHandler(api, 2))
                return
            }
            startChannel.setMessageHandler(null)
        }

        /**
         * Reads x and y from their current positions and writes into output, so all three buffers
         * advance by length. For example, if x and y each hold 4 remaining bytes and length is 3,
         * one byte stays unread in each.
         */
        @JvmStatic
        fun xorBuffers(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
            // Every buffer needs at least length bytes remaining, and length must be non-negative,
            // before any byte is read or written.
            if (length >= 0 && x.remaining() >= length && y.remaining() >= length && output.remaining() >= length) {
                for (index in 0 until length) {
                    output.put((x.get().toInt() xor y.get().toInt()).toByte())
                }
                return
            }
            Checks.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }

        @JvmStatic
        fun xorBytesWithOffset(x: ByteArray, offset: Int, y: ByteArray, length: Int): ByteArray? {
            // The offset applies only to x; y is read from 0. For example x of size 6, offset
            // 2 and length 4 reads x[2..5] against y[0..3].
            if (length >= 0 && x.size - length >= offset && y.size - length >= 0) {
                // Each result byte is x[offset + i] xor y[i]; for example 0x0F xor 0xF0 gives
                // 0xFF.
                val result = ByteArray(length)
                for (index in 0 until length) {
                    result[index] = (x[index + offset].toInt() xor y[index].toInt()).toByte()
                }
                return result
            }
            Checks.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            return null
        }

        /**
         * Requires equal sizes, then xors the whole arrays with offset 0.
         */
        @JvmStatic
        fun xorBytes(x: ByteArray, y: ByteArray): ByteArray? {
            if (x.size == y.size) {
                return xorBytesWithOffset(x, 0, y, x.size)
            }
            Checks.fail("The lengths of x and y should match.")
            return null
        }

        // Capacity -2 is buffered, -1 conflated, 0 rendezvous; bits 2 and 4 of defaultsMask select
        // the defaults.
        @JvmStatic
        fun createChannel(capacity: Int, requestedOverflow: BufferOverflow?, onUndeliveredElement: ((Any?) -> Unit)?, defaultsMask: Int): BufferedChannel<Any?>? {
            var overflow = requestedOverflow
            var onUndelivered = onUndeliveredElement
            // A set default bit overrides whatever the caller passed for that parameter.
            if (defaultsMask and 2 != 0) {
                overflow = BufferOverflow.SUSPEND
            }
            if (defaultsMask and 4 != 0) {
                onUndelivered = null
            }
            // A positive capacity other than Int.MAX_VALUE keeps its size. Capacity 5 with SUSPEND
            // becomes BufferedChannel(5), and with DROP_OLDEST it becomes
            // ConflatedBufferedChannel(5, DROP_OLDEST).
            if (capacity != -2) {
                if (capacity != -1) {
                    if (capacity != 0) {
                        if (capacity != Int.MAX_VALUE) {
                            if (overflow == BufferOverflow.SUSPEND) {
                                return BufferedChannel(capacity, onUndelivered)
                            }
                            return ConflatedBufferedChannel(capacity, overflow!!, onUndelivered)
                        }
                        // Int.MAX_VALUE gets an unbounded BufferedChannel, and the overflow policy
                        // is not used.
                        return BufferedChannel(Int.MAX_VALUE, onUndelivered)
                    }
                    // A rendezvous channel keeps capacity 0 only under SUSPEND. Any other policy
                    // turns it into a one-slot buffer that applies that policy.
                    if (overflow == BufferOverflow.SUSPEND) {
                        return BufferedChannel(0, onUndelivered)
                    }
                    return ConflatedBufferedChannel(1, overflow!!, onUndelivered)
                }
                // Conflated means one slot that drops the oldest element, and it accepts only the
                // default SUSPEND policy.
                if (overflow == BufferOverflow.SUSPEND) {
                    return ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, onUndelivered)
                }
                Checks.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                return null
            }
            // Capacity -2 takes Channel.CHANNEL_DEFAULT_CAPACITY under SUSPEND, and falls back to
            // a one-slot buffer with any other policy.
            if (overflow == BufferOverflow.SUSPEND) {
                return BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY, onUndelivered)
            }
            return ConflatedBufferedChannel(1, overflow!!, onUndelivered)
        }

        /**
         * A non-null transform takes precedence for every value. Without one, null and
         * CharSequence go through the CharSequence overload, so null appends the text "null". A
         * Char is appended as a character rather than its code, and anything else via toString().
         */
        @JvmStatic
        fun appendValue(builder: StringBuilder, value: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                builder.append(transform(value))
                return
            }
            if (value == null || value is CharSequence) {
                builder.append(value as CharSequence?)
                return
            }
            if (value is Char) {
                builder.append(value)
                return
            }
            builder.append(value.toString())
        }

        @JvmStatic
        fun applyExifOrientation(bitmap: Bitmap?, orientation: Int): Bitmap? {
            if (bitmap != null) {
                when (orientation) {
                    // Orientations 1, 3, 6 and 8 are not mirrored here; they fall through and the
                    // input is returned unchanged.
                    1, 3, 6, 8 -> {}
                    2, 4, 5, 7 -> {
                        val width = bitmap.width
                        val height = bitmap.height
                        val matrix = Matrix()
                        // Orientations 2 and 7 scale x by -1, and 4 and 5 scale y by -1. Each
                        // scales about the centre; a 100x60 bitmap pivots at (50, 30).
                        if (orientation != 2) {
                            if (orientation != 7) {
                                if (orientation != 4) {
                                    if (orientation != 5) {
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
                        val transformed = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                        // createBitmap can return the source itself when nothing changes. The
                        // source is recycled only when a new bitmap was made, so callers must use
                        // the returned bitmap and must not touch the input afterwards.
                        if (transformed != bitmap) {
                            bitmap.recycle()
                        }
                        return transformed
                    }
                    else -> {
                        // Values outside 1 to 8 are logged and the bitmap is returned as is.
                        Log.e("ImageUtils", "Unknown EXIF orientation: $orientation")
                        return bitmap
                    }
                }
            }
            return bitmap
        }

        /**
         * Builds a future whose completer is linked to job by a CompletionAdapter in mode 4. The
         * completer's tag holds StateUtils's class until registration succeeds, and then holds the
         * text label.
         */
        @JvmStatic
        fun asListenableFuture(job: AwaitableJob): ListenableFuture<*> {
            val completer = CompletableHolder()
            completer.value = CompleterValue()
            val future = CallbackBridge(completer)
            completer.future = future
            completer.tag = StateUtils::class.java
            try {
                job.invokeOnCompletion(CompletionAdapter(completer, 4, job))
                completer.tag = "Deferred.asListenableFuture"
                return future
            } catch (e: Exception) {
                // If registering the completion handler throws, the exception completes the
                // returned future instead of propagating.
                future.completeExceptionally(e)
                return future
            }
        }

        /**
         * Returns true only when the block built from deferred finishes within timeMillis with a
         * non-null value. A timeout makes withTimeoutOrNull yield null, so the result is false.
         */
        @JvmStatic
        suspend fun awaitDelayThenCheck(deferred: Awaitable, timeMillis: Long): Boolean {
            return withTimeoutOrNull(timeMillis, CameraShutdownCoroutine(deferred, null, 12) as suspend CoroutineScope.() -> Any?) != null
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Range bounds are checked before order. For example (2, 5, size 4) throws
            // IndexOutOfBoundsException, while (3, 2, size 4) passes this check and reaches the
            // order failure below.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex <= toIndex) {
                return
            }
            Checks.fail(Strings.concat("fromIndex: ", fromIndex, " > toIndex: ", toIndex))
        }

        /**
         * Copies the arrays back to back in argument order. With no arguments it returns an empty
         * array.
         */
        @JvmStatic
        fun concatBytes(vararg arrays: ByteArray): ByteArray? {
            var total = 0
            for (array in arrays) {
                // Comparing against Int.MAX_VALUE minus the next size detects overflow before
                // adding. This avoids a wrapped negative total.
                if (total > Int.MAX_VALUE - array.size) {
                    Failures.limitError("exceeded size limit")
                    return null
                }
                total += array.size
            }
            val result = ByteArray(total)
            var offset = 0
            for (array in arrays) {
                System.arraycopy(array, 0, result, offset, array.size)
                offset += array.size
            }
            return result
        }

        /**
         * Creates a writer on surface and attaches an ImageWriterListener built from the writer
         * and inputId. Release callbacks run on handler.
         */
        @JvmStatic
        fun createImageWriter(surface: Surface, inputId: Int, formatHolder: ImageFormatHolder, handler: Handler): ImageWriterListener {
            val sdkInt = Build.VERSION.SDK_INT
            val format = formatHolder.format
            val writer: ImageWriter
            if (sdkInt >= Build.VERSION_CODES.Q) {
                writer = ImageWriterCompat.newInstance(format, surface)
            } else {
                Log.w(
                    "CXCP",
                    "Ignoring format (" + ImageFormatHolder.formatName(format) + ") for " + "Input-" + inputId + ". Android " + sdkInt +
                            " does not support creating ImageWriters with formats. This may lead to unexpected behaviors."
                )
                // Below Android Q the format-less factory is used with maxImages 1, so the writer
                // takes the surface's own format. That is why the requested format is only logged.
                writer = ImageWriter.newInstance(surface, 1)
            }
            val listener = ImageWriterListener(writer, inputId)
            writer.setOnImageReleasedListener(listener, handler)
            return listener
        }

        /**
         * Double-checked lazy creation: a cached instance is returned without locking. Otherwise
         * the field is re-checked under the class monitor, so threads that race past the first
         * check create it once.
         */
        @JvmStatic
        fun getMainSingleton(): t0.a_2 {
            t0.a_2.h?.let { return it }
            synchronized(t0.a_2::class.java) {
                if (t0.a_2.h == null) {
                    t0.a_2.h = t0.a_2()
                }
            }
            return t0.a_2.h!!
        }

        @JvmStatic
        fun describeCaptureFlags(flags: Int): String {
            // Names are added in a fixed order regardless of bit value. Flags 7 give
            // "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", flags 5 give "IMAGE_CAPTURE|PREVIEW", and 0
            // gives an empty string.
            val list = ArrayList<String>()
            if (flags and 4 != 0) {
                list.add("IMAGE_CAPTURE")
            }
            if (flags and 1 != 0) {
                list.add("PREVIEW")
            }
            if (flags and 2 != 0) {
                list.add("VIDEO_CAPTURE")
            }
            return list.joinToString("|")
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String, type: Class<*>): Any? {
            // From API 34 the typed lookup is delegated to ParcelableCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return ParcelableCompat.getParcelable(bundle, key, type)
            }
            val parcelable = bundle.getParcelable<android.os.Parcelable>(key)
            // Older releases read the value untyped and return it only when it is an instance of
            // type. A missing key or a wrong type yields null.
            if (type.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        /**
         * Same double-checked lazy creation as getMainSingleton, on the e_2 class and its j field.
         */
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

        /**
         * Performs each step in list order. When a step throws RollbackException, the steps
         * already performed are rolled back in reverse order and the exception is rethrown. Other
         * exceptions propagate with no rollback.
         */
        @JvmStatic
        fun invokeAllWithRollback(list: List<Rollbackable>) {
            if (list.isEmpty()) {
                return
            }
            var i = 0
            try {
                do {
                    list[i].perform()
                    i++
                } while (i < list.size)
            } catch (e: RollbackException) {
                // The failing step did not complete, so it is skipped. If index 2 of three steps
                // throws, only index 1 and then index 0 roll back.
                i--
                while (i >= 0) {
                    list[i].rollback()
                    i--
                }
                throw e
            }
        }

        /**
         * Same lazy pattern, on the f_2 class and its j field, constructed with argument 0.
         */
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

        /**
         * Matches when either the manufacturer or the brand equals the vendor name, ignoring case,
         * and the model equals the full model name, ignoring case. The checks that follow use the
         * same shape.
         */
        @JvmStatic
        fun isBluStudioX10(): Boolean {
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
            // Unlike the neighbouring checks, the model is matched by prefix and case-sensitively,
            // so any suffix after the base code also matches.
            return Build.MODEL.startsWith("SM-A536", false)
        }

        @JvmStatic
        fun isSamsungGta8(): Boolean {
            if (!Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {
                if (!Build.BRAND.equals("Samsung", ignoreCase = true)) {
                    return false
                }
            }
            // This check tests Build.DEVICE instead of the model and accepts either of two device
            // names.
            val device = Build.DEVICE
            return "gta8".equals(device, ignoreCase = true) || "gta8wifi".equals(device, ignoreCase = true)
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

        /**
         * Same lazy pattern: the instance is built once around a Handler on the main looper and
         * cached in g_2's static field.
         */
        @JvmStatic
        fun getMainHandlerDispatcher(): t0.d_2 {
            t0.g_2.a?.let { return it }
            synchronized(t0.g_2::class.java) {
                if (t0.g_2.a == null) {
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

    /**
     * Empty by default, so subclasses override only the hooks they need.
     */
    open fun onMessage(i: Int, sequence: CharSequence) {
    }

    open fun onAttached(q: AttachResult) {
    }
}
