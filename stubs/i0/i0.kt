// Stand-in for minified string joining (x_2) and CameraX's frame-number consumer (B_2), package i0.
package i0

object x_2 {
    fun l(a: String, b: String, c: String): String = a + b + c
}

open class B_2 {
    @JvmField
    val frames = ArrayList<Long>()

    fun n(frameNumber: Long): Any? {
        frames.add(frameNumber)
        return q3.p_2.a
    }
}
