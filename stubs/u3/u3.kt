// Stand-in for the minified Kotlin Continuation (package u3).
package u3

interface c_2<in T> {
    fun resume(result: T)
}
