// Stand-in for the minified Kotlin runtime's map builder (package r3).
package r3

object v_2 {
    fun R(vararg pairs: q3.e_2): Map<Any?, Any?> = pairs.associate { it.a to it.b }
}
