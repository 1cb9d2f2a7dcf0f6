package u

import kotlinx.coroutines.channels.Channel

/** A source of numbers: numbers.next() suspends until the next number sent to numbers arrives. */
class NumberSource {
    @JvmField
    val numbers = Numbers()

    class Numbers {
        @JvmField
        val channel = Channel<Any?>(Channel.UNLIMITED)

        suspend fun next(): Any? = channel.receive()
    }
}
