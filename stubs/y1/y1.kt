// Stand-in for WorkManager's Logger (y_2) and CallbackToFutureAdapter.getFuture (L), package y1.
package y1

import android.util.Log
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

object y_2 {
    fun e() = this

    fun a(tag: String, message: String) {
        Log.d(tag, message)
    }
}

object L {
    fun <T> k(resolver: o0.j_2<T>): ListenableFuture<T> {
        val future = SettableFuture.create<T>()
        // Resolver exceptions escape, where getFuture would fail the future.
        resolver.j(o0.i_2(future))
        return future
    }
}
