/*
 * Runs one of sixteen coroutine bodies, chosen by caseIndex, against the target object, as a step
 * machine that can be resumed. e casts its arguments, has h build a fresh instance that carries
 * the same target and caseIndex with label 0, and starts it with i(Unit). Inside i, each body uses
 * label to record how far it has got: 0 starts the body, and a call that returns
 * COROUTINE_SUSPENDED makes i return that marker, to be called again later with the resumed value.
 * The bodies send camera request messages, close held resources, stop a surface manager, shut down
 * backends, or wait on jobs and deferred values.
 */
package app.camera.shutdown

import android.util.Log

import a.a_2
import app.camera.shutdown.CameraRequestChannel
import app.camera.shutdown.CameraRequestMessage

import d0.a2_2
import d0.a3_2
import d0.h2_2
import d0.x0_2
import d0.y0_2
import d0.y1_2
import d0.z1_2

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import n.b2_2

import app.camerax.support.UseCaseSurfaceManager
import app.camerax.support.UseCaseCamera
import app.camerax.support.UseCaseRequestControl

import kotlinx.coroutines.cancel
import z6.l1_2
import z6.s1_2

/**
 * Several suspend lambda bodies merged into one class; [caseIndex] selects the body
 * and [target] is the object that body works on.
 */
class CameraShutdownCoroutine(
    @JvmField val target: Any?,
    completion: f6.c_2?,
    @JvmField val caseIndex: Int
) : h6.h_2(2, completion), p6.p_2 {
    /**
     * Records which suspension point the current body has reached. 0 means not started. Each body
     * sets it just before its suspending call, so that a later call to i continues after that call
     * instead of starting over.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a caseIndex 7 instance whose target is block. Branch 7 later invokes block with
     * f(this).
     */
    constructor(block: p6.l_2?, completion: f6.c_2?) : this(block as h6.h_2?, completion, 7)

    /**
     * Builds a caseIndex 14 instance whose target is owner. The argument order here is the reverse
     * of the primary constructor's.
     */
    constructor(completion: f6.c_2?, owner: UseCaseCamera?) : this(owner, completion, 14)

    /**
     * Starts a new run: h builds a fresh instance with label 0, then i is driven with Unit as
     * the first result.
     */
    override fun e(channelState: Any?, completion: Any?): Any? {
        // channelState becomes the result argument of h, which no branch of h reads. Only target
        // and caseIndex carry over into the instance that runs.
        return (h(completion as f6.c_2?, channelState as z6.y_2?) as CameraShutdownCoroutine)
            .i(Unit)
    }

    /**
     * Each branch casts target to the type its body expects, so a non-null target of the wrong
     * type fails here with ClassCastException. Indexes 7 and 14 go through the secondary
     * constructors, which set those same indexes. Any index outside 0..14 produces an instance
     * with index 15 and a target cast to List.
     */
    override fun h(completion: f6.c_2?, result: Any?): f6.c_2 {
        return when (caseIndex) {
            0 -> CameraShutdownCoroutine(target as j4.e0_2?, completion, 0)
            1 -> CameraShutdownCoroutine(target as d0.b_2?, completion, 1)
            2 -> CameraShutdownCoroutine(target as y0_2?, completion, 2)
            3 -> CameraShutdownCoroutine(target as a5.c_2?, completion, 3)
            4 -> CameraShutdownCoroutine(target as d0.i_2?, completion, 4)
            5 -> CameraShutdownCoroutine(target as a1.m_2?, completion, 5)
            6 -> CameraShutdownCoroutine(target as a4.j_2?, completion, 6)
            7 -> CameraShutdownCoroutine(target as h6.h_2? as p6.l_2?, completion)
            8 -> CameraShutdownCoroutine(target as z6.f0_2?, completion, 8)
            9 -> CameraShutdownCoroutine(target as f0.p_2?, completion, 9)
            10 -> CameraShutdownCoroutine(target as g0.n_2?, completion, 10)
            11 -> CameraShutdownCoroutine(target as h0.a_2?, completion, 11)
            12 -> CameraShutdownCoroutine(target as z6.e0_2?, completion, 12)
            13 -> CameraShutdownCoroutine(target as UseCaseRequestControl?, completion, 13)
            14 -> CameraShutdownCoroutine(completion, target as UseCaseCamera?)
            else -> CameraShutdownCoroutine(target as List<*>?, completion, 15)
        }
    }

    /**
     * Called first with Unit and again with each resumed value; every branch passes result to
     * z.w_2.w before going on. It returns COROUTINE_SUSPENDED while waiting, otherwise the body's
     * final value, or null for an unknown label.
     */
    override fun i(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                var outcome: Any? = Unit
                val coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        val flow = target as j4.e0_2
                        label = 1
                        // If t completes without suspending, outcome stays Unit and the body
                        // finishes in one step.
                        if (flow.t(d7.n_2.h, this) == coroutineSuspended) {
                            outcome = coroutineSuspended
                        }
                    }

                    // Resumed after flow.t suspended. Nothing is left to do, so outcome keeps Unit
                    // and is returned.
                    1 -> {
                        z.w_2.w(result)
                    }

                    else -> {
                        // Reached only when label is neither 0 nor 1. Every body follows the same
                        // pattern: it passes this message to b2_2.l and yields null.
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }

            1 -> {
                val controller = target as d0.b_2
                val coroutineSuspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    z.w_2.w(result)
                    // The request goes to the u_3 of controller.a. controller.d is touched only
                    // after that send is done.
                    val stateFlow = controller.a.u_3
                    val msg = CameraRequestMessage(2, null, 1)
                    label = 1
                    // Once the message has been handed to stateFlow, the body moves on to
                    // controller.d.a(). This holds whether or not the send suspended.
                    if (CameraRequestChannel.sendAndAwait(stateFlow, msg, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else if (label == 1) {
                    z.w_2.w(result)
                } else {
                    b2_2.l("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Reached straight from label 0 when the send did not suspend, or from the label 1
                // resume after it did.
                controller.d.a()
                return Unit
            }

            2 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        val listener = target as y0_2
                        val flow = listener.q
                        // The collector wraps listener itself, so the values collected from
                        // listener.q go back to the same object. The body ends with Unit once
                        // flow.t returns.
                        val collector = x0_2(0, listener)
                        label = 1
                        if (flow.t(collector, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        z.w_2.w(result)
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            3 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    z.w_2.w(result)
                    // First of two waits. o.p runs at label 1; the call with 2000L runs at label
                    // 2.
                    val o: l1_2 = (target as a5.c_2).o as z6.q_2
                    label = 1
                    if (o.p(this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else if (label == 1) {
                    z.w_2.w(result)
                } else if (label == 2) {
                    z.w_2.w(result)
                    return Unit
                } else {
                    b2_2.l("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Reached from label 0 when o.p did not suspend, or from a label 1 resume. Setting
                // label to 2 first means a resume after this call takes the label 2 branch above
                // and returns Unit.
                label = 2
                if (z6.b0_2.h(2000L, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }

            4 -> {
                val camera = target as d0.i_2
                val coroutineSuspended = COROUTINE_SUSPENDED
                // Starts as result, so on resume at label 1 the reply of
                // CameraRequestChannel.sendAndAwait is read from the resumed value.
                var state: Any? = result
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        val stateFlow = camera.u_3
                        // Differs from branch 1 only in its last argument, 3 here against 1 there,
                        // and in sending to camera.u_3 directly.
                        val msg = CameraRequestMessage(2, null, 3)
                        label = 1
                        state = CameraRequestChannel.sendAndAwait(stateFlow, msg, this)
                        if (state == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        z.w_2.w(result)
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A d0.b_2 state returns a3_2 built on camera. For a2_2 and z1_2, camera.a() runs
                // first and their a or i value is returned. Other states call camera.a() or
                // b4.b_2.g() and end with null.
                val cameraState = state as y1_2?

                when (cameraState) {
                    is d0.b2_2 -> {
                        // Only this case hands camera on inside the result and skips camera.a().
                        return a3_2(camera, null, 2)
                    }

                    is a2_2 -> {
                        camera.a()
                        return a3_2(null, cameraState.a, 1)
                    }

                    is z1_2 -> {
                        camera.a()
                        return a3_2(null, cameraState.i, 1)
                    }

                    is h2_2 -> {
                        camera.a()
                        // Execution falls through to return null after this call, as in the else
                        // branch.
                        b2_2.p(cameraState, "Unexpected CameraState: ")
                    }

                    else -> {
                        b4.b_2.g()
                    }
                }
                return null
            }

            5 -> {
                // Starts as the suspension marker. The label 0 path therefore reports suspension
                // whatever a1.m_2.b returns, and only a resume at label 1 turns outcome into Unit.
                var outcome: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        val signal = target as a1.m_2
                        label = 1
                        a1.m_2.b(signal, this)
                    }

                    1 -> {
                        z.w_2.w(result)
                        outcome = Unit
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }

            6 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        val worker = target as a4.j_2
                        label = 1
                        // The block gets worker, and a_2.F runs it in a scope built from this
                        // continuation and its context. The body finishes with Unit once that
                        // returns.
                        val block = b7.r_2(worker, null, 7)
                        val scope = s1_2(this, context)
                        if (a_2.F(scope, scope, block) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        z.w_2.w(result)
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            7 -> {
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        val block = target as h6.h_2
                        label = 1
                        // Returns whatever f returns: the suspension marker, or the block's value
                        // when it finishes at once. The label 1 resume returns result unchanged,
                        // so in both cases the body's value is the block's value.
                        return (block as p6.l_2).f(this)
                    }

                    1 -> {
                        z.w_2.w(result)
                        return result
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            8 -> {
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        val job: l1_2 = target as z6.f0_2
                        label = 1
                        // Passes through whatever job.p returns. After a suspension the resumed
                        // value is returned as is at label 1.
                        return job.p(this)
                    }

                    1 -> {
                        z.w_2.w(result)
                        return result
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            9 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        label = 1
                        // Waits 1000 ms before checking closer, so a request made within that second
                        // can set closer.i or closer.j and cancel this step.
                        if (z6.b0_2.h(1000L, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        z.w_2.w(result)
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val closer = target as f0.p_2
                // The check and the update of closer.j share the closer.h lock. Two runs therefore
                // cannot both pass, and once j is true later runs return early.
                synchronized(closer.h) {
                    if (closer.j || closer.i != 0) {
                        return Unit
                    }
                    // Runs only in the single run that gets past the check, under the lock, before
                    // j is set.
                    closer.m = null
                    closer.j = true
                }
                (closer.l as d0.a_2).a()
                return Unit
            }

            10 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val closers = target as g0.n_2
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        // Each of closers.a and closers.b is optional. A null one is skipped, and
                        // label 2 means the second call has already been made.
                        val first = closers.a
                        // For example, with closers.a null and closers.b set, label goes from 0
                        // straight to 2 and only b.g() runs.
                        if (first != null) {
                            label = 1
                            first.g()
                            if (Unit == coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                    }

                    1 -> {
                        z.w_2.w(result)
                    }

                    2 -> {
                        z.w_2.w(result)
                        return Unit
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached after the first call, or after it was skipped, and also on a label 1
                // resume.
                val second = closers.b
                if (second == null) {
                    return Unit
                }
                label = 2
                second.g()
                if (Unit == coroutineSuspended) {
                    return coroutineSuspended
                } else {
                    return Unit
                }
            }

            11 -> {
                var outcome: Any? = Unit
                val coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        val backends = target as h0.a_2
                        label = 1
                        Log.d("CXCP", "CameraBackends#shutdown")
                        // Start shutting down every backend, then wait for all of them.
                        val list = backends.c.map { entry ->
                            val backend = entry.value as d0.g0_2
                            Log.d("CXCP", "Camera2Backend#shutdownAsync")
                            // Cancelling backend.b.e comes before the launch on backend.a.a.
                            // Keep that order when changing it.
                            backend.b.e.cancel()
                            // The block b7.r_2(backend, null, 3) is started on backend.a.a; the
                            // body does not wait for it here.
                            z6.b0_2.c(backend.a.a, null, b7.r_2(backend, null, 3), 3)
                        }
                        // q then waits over the whole list, so the body ends only after that call
                        // completes, at once or on a label 1 resume.
                        if (z6.b0_2.q(list, this) == coroutineSuspended) {
                            outcome = coroutineSuspended
                        }
                    }

                    1 -> {
                        z.w_2.w(result)
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }

            12 -> {
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        val deferred = target as z6.e0_2
                        label = 1
                        // Passes through whatever deferred.d returns. After a suspension the
                        // resumed value is returned unchanged at label 1.
                        return deferred.d(this)
                    }

                    1 -> {
                        z.w_2.w(result)
                        return result
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            13 -> {
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        // Waits on the job held by the UseCaseRequestControl and passes its value
                        // through, like branch 8.
                        val job: l1_2 = (target as UseCaseRequestControl).job
                        label = 1
                        return job.p(this)
                    }

                    1 -> {
                        z.w_2.w(result)
                        return result
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            14 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        if (t0.g_2.v("CXCP", 3)) {
                            // The log message is built only when t0.g_2.v reports level 3 enabled
                            // for the CXCP tag.
                            Log.d("CXCP", "Closing " + target as UseCaseCamera)
                        }
                        // Only when resourceHolder.isInitialized() returns true is the held object
                        // fetched and closed. Otherwise closing is skipped and the body goes straight
                        // to stopping.
                        val resourceHolder = (target as UseCaseCamera).resource

                        if (resourceHolder.isInitialized()) {
                            val resource: Any? = resourceHolder.value
                            // An AutoCloseable is simply closed. An ExecutorService other than the
                            // common pool is shut down and waited on. Any other non-null type goes
                            // to b2_2.j and returns null, so the surface manager below is not
                            // stopped.
                            if (resource is AutoCloseable) {
                                resource.close()
                            } else {
                                if (resource !is ExecutorService) {
                                    b2_2.j()
                                    return null
                                }
                                // The common ForkJoinPool is shared, so it is left running here.
                                if (resource !== ForkJoinPool.commonPool()) {
                                    val executorService = resource
                                    var terminated = executorService.isTerminated
                                    if (!terminated) {
                                        executorService.shutdown()
                                        // Wait for termination; on the first interrupt force a shutdown
                                        // and restore the interrupt flag once done.
                                        var interrupted = false
                                        // awaitTermination with a one-day limit is repeated until
                                        // it returns true. shutdownNow is called only on the first
                                        // interrupt; later interrupts are caught and the loop
                                        // keeps waiting.
                                        while (!terminated) {
                                            try {
                                                terminated =
                                                    executorService.awaitTermination(1L, TimeUnit.DAYS)
                                            } catch (e: InterruptedException) {
                                                if (!interrupted) {
                                                    executorService.shutdownNow()
                                                    interrupted = true
                                                }
                                            }
                                        }
                                        // Restores the interrupt status that the caught
                                        // InterruptedException cleared, so callers further up can
                                        // still see it.
                                        if (interrupted) {
                                            Thread.currentThread().interrupt()
                                        }
                                    }
                                }
                            }
                        }

                        val deferredState =
                            (target as UseCaseCamera).surfaceManager.value as UseCaseSurfaceManager

                        // Reuse a stop that is already in progress, otherwise begin a new one.
                        val deferred = synchronized(deferredState.e) {
                            // A non-null i means a stop has already started. That q_2 is returned
                            // so that this caller waits on the same one.
                            val existing = deferredState.i
                            if (existing != null) {
                                if (t0.g_2.v(
                                        "CXCP",
                                        5
                                    )
                                ) {
                                    Log.w(
                                        "CXCP",
                                        "UseCaseSurfaceManager is already stopping!"
                                    )
                                }
                                existing
                            } else {
                                // Starting a new stop: f is given null, c.e() runs, and h is
                                // cleared before the new q_2 is created.
                                deferredState.f?.b(null)
                                deferredState.c.e()
                                deferredState.h = null
                                z6.q_2().also {
                                    // The new q_2 is stored in i while still holding the lock on
                                    // deferredState.e, so a second caller that gets the lock next
                                    // will find it.
                                    deferredState.i = it
                                    deferredState.e()
                                }
                            }
                        }
                        label = 1
                        // Both a fresh stop and a reused one end here, and the body returns Unit
                        // once p completes.
                        if (deferred.p(this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        z.w_2.w(result)
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        z.w_2.w(result)
                        // Every item must be a p0.y0_2. Its c() value is converted with u0.f_2.e,
                        // and the results are copied into a new ArrayList for the request.
                        val list = (target as List<*>).map { item ->
                            u0.f_2.e((item as p0.y0_2).c())
                        }
                        val request = u0.i_2(ArrayList(list), false, emptyMap<Any, Any>())
                        label = 1
                        // The request is built with false and an empty map. Whatever f0.i_2.a
                        // returns, directly or on the label 1 resume, is the body's value.
                        return f0.i_2.a(request, this)
                    }

                    1 -> {
                        z.w_2.w(result)
                        return result
                    }

                    else -> {
                        b2_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
