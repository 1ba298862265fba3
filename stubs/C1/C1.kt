// Stand-in for WorkManager's listener removal lambda (l_2) and a geofence callback (f_2), package C1.
package C1

class l_2(@JvmField val kind: Int, @JvmField val controller: D1.c_2, @JvmField val listener: D1.a_2) : () -> Unit {
    override fun invoke() {
        val tracker = controller.a
        synchronized(tracker.c) {
            if (tracker.d.remove(listener) && tracker.d.isEmpty()) tracker.stop()
        }
    }
}

class f_2 {
    @JvmField
    var a: Any? = null

    fun g(value: Any?) {
        a = value
    }
}
