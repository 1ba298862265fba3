// Stand-in for the minified Kotlin coroutine markers (package v3).
package v3

enum class a_2 { COROUTINE_SUSPENDED }
