// Stand-in for the minified Kotlin runtime's Unit, Pair and Result (package q3).
package q3

class p_2 private constructor() {
    companion object {
        @JvmField
        val a = p_2()
    }
}

class e_2(@JvmField val a: Any?, @JvmField val b: Any?)

/** A result box: the value, or a failure made by android.support.v4.media.session.a_2.c. */
class g_2(@JvmField val a: Any?)
