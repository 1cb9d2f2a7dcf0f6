package u

import kotlinx.coroutines.channels.Channel

/** A source of numbers: d.c() suspends until the next number sent to d arrives. */
class c_2 {
    @JvmField
    val d = Numbers()

    class Numbers {
        @JvmField
        val channel = Channel<Any?>(Channel.UNLIMITED)

        suspend fun c(): Any? = channel.receive()
    }
}
