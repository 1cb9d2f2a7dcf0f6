/*
 * Exercises the CommonUtils helpers under Robolectric by calling each one directly and checking
 * what it returns or what it causes. Android side effects are observed through Robolectric
 * shadows, channel registrations through a fake BinaryMessenger that only records handlers, and
 * coroutine bridging through hand-made CoroutineJob instances. Work posted to the main looper does
 * not run until the test calls shadowOf(Looper.getMainLooper()).idle(), so every assertion on such
 * work comes after that call.
 */
package app.camerax.support

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.ImageReader
import android.media.ImageWriter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.camera.format.ImageFormatHolder
import app.camerax.pigeon.ApiSetup
import app.coroutines.CoroutineJob
import app.rollback.RollbackException
import app.rollback.Rollbackable
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferOverflow.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import messenger.BinaryReply
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import plugincommon.BinaryHandler
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    /**
     * Creates a channel with createChannel and offers 1..n with trySend, which never suspends, so
     * an element that does not fit is either refused or evicts another. It then drains the channel
     * with tryReceive until that yields nothing, so the returned list is exactly what the channel
     * kept.
     */
    private fun pass(cap: Int, overflow: BufferOverflow?, n: Int = 3, flags: Int = 0, dropped: ((Any?) -> Unit)? = null): List<Any?> {
        val channel: Channel<Any?> = CommonUtils.createChannel(cap, overflow, dropped, flags)!!
        (1..n).forEach { channel.trySend(it) }
        return generateSequence { channel.tryReceive().getOrNull() }.toList()
    }

    @Test
    fun addContextLetsTheContextsElementsWin() {
        val name = CoroutineName("a")
        // Adding an empty context returns the first context instance itself.
        assertSame(name, CommonUtils.addContext(name, EmptyCoroutineContext))
        // Where both contexts set a key, the second one's element wins: name b replaces a, and the
        // dispatcher comes from the second context.
        val context = CommonUtils.addContext(name, CoroutineName("b") + Dispatchers.IO)
        assertEquals("b", context[CoroutineName]!!.name)
        assertSame(Dispatchers.IO, context[ContinuationInterceptor])
    }

    @Test
    fun createChannelPicksCapacityAndOverflow() {
        // Capacity -2 with SUSPEND buffers all three sends. With DROP_OLDEST it keeps only the
        // newest, 3.
        assertEquals(listOf(1, 2, 3), pass(-2, SUSPEND))
        assertEquals(listOf(3), pass(-2, DROP_OLDEST))
        // Capacity -1 keeps only the latest element under SUSPEND and rejects DROP_OLDEST with
        // IllegalArgumentException.
        assertEquals(listOf(3), pass(-1, SUSPEND))
        assertThrows(IllegalArgumentException::class.java) { pass(-1, DROP_OLDEST) }
        // With flags 2 the given DROP_LATEST is not applied. A one-slot channel dropping the
        // latest would keep 1, yet 3 survives, exactly as with -1 and SUSPEND.
        assertEquals(listOf(3), pass(-1, DROP_LATEST, flags = 2))
        // Capacity 0 has no buffer, so with no receiver waiting each trySend fails and nothing is
        // drained. With DROP_OLDEST the newest element is still kept.
        assertEquals(listOf<Any?>(), pass(0, SUSPEND))
        assertEquals(listOf(3), pass(0, DROP_OLDEST))
        // Int.MAX_VALUE never fills up, so all 100 sends survive even under DROP_LATEST.
        assertEquals((1..100).toList(), pass(Int.MAX_VALUE, DROP_LATEST, 100))
        // A buffer of 2 refuses the third send under SUSPEND and evicts 1 under DROP_OLDEST.
        assertEquals(listOf(1, 2), pass(2, SUSPEND))
        assertEquals(listOf(2, 3), pass(2, DROP_OLDEST))
        assertThrows(NullPointerException::class.java) { pass(2, null) }
        // The drop callback receives only the 1 evicted by the first call. With flags 4 the second
        // call does not use its callback, so the list stays [1].
        val dropped = mutableListOf<Any?>()
        pass(2, DROP_OLDEST, dropped = { dropped += it })
        pass(2, DROP_OLDEST, flags = 4, dropped = { dropped += it })
        assertEquals(listOf<Any?>(1), dropped)
    }

    @Test
    fun xorAndConcatWorkOnMatchingSizesOnly() {
        // Worked example: 1 xor 3 = 2 and 2 xor 1 = 3. Arrays of different lengths are refused.
        assertArrayEquals(byteArrayOf(2, 3), CommonUtils.xorBytes(byteArrayOf(1, 2), byteArrayOf(3, 1)))
        assertThrows(IllegalArgumentException::class.java) { CommonUtils.xorBytes(byteArrayOf(1), byteArrayOf(1, 2)) }
        // The first array is read from offset 2 for 2 bytes, giving 5 xor 3 = 6 and 7 xor 1 = 6.
        assertArrayEquals(byteArrayOf(6, 6), CommonUtils.xorBytesWithOffset(byteArrayOf(0, 0, 5, 7), 2, byteArrayOf(3, 1), 2))
        // Offset 1 plus length 2 runs past the end of a 2-byte array, so the call is refused.
        assertThrows(IllegalArgumentException::class.java) { CommonUtils.xorBytesWithOffset(byteArrayOf(1, 2), 1, byteArrayOf(1, 2), 2) }
        val out = ByteBuffer.allocate(2)
        val a = ByteBuffer.wrap(byteArrayOf(1, 2))
        // The size check fails before anything is read, so the first buffer's position is still 0
        // afterwards.
        assertThrows(IllegalArgumentException::class.java) { CommonUtils.xorBuffers(out, a, ByteBuffer.wrap(byteArrayOf(3)), 2) }
        assertEquals(0, a.position())
        CommonUtils.xorBuffers(out, a, ByteBuffer.wrap(byteArrayOf(3, 1)), 2)
        assertArrayEquals(byteArrayOf(2, 3), out.array())
        // An empty part adds nothing to the joined array.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), CommonUtils.concatBytes(byteArrayOf(1, 2, 3), byteArrayOf(), byteArrayOf(4)))
    }

    @Test
    fun smallHelpers() {
        // A to equal to the size is accepted (2..5 of 5). A negative from throws
        // IndexOutOfBoundsException, and a from greater than to throws IllegalArgumentException.
        CommonUtils.checkFromToIndex(2, 5, 5)
        assertThrows(IndexOutOfBoundsException::class.java) { CommonUtils.checkFromToIndex(-1, 2, 5) }
        assertThrows(IllegalArgumentException::class.java) { CommonUtils.checkFromToIndex(3, 2, 5) }
        val text = StringBuilder()
        // A given transform decides the text for the value. With null, a null value is written as
        // the text null, and chars, strings and numbers as themselves.
        CommonUtils.appendValue(text, 5) { "<$it>" }
        listOf(null, 'c', "s", 7).forEach { CommonUtils.appendValue(text, it, null) }
        assertEquals("<5>nullcs7", text.toString())
        // Flags 7 sets three bits and yields three names joined by | in this order. Flags 0 yields
        // nothing.
        assertEquals("IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", CommonUtils.describeCaptureFlags(7))
        assertEquals("", CommonUtils.describeCaptureFlags(0))
        val bundle = Bundle()
        bundle.putParcelable("r", Rect(1, 2, 3, 4))
        assertEquals(Rect(1, 2, 3, 4), CommonUtils.getParcelableCompat(bundle, "r", Rect::class.java))
        // Asking for a class the stored value is not an instance of returns null rather than
        // throwing.
        assertNull(CommonUtils.getParcelableCompat(bundle, "r", Bundle::class.java))
    }

    @Test
    fun applyExifOrientationFlipsMirroredOrientations() {
        // Reads the matrix that Robolectric records for a bitmap built from a matrix. Indexes 0
        // and 4 are the x and y scales, and 2 and 5 the x and y translations.
        fun scale(bitmap: Bitmap?) = FloatArray(9).also { shadowOf(bitmap).createdFromMatrix.getValues(it) }
        val source = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        // Orientation 1 and the out-of-range 9 both return the source bitmap itself.
        assertSame(source, CommonUtils.applyExifOrientation(source, 1))
        assertSame(source, CommonUtils.applyExifOrientation(source, 9))
        // Orientation 2 mirrors across x: the x scale is -1 and the 4-pixel width is added back as
        // x translation, keeping the image in place. The source bitmap is recycled.
        val flipped = CommonUtils.applyExifOrientation(source, 2)!!
        assertTrue(source.isRecycled)
        assertEquals(listOf(-1f, 4f, 1f, 0f), scale(flipped).let { listOf(it[0], it[2], it[4], it[5]) })
        // Orientation 4 mirrors across y: the y scale is -1, with the height 2 as y translation.
        assertEquals(listOf(1f, -1f, 2f), scale(CommonUtils.applyExifOrientation(flipped, 4)).let { listOf(it[0], it[4], it[5]) })
    }

    @Test
    fun invokeAllWithRollbackUndoesFinishedStepsInReverse() {
        val log = mutableListOf<String>()
        // Each step logs doN when performed, unless it throws its given error first, and logs
        // undoN when rolled back.
        fun step(name: String, error: RuntimeException? = null) = object : Rollbackable {
            override fun perform() { error?.let { throw it }; log += "do$name" }
            override fun rollback() { log += "undo$name" }
        }
        // An empty list does nothing and throws nothing.
        CommonUtils.invokeAllWithRollback(emptyList())
        // Step 3 throws RollbackException, so steps 2 and 1 are undone in reverse order. Step 3
        // itself is not undone, and step 4 never runs.
        assertThrows(RollbackException::class.java) {
            CommonUtils.invokeAllWithRollback(listOf(step("1"), step("2"), step("3", RollbackException("no")), step("4")))
        }
        assertEquals(listOf("do1", "do2", "undo2", "undo1"), log)
        log.clear()
        // Any other exception propagates as it is, and the finished step 1 is not rolled back.
        assertThrows(IllegalStateException::class.java) {
            CommonUtils.invokeAllWithRollback(listOf(step("1"), step("2", IllegalStateException())))
        }
        assertEquals(listOf("do1"), log)
    }

    @Test
    fun deviceChecksMatchMakerOrBrandAndModel() {
        // Sets the build values Robolectric reports. Brand is reset to a neutral value each time
        // so only the maker and model decide, until the brand is set again below.
        fun device(maker: String, model: String, name: String = "") {
            ShadowBuild.setManufacturer(maker)
            ShadowBuild.setBrand("generic")
            ShadowBuild.setModel(model)
            ShadowBuild.setDevice(name)
        }
        device("BLU", "Studio X10")
        // Each check matches on maker and model, and is false for a different device.
        assertTrue(CommonUtils.isBluStudioX10())
        assertFalse(CommonUtils.isMotoE13())
        device("itel", "ITEL W6004")
        assertTrue(CommonUtils.isItelW6004())
        device("motorola", "moto e13")
        assertTrue(CommonUtils.isMotoE13())
        device("Positivo", "Twist 2 Pro")
        assertTrue(CommonUtils.isPositivoTwist2Pro())
        device("vivo", "vivo 1805")
        assertTrue(CommonUtils.isVivo1805())
        // The second check here also depends on the device name, not only the model.
        device("samsung", "SM-A536E", "gta8wifi")
        assertTrue(CommonUtils.isSamsungSMA536())
        assertTrue(CommonUtils.isSamsungGta8())
        // With an unrelated maker, the brand alone satisfies the model check. The device-name
        // check fails because the name no longer matches.
        device("other", "SM-A536E")
        ShadowBuild.setBrand("Samsung")
        assertTrue(CommonUtils.isSamsungSMA536())
        assertFalse(CommonUtils.isSamsungGta8())
    }

    @Test
    fun singletonsAndMainThreadDispatcher() {
        val ran = mutableListOf<String>()
        // The default singleton runs its task at once on the calling thread. The main singleton
        // and main-handler dispatcher post to the main looper, which runs them in post order only
        // when idled.
        CommonUtils.getMainSingleton().execute { ran += "main" }
        CommonUtils.getMainHandlerDispatcher().execute { ran += "handler" }
        CommonUtils.getDefaultSingleton().execute { ran += "direct" }
        assertEquals(listOf("direct"), ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("direct", "main", "handler"), ran)
        val done = CountDownLatch(1)
        var thread: Thread? = null
        // The shared executor runs the task on another thread, so the latch waits up to five
        // seconds for it.
        CommonUtils.getSharedSingleton().execute { thread = Thread.currentThread(); done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertNotSame(Thread.currentThread(), thread)
    }

    @Test
    fun bindCompletionAsListenableFutureAndAwaitDelayThenCheckFollowTheJob() {
        val source = CoroutineJob()
        val destination = CoroutineJob()
        // bindCompletion copies the source's outcome onto the destination: a value, an exception
        // or cancellation.
        CommonUtils.bindCompletion(source, destination)
        source.complete("v")
        assertEquals("v", destination.getCompleted())
        val failed = CoroutineJob()
        val failedCopy = CoroutineJob()
        CommonUtils.bindCompletion(failed, failedCopy)
        failed.completeExceptionally(IOException("x"))
        assertTrue(failedCopy.getCompletionExceptionOrNull() is IOException)
        val cancelledCopy = CoroutineJob()
        CommonUtils.bindCompletion(CoroutineJob().also { it.cancel() }, cancelledCopy)
        assertTrue(cancelledCopy.isCancelled)

        val job = CoroutineJob()
        // The future stays pending until the job completes and then yields its value. A failed
        // job's cause comes wrapped in ExecutionException, and a cancelled job gives a cancelled
        // future.
        val future = CommonUtils.asListenableFuture(job)
        assertFalse(future.isDone)
        job.complete(7)
        assertEquals(7, future.get())
        val failedFuture = CommonUtils.asListenableFuture(failed)
        assertTrue(assertThrows(ExecutionException::class.java) { failedFuture.get() }.cause is IOException)
        assertTrue(CommonUtils.asListenableFuture(CoroutineJob().also { it.cancel() }).isCancelled)
        val pending = CoroutineJob()
        // After the given delay of 5, awaitDelayThenCheck reports whether the job has completed:
        // false while pending, true once done.
        assertFalse(runBlocking { CommonUtils.awaitDelayThenCheck(pending, 5) })
        pending.complete("x")
        assertTrue(runBlocking { CommonUtils.awaitDelayThenCheck(pending, 5) })
    }

    @Test
    fun createImageWriterForwardsReleasesOnTheGivenHandler() {
        val surface = ImageReader.newInstance(4, 4, ImageFormat.YUV_420_888, 1).surface
        // The writer is built on the reader's surface, and the 3 passed here becomes its streamId.
        val writer = CommonUtils.createImageWriter(surface, 3, ImageFormatHolder(ImageFormat.YUV_420_888), Handler(Looper.getMainLooper()))
        assertEquals(3, writer.streamId)
        var released = 0
        writer.onReleased = Runnable { released++ }
        // Fires the platform's release event through reflection. The callback is posted to the
        // given main-looper handler, so it only runs after idling.
        ReflectionHelpers.callStaticMethod<Any>(ImageWriter::class.java, "postEventFromNative", ClassParameter.from(Any::class.java, WeakReference(writer.writer)))
        assertEquals(0, released)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, released)
    }

    @Test
    fun setUpHandlersRegisterTheApiOnItsChannelsAndNullUnregisters() {
        // The fake messenger keeps only the last handler set per channel, so unregistering shows
        // up as a null value.
        val handlers = HashMap<String, BinaryHandler?>()
        val messenger = object : BinaryMessenger {
            override fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {}
            override fun setMessageHandler(channel: String, handler: BinaryHandler?) { handlers[channel] = handler }
        }
        val codec = StandardMessageCodec.INSTANCE
        val api = object : ApiSetup(ApiSetup.Registrar(codec)) {
            // Method 1 throws, and every other method echoes its index and arguments, so each
            // reply shows which method a channel is bound to.
            override fun call(method: Int, args: List<Any?>): Any = if (method == 1) throw IOException("x") else "m$method$args"
        }
        fun ask(name: String, args: List<Any?>): Any? {
            var answer: Any? = null
            // Encodes the arguments, calls the channel's handler and decodes the reply, all on the
            // test thread.
            handlers["dev.flutter.pigeon.camera_android_camerax.$name"]!!.onMessage(codec.encodeMessage(args), BinaryReply { answer = codec.decodeMessage(it) })
            return answer
        }
        CommonUtils.setUpPendingRecordingHandlers(messenger, api)
        CommonUtils.setUpCameraCharacteristicsHandlers(messenger, api)
        // A successful reply is a one-element list wrapping the result.
        assertEquals(listOf("m2[r, 5]"), ask("PendingRecording.start", listOf("r", 5)))
        assertEquals(listOf("m0[true]"), ask("PendingRecording.withAudioEnabled", listOf(true)))
        // A thrown exception is replied as a list whose first element is the exception's class
        // name.
        assertEquals("IOException", (ask("PendingRecording.asPersistentRecording", listOf()) as List<*>)[0])
        assertEquals(listOf("m2[7]"), ask("CameraCharacteristics.controlAvailableVideoStabilizationModes", listOf(7)))
        // The two setups register six channels between them.
        assertEquals(6, handlers.size)
        // Passing a null api clears the handler of every channel registered above.
        CommonUtils.setUpPendingRecordingHandlers(messenger, null)
        CommonUtils.setUpCameraCharacteristicsHandlers(messenger, null)
        assertEquals(listOf<Any?>(null, null, null, null, null, null), handlers.values.toList())
    }
}
