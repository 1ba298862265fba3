// Stand-in for kotlinx coroutines' ProducerScope (package O3): keeps what is sent until closed.
package O3

class z_2<E> {
    @JvmField
    val sent = ArrayList<E>()

    @JvmField
    var closed = false
    private val onClose = ArrayList<() -> Unit>()

    fun send(value: E) {
        // Drops sends after close, where kotlinx send throws.
        if (!closed) sent.add(value)
    }

    fun invokeOnClose(handler: () -> Unit) {
        if (closed) handler() else onClose.add(handler)
    }

    fun close() {
        if (closed) return
        closed = true
        onClose.forEach { it() }
    }
}
