// Stand-in for the geofence plugin's error (d_2) and its API callback (j_2), package R1.
package R1

class d_2(@JvmField val code: String, message: String?, @JvmField val details: Any?) : Throwable(message)

class j_2 {
    @JvmField
    var a: Result<Any?>? = null

    fun g(result: Result<Any?>) {
        a = result
    }
}
