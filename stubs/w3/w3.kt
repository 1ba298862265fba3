// Stand-in for the minified Kotlin suspend-lambda base (package w3).
package w3

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class g_2(@JvmField val arity: Int, @JvmField val completion: u3.c_2<Any?>?) : u3.c_2<Any?> {
    open fun j(value: Any?, completion: u3.c_2<*>): u3.c_2<Unit> = throw UnsupportedOperationException("create")

    abstract fun l(result: Any?): Any?

    override fun resume(result: Any?) {
        val outcome = try {
            l(result)
        } catch (e: Throwable) {
            android.support.v4.media.session.a_2.c(e)
        }
        if (outcome !== COROUTINE_SUSPENDED) completion?.resume(outcome)
    }
}
