// Stand-in for Guava's ListenableFuture (package A2).
package A2

import java.util.concurrent.Executor

open class b_2<T> {
    @JvmField
    var done = false

    @JvmField
    var value: T? = null
    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    /** Runs [listener] on [executor] once done, at once when already done. */
    fun a(listener: Runnable, executor: Executor) {
        synchronized(this) {
            if (!done) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }

    fun set(value: T?): Boolean {
        val waiting = synchronized(this) {
            if (done) return false
            done = true
            this.value = value
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { (listener, executor) -> executor.execute(listener) }
        return true
    }
}
