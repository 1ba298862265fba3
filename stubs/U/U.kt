// Stand-in for CameraX's settable future (o_2), surface output (q_2) and release Runnable (f_2), package U.
package U

class o_2 {
    @JvmField
    var o: o0.i_2<Any?>? = null
}

class q_2 {
    @JvmField
    var v: o0.i_2<Any?>? = null
}

class f_2(@JvmField val kind: Int, @JvmField val audioSource: e0.d_2, @JvmField val completer: o0.i_2<Any?>) : Runnable {
    override fun run() {
        audioSource.released = true
        completer.set(null)
    }
}
