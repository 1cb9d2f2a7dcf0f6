package app.callbacks

import kotlinx.coroutines.channels.Channel

/** The stream camera shutdown callbacks are sent to, in order: whoever reports them to Dart receives from events.channel. */
object ShutdownHooks {
    @JvmField
    val events = ShutdownEvents()
}

class ShutdownEvents {
    @JvmField
    val channel = Channel<ShutdownSender>(Channel.UNLIMITED)

    suspend fun a(event: ShutdownSender) = channel.send(event)
}

/** One callback for the Dart side: its method name and its extras. */
class ShutdownSender(@JvmField val name: String, @JvmField val extras: Map<String, Any>)
