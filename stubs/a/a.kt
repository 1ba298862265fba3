// Stand-in for CameraX's Logger and executors (package a).
package a

import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object a_2 {
    private val background = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }

    fun l(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun i0(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun p(): Executor = Executor { it.run() }

    fun U(): Executor = background
}
