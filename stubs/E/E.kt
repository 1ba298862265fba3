// Stand-in for CameraX core classes of package E.
package E

import java.util.concurrent.Executor

class CameraFactory {
    @JvmField
    var shutDown = false

    fun f() {
        shutDown = true
    }
}

class LazyHolder(initializer: () -> Any?) {
    private val lazy = lazy(initializer)

    fun a() = lazy.isInitialized()

    val value: Any?
        get() = lazy.value
}

class B_2(@JvmField val a_3: K.Q_2, @JvmField val d: Executor, provider: () -> F0_2) {
    @JvmField
    val n = CameraFactory()

    @JvmField
    val o = LazyHolder(provider)
}

class OrientationListener {
    @JvmField
    var enabled = true

    fun disable() {
        enabled = false
    }
}

/** Rotation provider: its listeners, orientation listener and last rotation. */
class F0_2 {
    @JvmField
    val a = Any()

    @JvmField
    val b = OrientationListener()

    @JvmField
    val c = ArrayList<Any>()

    @JvmField
    var d = 0
}

class m_2

interface i0_2 {
    fun b(metadata: m_2)
}

interface P0_2 {
    fun d()
}

class k0_2(@JvmField val code: Int, message: String, cause: Throwable?) : Exception(message, cause)

/** An image reader proxy counting images taken in [m], under [k]. */
class v0 {
    @JvmField
    val k = Any()

    @JvmField
    var m = 0

    @JvmField
    var reader: K.q0_2? = null

    fun f(reader: K.q0_2) {
        this.reader = reader
    }
}
