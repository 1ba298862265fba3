// Stand-in for Play services tasks (package u2).
package u2

interface a_2<T> {
    fun a(result: i_2<T>)
}

interface b_2 {
    fun f(e: Exception)
}

/** A finished task: whether it succeeded and its result. */
class i_2<T>(@JvmField val succeeded: Boolean, @JvmField val result: T?) {
    fun d() = succeeded

    fun c() = result
}
