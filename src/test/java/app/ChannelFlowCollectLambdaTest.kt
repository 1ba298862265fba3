/*
 * Drives ChannelFlowCollectLambda by hand as a suspend lambda over a fake producer. Each invoke
 * registers a listener on the tracker behind D1.c_2, forwards state changes into its producer, and
 * suspends until that producer closes. The tracker keeps tracking while at least one listener is
 * registered.
 */
package app

import app.camera.flow.ChannelFlowCollectLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChannelFlowCollectLambdaTest {
    /**
     * Keeps the value the lambda resumes with; a failure is stored as null.
     */
    private class Completion : Continuation<Any?> {
        var result: Any? = null
        override val context = EmptyCoroutineContext

        override fun resumeWith(result: Result<Any?>) {
            this.result = result.getOrNull()
        }
    }

    @Test
    fun listensUntilEachProducerCloses() {
        val tracker = E1.ConstraintTracker("idle")
        val controller = D1.c_2(tracker)
        val first = O3.z_2<Any?>()
        val second = O3.z_2<Any?>()
        val firstDone = Completion()
        val secondDone = Completion()
        assertSame(COROUTINE_SUSPENDED, ChannelFlowCollectLambda(controller, null)(first, firstDone))
        assertTrue(tracker.tracking)
        assertTrue(ShadowLog.getLogsForTag(E1.g_2.a).any { it.msg == "ConstraintTracker: initial state = idle" })
        // source changes only after tracking has begun, so the second listener still starts from
        // "idle", not "ignored".
        tracker.source = "ignored"
        assertSame(COROUTINE_SUSPENDED, ChannelFlowCollectLambda(controller, null)(second, secondDone))
        // setState notifies a snapshot of the listeners, so both producers receive "charging".
        tracker.setState("charging")
        assertEquals(listOf("idle", "charging"), first.sent)
        assertEquals(listOf("idle", "charging"), second.sent)
        // Closing one producer resumes its caller with Unit and removes only that producer's
        // listener. One listener remains, so tracking continues.
        first.close()
        assertEquals(Unit, firstDone.result)
        assertEquals(1, tracker.d.size)
        assertTrue(tracker.tracking)
        second.close()
        assertEquals(Unit, secondDone.result)
        // The last removal empties d, which stops the tracker.
        assertTrue(tracker.d.isEmpty())
        assertFalse(tracker.tracking)
    }

    @Test
    fun resumeBeforeInvokeFails() {
        val lambda = ChannelFlowCollectLambda(D1.c_2(E1.ConstraintTracker(null)), null)
        // With label forced to 2 and no invoke first, calling l must throw the coroutine-state
        // error.
        lambda.label = 2
        val error = assertThrows(IllegalStateException::class.java) { lambda.l(Unit) }
        assertEquals("call to 'resume' before 'invoke' with coroutine", error.message)
    }
}
