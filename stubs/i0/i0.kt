// Stand-in for CameraX's frame-number consumer (B_2), package i0.
package i0

open class B_2 {
    @JvmField
    val frames = ArrayList<Long>()

    fun n(frameNumber: Long): Any? {
        frames.add(frameNumber)
        return Unit
    }
}
