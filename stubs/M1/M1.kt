// Stand-in for the geolocator plugin's settings callback (package M1).
package M1

class c_2(@JvmField val f: Any?) {
    @JvmField
    var a: Any? = null

    fun h(value: Any?) {
        a = value
    }
}
