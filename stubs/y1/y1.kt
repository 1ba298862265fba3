// Stand-in for WorkManager's Logger (y_2) and CallbackToFutureAdapter.getFuture (L), package y1.
package y1

import android.util.Log

object y_2 {
    fun e() = this

    fun a(tag: String, message: String) {
        Log.d(tag, message)
    }
}

object L {
    fun <T> k(resolver: o0.j_2<T>): A2.b_2<T> {
        val future = A2.b_2<T>()
        resolver.j(o0.i_2(future))
        return future
    }
}
