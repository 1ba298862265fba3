/*
 * Resolves the getThreadSession method by reflection, once and lazily, through CompatValueProvider
 * kind 11.
 */
package sqlite

import R.CompatValueProvider
import java.lang.reflect.Method

object SQLiteReflection {
    private val threadSession = lazy(CompatValueProvider(11))
    val getThreadSessionMethod: Method?
        get() = threadSession.value as Method?
}
