// Stand-in for the minified Kotlin two-argument function type (package D3).
package D3

interface p_2<A, B, R> {
    fun f(p: A, completion: B): R
}
