// Stand-in for Flutter plugin's channel error (package S2).
package S2

class h_2(@JvmField val code: String, message: String?, @JvmField val details: Any?) : Throwable(message)
