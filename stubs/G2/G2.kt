// Stand-in for Gson's reflection helpers (package G2).
package G2

import java.lang.reflect.Constructor

object c_2 {
    fun b(constructor: Constructor<*>): String =
        constructor.declaringClass.name + constructor.parameterTypes.joinToString(", ", "(", ")") { it.simpleName }
}
