// Stand-in for Gson's JsonIOException (package B2).
package B2

class i_2(message: String) : RuntimeException(message)
