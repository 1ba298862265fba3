/*
 * Checks how PluginCallbackHandler and ChannelErrorHandler turn channel replies into results, and
 * how some kinds build objects. Key-event replies become a handled flag, and plugin-channel
 * replies become failures in an R1.j_2 callback. construct() either creates a class instance, with
 * or without running its constructor, or throws.
 */
package app

import app.plugin.channel.ChannelErrorHandler
import app.plugin.channel.PluginCallbackHandler
import com.google.gson.JsonIOException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChannelCallbacksTest {
    /**
     * Its initializer always throws, which drives the constructor-failure path.
     */
    class Throwing {
        init {
            throw IllegalArgumentException("boom")
        }
    }

    private fun failureOf(callback: R1.j_2) = callback.a!!.exceptionOrNull() as S2.h_2

    @Test
    fun keyEventReplies() {
        // handled is true only for a JSON object whose handled value is true; a null reply or a
        // missing key gives false.
        fun handled(reply: Any?) = K.V_2().also { PluginCallbackHandler(0, PluginCallbackHandler(0, it)).y(reply) }.handled
        assertEquals(true, handled(JSONObject().put("handled", true)))
        assertEquals(false, handled(null))
        assertEquals(false, handled(JSONObject()))
        assertTrue(ShadowLog.getLogsForTag("KeyEventChannel").isNotEmpty())
    }

    @Test
    fun channelRepliesReportErrors() {
        val callback = R1.j_2()
        // A three-element list is a failure that carries code, message and details in that order.
        ChannelErrorHandler("geo", 0, callback).y(listOf("code", "message", "details"))
        failureOf(callback).let { assertEquals(listOf("code", "message", "details"), listOf(it.code, it.message, it.details)) }
        // A null reply reads as a lost connection, with the channel name in the message and empty
        // details.
        ChannelErrorHandler("geo", 0, callback).y(null)
        failureOf(callback).let {
            assertEquals(listOf("channel-error", "Unable to establish connection on channel: 'geo'.", ""), listOf(it.code, it.message, it.details))
        }
        val dropped = R1.j_2()
        // A one-element list records nothing, so a stays null.
        ChannelErrorHandler("geo", 0, dropped).y(listOf("code"))
        assertNull(dropped.a)
    }

    @Test
    fun objectConstructors() {
        listOf(ChannelErrorHandler("plugin", 0), ChannelErrorHandler("plugin", 5), ChannelErrorHandler(A.f_2(), "plugin")).forEach {
            assertEquals("plugin", assertThrows(JsonIOException::class.java) { it.construct() }.message)
        }
        assertTrue(PluginCallbackHandler(0, StringBuilder::class.java.getConstructor()).construct() is StringBuilder)
        // A constructor that throws is wrapped in a RuntimeException that names it, with the
        // original error as the cause.
        val failed = assertThrows(RuntimeException::class.java) { PluginCallbackHandler(0, Throwing::class.java.getConstructor()).construct() }
        assertTrue(failed.message!!.startsWith("Failed to invoke constructor 'app.ChannelCallbacksTest\$Throwing"))
        assertEquals("boom", failed.cause!!.message)
        // Kind 1 creates the instance without running its constructor, since Throwing's init would
        // otherwise have thrown.
        assertSame(Throwing::class.java, PluginCallbackHandler(1, Throwing::class.java).construct()!!.javaClass)
        val abstract = assertThrows(RuntimeException::class.java) { PluginCallbackHandler(1, Class::class.java).construct() }
        assertTrue(abstract.message!!.startsWith("Unable to create instance of class java.lang.Class"))
    }
}
