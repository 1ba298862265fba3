// Stand-in for the geolocator plugin's location client (package K1).
package K1

import android.location.Location

class f_2 {
    @JvmField
    var errorCode: Int? = null

    @JvmField
    var location: Location? = null

    fun a(code: Int) {
        errorCode = code
    }

    fun b(location: Location?) {
        this.location = location
    }
}
