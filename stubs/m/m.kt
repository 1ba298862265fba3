// Stand-in for androidx arch's Function (package m).
package m

interface a_2<I, O> {
    fun apply_2(input: I): O
}
