// Stand-in for Flutter's key event reply (V_2) and CameraX camera, repository and capture classes, package K.
package K

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.atomic.AtomicBoolean

class V_2 {
    @JvmField
    var handled: Boolean? = null

    fun e(handled: Boolean) {
        this.handled = handled
    }
}

/** Camera repository: cameras in [b], those being released in [c], the deinit future and its completer. */
class Q_2 {
    @JvmField
    val a_3 = Any()

    @JvmField
    val b = LinkedHashMap<String, F_2>()

    @JvmField
    val c = HashSet<F_2>()

    @JvmField
    var d: ListenableFuture<Any?>? = null

    @JvmField
    var e: o0.i_2<Any?>? = null
}

/** A camera: [release] gives [a], which the camera completes once it is closed. */
class F_2 {
    @JvmField
    val a: SettableFuture<Any?> = SettableFuture.create()

    fun release(): ListenableFuture<Any?> = a
}

class x0_2 {
    @JvmField
    val a = HashMap<String, Any?>()
}

class SessionConfig {
    @JvmField
    val p: Any = x0_2()

    @JvmField
    val listeners = ArrayList<b0.O_2>()

    fun d(listener: b0.O_2) {
        listeners.add(listener)
    }
}

class K0_2 {
    @JvmField
    val b = SessionConfig()
}

interface p0_2 {
    fun c(imageReader: q0_2)
}

/** An image reader holding at most [maxImages] images at once. */
class q0_2(private val maxImages: Int) {
    @JvmField
    val queued = ArrayList<Any>()

    @JvmField
    var held = 0

    fun acquireLatestImage(): Any? {
        // Unlike Android's ImageReader, where closing an image frees its slot, held never drops
        // here. The reader therefore fails once maxImages images have been returned.
        check(held < maxImages) { "maxImages ($maxImages) has already been acquired" }
        val image = queued.lastOrNull() ?: return null
        queued.clear()
        held++
        return image
    }
}

class a_2(@JvmField val done: AtomicBoolean, @JvmField val videoCapture: K0_2, @JvmField val listener: b0.O_2, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (!done.get()) videoCapture.b.listeners.remove(listener)
    }
}
