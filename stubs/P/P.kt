// Stand-in for CameraX's future utilities (package P).
package P

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object i_2 {
    @JvmField
    val m: ListenableFuture<Any?> = Futures.immediateFuture(null)
}

interface a_2<I, O> {
    fun apply(input: I): ListenableFuture<O>
}
