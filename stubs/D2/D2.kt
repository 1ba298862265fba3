// Stand-in for Gson's ObjectConstructor (q_2) and UnsafeAllocator (x_2), package D2.
package D2

interface q_2<T> {
    fun e(): T
}

class x_2 {
    /** A new instance of [type], made without running a constructor. */
    fun a(type: Class<*>): Any {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val field = unsafeClass.getDeclaredField("theUnsafe")
        field.isAccessible = true
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(field.get(null), type)
    }

    companion object {
        @JvmField
        val a = x_2()
    }
}
