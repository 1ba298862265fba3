// Stand-in for minified coroutine, Flutter-plugin and CameraX classes of package A.
package A

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

object m_2 {
    /** awaitClose: suspends until [scope] closes, then runs [block] and resumes [continuation]. */
    fun d(scope: O3.z_2<*>, block: () -> Unit, continuation: Continuation<Any?>): Any? {
        // Unlike kotlinx.coroutines awaitClose, this skips the producer-context check and does not
        // react to cancellation.
        if (scope.closed) {
            block()
            return Unit
        }
        scope.invokeOnClose {
            block()
            continuation.resume(Unit)
        }
        return COROUTINE_SUSPENDED
    }
}

class f_2

/** A plugin call waiting for its answer in [l]. */
class e_2(@JvmField var l: Any?)

/** An async function: [g] gives a future of the function's result. */
class o_2(private val function: (Any?) -> Any?) {
    fun g(input: Any?): ListenableFuture<Any?> = Futures.immediateFuture(function(input))
}

/** Capture node: [a_3] the current request, images handed on and requests failed. */
class x_2 {
    @JvmField
    var a_3: Any? = null

    @JvmField
    val images = ArrayList<Any>()

    @JvmField
    val failures = ArrayList<J.e_2>()

    fun h(image: Any) {
        images.add(image)
    }

    fun j(failure: J.e_2) {
        failures.add(failure)
    }
}
