/*
 * Runs PluginCallbackHandler, whose first argument picks which callback a target receives, against
 * the camera stubs under Robolectric. Each test builds a handler from a kind and a target, calls
 * one callback method, and then checks what the target or a future recorded. Futures that complete
 * through the direct executor are done by the next line, so no test has to wait.
 */
package app

import app.plugin.channel.PluginCallbackHandler
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CameraCallbacksTest {
    /**
     * Runs each task at once on the calling thread, so callbacks posted through it finish before
     * the posting call returns.
     */
    private val direct = Executor { it.run() }

    private fun completer() = o0.i_2(SettableFuture.create<Any?>())

    @Test
    fun futuresAndMetadata() {
        // Kind 0 on an A.o_2 applies its function to the input: 4 doubled gives 8 in the returned
        // future.
        assertEquals(8, PluginCallbackHandler(0, A.o_2 { (it as Int) * 2 }).apply(4).get())
        val metadata = E.m_2()
        assertSame(metadata, b0.I_2().also { PluginCallbackHandler(0, it).b(metadata) }.u)
        val flash = Q.h_2()
        var completed = false
        flash.d = Runnable { completed = true }
        // d() runs the pending Runnable and clears d, so the Runnable fires only once. The second
        // call below finds d null and logs instead of throwing.
        PluginCallbackHandler(0, flash).d()
        assertTrue(completed)
        assertNull(flash.d)
        PluginCallbackHandler(0, flash).d()
        assertTrue(ShadowLog.getLogsForTag("ScreenFlashWrapper").any { it.msg == "apply: pendingListener is null!" })
    }

    @Test
    fun imageReaders() {
        val proxy = E.v0()
        val reader = K.q0_2(1)
        PluginCallbackHandler(3, proxy).c(reader)
        assertEquals(1, proxy.m)
        assertSame(reader, proxy.reader)

        val node = A.x_2()
        PluginCallbackHandler(0, node).c(reader)
        assertTrue(node.failures.isEmpty())
        // Once request 5 is current, the same empty read is reported as failure 5.
        node.a_3 = J.n(5)
        PluginCallbackHandler(0, node).c(reader)
        assertEquals(5, node.failures.single().id)
        assertEquals("Failed to acquire latest image", node.failures.single().exception.message)
        reader.queued.add("image")
        PluginCallbackHandler(0, node).c(reader)
        assertEquals(listOf<Any>("image"), node.images)
        // held now equals maxImages 1, so acquireLatestImage throws IllegalStateException, and
        // that exception becomes the cause of a new failure.
        PluginCallbackHandler(0, node).c(reader)
        assertTrue(node.failures.last().exception.cause is IllegalStateException)
    }

    @Test
    fun cameraXShutdown() {
        val empty = E.B_2(K.Q_2(), direct) { E.F0_2() }
        val done = completer()
        assertEquals("CameraX shutdownInternal", PluginCallbackHandler(2, empty).j(done))
        assertTrue(empty.n.shutDown && done.future.isDone)

        val repository = K.Q_2()
        val cameras = listOf(K.F_2(), K.F_2())
        cameras.forEachIndexed { i, camera -> repository.b["$i"] = camera }
        val cameraX = E.B_2(repository, direct) { E.F0_2() }
        // Reading o.value forces the lazy rotation provider into being, so the shutdown below has
        // one to tear down.
        val rotation = cameraX.o.value as E.F0_2
        val task = completer()
        PluginCallbackHandler(2, cameraX).j(task)
        assertFalse(rotation.b.enabled)
        assertEquals(-1, rotation.d)
        val deinit = repository.d!!
        assertTrue(repository.b.isEmpty() && repository.c.size == 2)
        // A second shutdown while deinit is still pending must reuse that future rather than start
        // a new one.
        PluginCallbackHandler(2, cameraX).j(completer())
        assertSame(deinit, repository.d)
        // Deinit, and with it the shutdown task, completes only after every camera's release
        // future is set. After one of the two, neither is done.
        cameras[0].a.set(null)
        assertFalse(deinit.isDone || task.future.isDone)
        cameras[1].a.set(null)
        assertTrue(deinit.isDone && task.future.isDone)
        assertNull(repository.d)
        assertNull(repository.e)
    }

    @Test
    fun completerResolvers() {
        val fetched = completer()
        assertTrue((PluginCallbackHandler(6, D.k_2("data")).j(fetched) as String).contains("[fetch@"))
        // Waits at most five seconds for the listener added through fetched.a to run before the
        // test reads the value.
        val latch = java.util.concurrent.CountDownLatch(1)
        fetched.a(Runnable { latch.countDown() }, direct)
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertEquals("data", fetched.future.get())

        val task = completer()
        val worker = dev.fluttercommunity.workmanager.BackgroundWorker()
        // Kinds 16, 17 and 18 only hand the completer to the target, in fields l, o and v; kind 16
        // returns null.
        assertNull(PluginCallbackHandler(16, worker).j(task))
        assertSame(task, worker.l)
        assertSame(task, U.o_2().also { PluginCallbackHandler(17, it).j(task) }.o)
        assertSame(task, U.q_2().also { PluginCallbackHandler(18, it).j(task) }.v)

        val videoCapture = K.K0_2()
        val update = completer()
        // b0.T_2() supplies the kind. The tag ends with the completer's hash in hex, so a hash of
        // 255 would give "[0xff]".
        val tag = PluginCallbackHandler(b0.T_2(), videoCapture).j(update)
        assertEquals("androidx.camera.video.VideoCapture.streamUpdate[0x%x]".format(update.hashCode()), tag)
        assertEquals(update.hashCode(), (videoCapture.b.p as K.x0_2).a["androidx.camera.video.VideoCapture.streamUpdate"])
        videoCapture.b.listeners.single().a()
        assertTrue(update.future.isDone)

        val audio = e0.d_2(direct)
        val released = completer()
        assertEquals("AudioSource-release", PluginCallbackHandler(0, audio).j(released))
        assertTrue(audio.released && released.future.isDone)
    }
}
