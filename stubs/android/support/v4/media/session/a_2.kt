// Stand-in for the minified Kotlin runtime's coroutine failure values (package android.support.v4.media.session).
package android.support.v4.media.session

object a_2 {
    class Failure(@JvmField val exception: Throwable)

    fun c(throwable: Throwable): Any = Failure(throwable)

    fun J(result: Any?) {
        if (result is Failure) throw result.exception
    }
}
