/*
 * Checks PluginCallbackHandler kinds that carry library results into plugin objects. Task results
 * become success flags or error triples, failures set error codes and log, and plain values or
 * frame numbers are stored on the target.
 */
package app

import android.location.Location
import app.plugin.channel.PluginCallbackHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LibraryCallbacksTest {
    @Test
    fun taskResults() {
        // Wraps a fresh K2.i_2 in an A.e_2, sends the task through kind 0, and returns the K2.i_2
        // so its reply can be read.
        fun answer(task: u2.i_2<Any?>) = K2.i_2().also { PluginCallbackHandler(0, A.e_2(it)).a(task) }
        fun info(metadata: r2.Metadata?) = u2.i_2<Any?>(true, r2.e_2(r2.Info(metadata)))
        // success is true when either metadata flag is set; two false flags or no metadata at all
        // give false.
        assertEquals(true, answer(info(r2.Metadata(true, false))).success)
        assertEquals(true, answer(info(r2.Metadata(false, true))).success)
        assertEquals(false, answer(info(r2.Metadata(false, false))).success)
        assertEquals(false, answer(info(null)).success)
        val error = listOf(B3.a_2.f(3), B3.a_2.e(3), null)
        // A failed task and a successful one without a result give the same reply: B3's code-3
        // strings and null details.
        assertEquals(error, answer(u2.i_2(false, null)).error)
        assertEquals(error, answer(u2.i_2(true, null)).error)
    }

    @Test
    fun failures() {
        val client = K1.f_2()
        PluginCallbackHandler(10, client).f(Exception("gps"))
        assertEquals(2, client.errorCode)
        assertTrue(ShadowLog.getLogsForTag("Geolocator").isNotEmpty())
        val geofences = R1.j_2()
        PluginCallbackHandler(11, geofences).f(Exception("gone"))
        val failure = geofences.a!!.exceptionOrNull() as R1.d_2
        // Kind 11 reports code "1", the exception's toString as the message, and no details.
        assertEquals(listOf("1", "java.lang.Exception: gone", null), listOf(failure.code, failure.message, failure.details))
        assertTrue(ShadowLog.getLogsForTag("NativeGeofenceApiImpl").isNotEmpty())
    }

    @Test
    fun dispatchedResults() {
        val settings = M1.c_2("settings")
        // Kind 8 ignores the value, so a keeps the "settings" it was given at construction.
        PluginCallbackHandler(8, settings).dispatchResult("ignored")
        assertEquals("settings", settings.a)
        val location = Location("gps")
        assertSame(location, K1.f_2().also { PluginCallbackHandler(9, it).dispatchResult(location) }.location)
        assertEquals("c", C1.f_2().also { PluginCallbackHandler(12, it).dispatchResult("c") }.a)
        assertEquals("q", Q1.a_2().also { PluginCallbackHandler(14, it).dispatchResult("q") }.a)
        assertEquals("b", Q1.b_2().also { PluginCallbackHandler(1, it).dispatchResult("b") }.a)
    }

    @Test
    fun frameNumbers() {
        val results = Q1.b_2()
        // Kind 23 stores the frame number in a and returns null.
        assertNull(PluginCallbackHandler(23, results).apply_2(7L))
        assertEquals(7L, results.a)
        val consumer = i0.B_2()
        PluginCallbackHandler(0, consumer).apply_2(9L)
        assertEquals(listOf(9L), consumer.frames)
    }
}
