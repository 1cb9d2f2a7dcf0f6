/*
 * Suspend lambda that awaits one item selected by index, driven by a label-based state machine.
 * create copies variant, receiver and index onto a fresh continuation, and invoke starts that copy
 * with Unit, so each call has its own label. After a suspension, invokeSuspend resumes at the step
 * recorded in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.camerax.support

import app.coroutines.Awaitable
import app.coroutines.AwaitableJob
import app.coroutines.CoroutineJob
import app.coroutines.JobProvider
import app.errors.Failures
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Variant 0 awaits a list from the job and then the item at index; variant 1 awaits the holder's item at index.
class IndexedItemLambda private constructor(
    val variant: Int,
    val receiver: Any,
    val index: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label = 0

    /**
     * The two constructors differ only in parameter order, which keeps the overloads distinct;
     * each fixes the variant for its receiver type.
     */
    constructor(holder: ItemHolder, completion: Continuation<Any?>?, index: Int) : this(1, holder, index, completion)

    constructor(job: JobProvider, index: Int, completion: Continuation<Any?>?) : this(0, job, index, completion)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        if (variant == 0) {
            return IndexedItemLambda(receiver as JobProvider, index, completion as Continuation<Any?>)
        }
        return IndexedItemLambda(receiver as ItemHolder, completion as Continuation<Any?>, index)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as IndexedItemLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (variant == 0) {
            // label 1 resumes with the list, label 2 with the awaited item
            val value: Any?
            when (label) {
                0 -> {
                    // getOrThrow rethrows any failure handed to this resumption before work
                    // starts.
                    result.getOrThrow()
                    val job = receiver as CoroutineJob
                    // label is set before awaiting, so a suspended call resumes at case 1 with the
                    // list.
                    label = 1
                    value = job.awaitResult(this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> value = result.getOrThrow()
                2 -> return result.getOrThrow()
                else -> {
                    Failures.stateError("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val list = value as List<*>
            // An index at or past the end yields null without suspending. For example, index 2 on
            // a two-item list returns null.
            if (index < list.size) {
                label = 2
                val item = list[index] as Awaitable
                // label 2 makes a later resumption return the awaited item directly.
                return item.await(this)
            }
            return null
        }
        when (label) {
            0 -> {
                result.getOrThrow()
                val item = ItemHolder.getItems(receiver as ItemHolder).itemAt(index)
                // label 1 makes the next resumption return the awaited result directly.
                label = 1
                return (item as AwaitableJob).awaitResult(this)
            }
            1 -> return result.getOrThrow()
            else -> {
                Failures.stateError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
