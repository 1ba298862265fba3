// Stand-in for WorkManager's constraint trackers (package E1).
package E1

object g_2 {
    @JvmField
    val a = "WM-ConstraintTracker"
}

/** Tracks one state: [a] reads it, [c] starts and [stop] stops tracking, [setState] tells every listener. */
open class ConstraintTracker(@JvmField var source: Any?) {
    @JvmField
    val c = Any()

    @JvmField
    val d = LinkedHashSet<D1.a_2>()

    @JvmField
    var e: Any? = null

    @JvmField
    var tracking = false

    fun a(): Any? = source

    fun c() {
        tracking = true
    }

    fun stop() {
        tracking = false
    }

    fun setState(state: Any?) {
        synchronized(c) {
            if (state == e) return
            e = state
            d.toList().forEach { it.a(state) }
        }
    }
}
