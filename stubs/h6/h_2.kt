@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

// Stand-in for Kotlin's SuspendLambda under another name (e = invoke, h = create, i = invokeSuspend); it extends the real SuspendLambda.
package h6

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

abstract class h_2(arity: Int, completion: f6.c_2?) : SuspendLambda(arity, completion), f6.c_2, p6.p_2 {

    /** A fresh instance at label 0 that completes into completion. */
    abstract fun h(completion: f6.c_2?, value: Any?): f6.c_2

    /** One step of the body's state machine; result is a value or a failed Result's inner failure. */
    abstract fun i(result: Any?): Any?

    override fun e(p1: Any?, p2: Any?): Any? = (h(p2 as f6.c_2?, p1) as h_2).i(Unit)

    /** Real callers (kotlinx.coroutines) pass their own scopes and continuations; they get the names here. */
    override fun invoke(p1: Any?, p2: Any?): Any? = e(z6.y_2.of(p1), f6.c_2.of(p2 as Continuation<*>?))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        h(f6.c_2.of(completion), value) as Continuation<Unit>

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        h(f6.c_2.of(completion), null) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? = i(result.value)
}
