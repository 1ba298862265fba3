// Stand-in for the minified Kotlin suspend-lambda base (package w3).
package w3

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Without a completion, the context here is empty; Kotlin's ContinuationImpl throws reading
 * context then.
 */
abstract class g_2(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    open fun j(value: Any?, completion: Continuation<*>): Continuation<Unit> = throw UnsupportedOperationException("create")

    abstract fun l(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            l(result.exceptionOrNull()?.let { android.support.v4.media.session.a_2.c(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion?.resumeWith(Result.success(outcome))
    }
}
