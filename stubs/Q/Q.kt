// Stand-in for CameraX's screen flash wrapper (package Q).
package Q

class h_2 {
    @JvmField
    val b = Any()

    @JvmField
    var d: Runnable? = null

    fun c() {
        d?.run()
        d = null
    }
}
