// Stand-in for CameraX's observable data source (package D).
package D

class k_2(@JvmField var value: Any?) {
    fun fetch(): Any? = value
}
