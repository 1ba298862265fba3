// Stand-in for androidx concurrent's CallbackToFutureAdapter Completer and Resolver (package o0).
package o0

import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.Executor

class i_2<T>(@JvmField val future: SettableFuture<T>) {
    fun set(value: T): Boolean = future.set(value)

    fun a(runnable: Runnable, executor: Executor) {
        future.addListener(runnable, executor)
    }
}

interface j_2<T> {
    fun j(task: i_2<T>): Any?
}
