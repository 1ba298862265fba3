/*
 * Runs a coroutine body that registers a listener with a tracker and then suspends until a
 * producer call finishes. On the first run, the scope value is treated as a producer and combined
 * with owner into a new a_2 listener. That listener is added to the tracker's set while holding
 * the tracker's lock c. The body then suspends in m_2.d with an l_2 built from owner and the
 * listener. A resume at step 1 only checks the result and returns Unit.
 */
package app.camera.flow

import A.m_2
import C1.l_2
import D1.a_2
import D1.c_2
import O3.z_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import y1.y_2

/**
 * Suspend block that registers a constraint listener with the controller's tracker
 * and unregisters it once the producer channel is closed.
 */
class ChannelFlowCollectLambda(
    @JvmField val owner: c_2,
    completion: Continuation<Any?>?,
) : w3.g_2(2, completion), (Any?, Any?) -> Any? {

    /**
     * Step of the state machine: 0 means not started and 1 means suspended in m_2.d. Any other
     * value makes l throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the value given to j, which l later casts to the z_2 producer.
     */
    @JvmField
    var scope: Any? = null

    override fun invoke(p: Any?, completion: Any?): Any? {
        // Each call builds a fresh instance through j and starts it with Unit, so label and scope
        // are never shared between runs.
        return (j(p as z_2<*>, completion as Continuation<*>) as ChannelFlowCollectLambda).l(Unit)
    }

    override fun j(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val created = ChannelFlowCollectLambda(owner, completion as Continuation<Any?>)
        created.scope = value
        return created
    }

    override fun l(result: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            android.support.v4.media.session.a_2.J(result)
        } else {
            android.support.v4.media.session.a_2.J(result)
            @Suppress("UNCHECKED_CAST")
            val producer = scope as z_2<Any?>
            val listener = a_2(owner, producer)
            val tracker = owner.a
            // The first listener reads the initial state and starts tracking
            synchronized(tracker.c) {
                // When add returns false because the set already holds an equal listener, no state
                // is delivered to it.
                if (tracker.d.add(listener)) {
                    // A size of 1 means this is the only registered listener, so the cached state
                    // e is re-read from a() and logged, and c() is called before delivery.
                    if (tracker.d.size == 1) {
                        tracker.e = tracker.a()
                        y_2.e().a(E1.g_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                        tracker.c()
                    }
                    // Later listeners receive the cached e without a new read.
                    listener.a(tracker.e)
                }
            }
            val removal = l_2(1, owner, listener)
            // The label is set before the call, so a later resume takes the state-1 branch instead
            // of registering the listener again.
            label = 1
            // When m_2.d finishes without suspending, control falls through and the body returns
            // Unit immediately.
            if (m_2.d(producer, removal, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
