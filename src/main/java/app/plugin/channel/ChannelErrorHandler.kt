/*
 * Reports failures for a named channel. construct throws JsonIOException with the channel name for
 * every kind, and y turns a reply into a failed Result on the callback when a callback is set.
 */
package app.plugin.channel

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

class ChannelErrorHandler(@JvmField val channelName: String, @JvmField val kind: Int, @JvmField val callback: R1.j_2? = null) : ObjectConstructor<Any?>, f3.c_2<Any?> {

    /**
     * Uses kind 3 and no callback, so y's callback calls do nothing for instances built this way.
     */
    constructor(f: A.f_2, channelName: String) : this(channelName, 3)

    /**
     * This never returns normally. Every kind throws JsonIOException carrying the channel name.
     */
    override fun construct(): Any? = when (kind) {
        0 -> throw JsonIOException(channelName)
        1 -> throw JsonIOException(channelName)
        else -> throw JsonIOException(channelName)
    }

    // A list reply carries an error as code, message and details
    override fun y(o: Any?) {
        if (o is List<*>) {
            // Lists with zero or one element return without notifying the callback.
            if (o.size > 1) {
                val code = o[0] as String
                val message = o[1] as String
                val details = o[2] as String?
                callback?.g(Result.failure<Any?>(S2.h_2(code, message, details)))
                return
            }
            return
        }
        // Any reply that is not a List, including null, is reported with the code "channel-error"
        // and empty details.
        val message = "Unable to establish connection on channel: '$channelName'."
        callback?.g(Result.failure<Any?>(S2.h_2("channel-error", message, "")))
    }
}
