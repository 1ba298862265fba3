// Stand-in for CameraX video classes of package b0.
package b0

import java.util.concurrent.atomic.AtomicBoolean

class T_2

class I_2 {
    @JvmField
    var u: E.m_2? = null
}

/** Waits for the stream update: when it lands, sets [done] and completes [completer]. */
class O_2(@JvmField val done: AtomicBoolean, @JvmField val completer: o0.i_2<Any?>, @JvmField val videoCapture: K.K0_2) {
    fun a() {
        done.set(true)
        completer.set(null)
    }
}
