// Stand-in for Flutter's method channel reply (package K2): keeps what it was answered.
package K2

/**
 * Repeat answers are kept here, while Flutter throws on a second reply.
 */
class i_2 : f3.o_2 {
    @JvmField
    var success: Any? = null

    @JvmField
    var error: List<Any?>? = null

    @JvmField
    var notImplemented = false

    fun c(value: Any?) {
        success = value
    }

    fun b(code: String, message: String?, details: Any?) {
        error = listOf(code, message, details)
    }

    fun a() {
        notImplemented = true
    }

    override fun toString() = if (notImplemented) "not implemented" else error?.let { "error $it" } ?: "success $success"
}
