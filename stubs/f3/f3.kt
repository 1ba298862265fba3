// Stand-in for Flutter's engine channels (package f3): the Dart side calls a handler set by name.
package f3

interface c_2<T> {
    fun y(o: T)
}

interface n {
    fun onMethodCall(call: m_2, result: o_2)
}

class m_2(@JvmField val a: String)

interface o_2

class MethodChannel(@JvmField val name: String) {
    fun setMethodCallHandler(handler: n?) {
        handlers[name] = handler
    }

    companion object {
        /**
         * There is one global handler per name; Flutter registers handlers per messenger.
         */
        @JvmField
        val handlers = HashMap<String, n?>()

        /** What the Dart side does: calls [method] on the channel [name] and returns the answer. */
        fun invokeMethod(name: String, method: String): K2.i_2 {
            val reply = K2.i_2()
            handlers[name]?.onMethodCall(m_2(method), reply) ?: reply.a()
            return reply
        }
    }
}
