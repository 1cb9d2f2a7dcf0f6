package app.maps

/** Kotlin's ArrayDeque under the app's name: a double-ended queue of elements, nulls included; addLast appends at the tail. */
class ElementDeque(private val deque: ArrayDeque<Any?> = ArrayDeque()) : MutableList<Any?> by deque {
    fun addLast(element: Any?) = deque.addLast(element)
}
