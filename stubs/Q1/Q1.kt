// Stand-in for the geofence plugin's result callbacks (package Q1).
package Q1

class a_2 {
    @JvmField
    var a: Any? = null

    fun g(value: Any?) {
        a = value
    }
}

class b_2 {
    @JvmField
    var a: Any? = null

    fun g(value: Any?): Any? {
        a = value
        return null
    }
}
