// Stand-in for CameraX's future utilities (package P).
package P

object i_2 {
    @JvmField
    val m = A2.b_2<Any?>().also { it.set(null) }
}

interface a_2<I, O> {
    fun apply(input: I): A2.b_2<O>
}
