// Stand-in for the location plugin's error codes (package B3).
package B3

object a_2 {
    fun f(n: Int): String = "ERROR_$n"

    fun e(n: Int): String = "Error $n"
}
