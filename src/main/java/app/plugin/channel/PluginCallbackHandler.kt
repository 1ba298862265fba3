/*
 * Implements many callback interfaces in one class. The integer kind picks the branch in methods
 * that switch on it, and target is cast to the type that branch expects, so a kind paired with the
 * wrong target fails with ClassCastException. Branches cover camera image and metadata listeners,
 * reflective object creation, hooking futures to completers, location results and errors, a
 * platform method channel served by MainActivity, and unpacking key-event replies. Methods without
 * a kind switch assume one fixed target type.
 */
package app.plugin.channel

import E.B_2
import E.F0_2
import E.P0_2
import E.i0_2
import E.k0_2
import E.v0
import K.F_2
import K.K0_2
import K.Q_2
import K.V_2
import K.p0_2
import K.q0_2
import K.x0_2
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import b0.I_2
import b0.O_2
import b0.T_2
import com.dcampus.upasthit.MainActivity
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import dev.fluttercommunity.workmanager.BackgroundWorker
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import y1.L

/**
 * Shared callback implementation; [kind] selects which callback an instance serves
 * and [target] is the object it acts on.
 */
class PluginCallbackHandler(@JvmField val kind: Int, @JvmField val target: Any?) :
    ObjectConstructor<Any?>,
    o0.j_2<Any?>,
    p0_2,
    u2.a_2<Any?>,
    u2.b_2,
    i0_2,
    f3.n,
    P.a_2<Any?, Any?>,
    m.a_2<Any?, Any?>,
    P0_2,
    f3.c_2<Any?> {

    /**
     * Ignores output and uses kind 25, the video-capture stream-update branch of j.
     */
    constructor(output: T_2, videoCapture: K0_2) : this(25, videoCapture)

    /**
     * An unsuccessful result, or a successful one with null content, is reported through b with
     * the codes from B3.a_2 for 3. Otherwise c gets the OR of the metadata flags k and l, which is
     * false when metadata is null.
     */
    override fun a(result: u2.i_2<Any?>) {
        val holder = target as A.e_2
        if (!result.d()) {
            (holder.l as K2.i_2).b(B3.a_2.f(3), B3.a_2.e(3), null)
            return
        }
        val applicationInfo = result.c() as r2.e_2?
        if (applicationInfo != null) {
            val metadata = applicationInfo.a.l
            val legacy = metadata != null && metadata.k
            val effective = metadata != null && metadata.l
            val travelByCar = legacy || effective
            (holder.l as K2.i_2).c(travelByCar)
            return
        }
        (holder.l as K2.i_2).b(B3.a_2.f(3), B3.a_2.e(3), null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(closeable: Any?): ListenableFuture<Any?> {
        // Delegates to the target's g and casts its result to a ListenableFuture.
        return (target as A.o_2).g(closeable) as ListenableFuture<Any?>
    }

    override fun b(metadata: E.m_2) {
        (target as I_2).u = metadata
    }

    /**
     * Kind 3 increments counter m while holding lock k, then calls f outside the lock. Every other
     * kind treats target as a capture handler.
     */
    override fun c(imageReader: q0_2) {
        when (kind) {
            3 -> {
                val reader = target as v0
                synchronized(reader.k) {
                    reader.m++
                }
                reader.f(imageReader)
            }
            else -> {
                val handler = target as A.x_2
                try {
                    val image = imageReader.acquireLatestImage()
                    val request = handler.a_3 as J.n?
                    a.a_2.l(
                        "CaptureNode",
                        "OnImageAvailableListener: mCurrentRequest ID = ${request?.a_3}, image.isNull = ${image == null}",
                    )
                    // A null image and an IllegalStateException both produce a J.e_2 error with
                    // code 2 for the current request. When no request is current, the failure is
                    // dropped.
                    if (image != null) {
                        handler.h(image)
                    } else {
                        val current = handler.a_3 as J.n?
                        if (current != null) {
                            handler.j(J.e_2(current.a_3, k0_2(2, "Failed to acquire latest image", null)))
                        }
                    }
                } catch (exception: IllegalStateException) {
                    val current = handler.a_3 as J.n?
                    if (current != null) {
                        handler.j(J.e_2(current.a_3, k0_2(2, "Failed to acquire latest image", exception)))
                    }
                }
            }
        }
    }

    override fun d() {
        val wrapper = target as Q.h_2
        synchronized(wrapper.b) {
            // A null pending listener is only logged; c() still runs under lock b.
            if (wrapper.d == null) {
                a.a_2.i0("ScreenFlashWrapper", "apply: pendingListener is null!")
            }
            wrapper.c()
        }
    }

    /**
     * Kind 0 calls the no-argument constructor. For InvocationTargetException, the wrapped cause
     * is rethrown instead of the wrapper. Every other kind allocates the class through
     * UnsafeAllocator without running a constructor, and any failure is wrapped in a
     * RuntimeException.
     */
    override fun construct(): Any? {
        return when (kind) {
            0 -> {
                val constructor = target as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.2). " +
                            "Certain ReflectionAccessFilter features require Java >= 9 to work correctly. " +
                            "If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e,
                    )
                }
            }
            else -> {
                val type = target as Class<*>
                try {
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e,
                    )
                }
            }
        }
    }

    /**
     * Kind 10 logs the error and passes 2 to the location client's a. Other kinds report a failed
     * Result with code "1" and the exception text.
     */
    override fun f(e: Exception) {
        when (kind) {
            10 -> {
                val locationClient = target as K1.f_2
                Log.e("Geolocator", "Error trying to get last the last known GPS location")
                locationClient.a(2)
            }
            else -> {
                val geofenceApi = target as R1.j_2
                Log.e("NativeGeofenceApiImpl", "Failed to remove all geofences: $e")
                geofenceApi.g(Result.failure<Any?>(R1.d_2("1", e.toString(), null)))
            }
        }
    }

    /**
     * Kind 8 ignores value and re-sends the settings' own field f through h. Kinds not listed fall
     * through to Q1.b_2.
     */
    fun dispatchResult(value: Any?) {
        when (kind) {
            8 -> {
                val settings = target as M1.c_2
                settings.h(settings.f)
            }
            9 -> (target as K1.f_2).b(value as Location?)
            12 -> (target as C1.f_2).g(value)
            14 -> (target as Q1.a_2).g(value)
            else -> (target as Q1.b_2).g(value)
        }
    }

    /**
     * Hooks the completer task to the target and returns a debug label for it, or null for kind
     * 16. Kinds 5, 16, 17 and 18 only store task in a field so the target can complete it later.
     */
    override fun j(task: o0.i_2<Any?>): Any? {
        return when (kind) {
            2 -> {
                val cameraX = target as B_2
                // Before shutdown, the value in o is cleared under its lock: its b is disabled, c
                // is emptied and d is reset to -1.
                cameraX.n.f()
                if (cameraX.o.a()) {
                    val value = cameraX.o.value as F0_2
                    synchronized(value.a) {
                        value.b.disable()
                        value.c.clear()
                        value.d = -1
                    }
                }
                val cameraXShutdown = cameraX.a_3
                val shutdownFuture: ListenableFuture<*> = synchronized(cameraXShutdown.a_3) {
                    // With nothing in b, the stored future d is reused, or P.i_2.m when d is null.
                    if (cameraXShutdown.b.isEmpty()) {
                        cameraXShutdown.d ?: P.i_2.m
                    } else {
                        var result = cameraXShutdown.d
                        if (result == null) {
                            // The future is created once. Its nested kind-5 handler stores the
                            // completer in field e of cameraXShutdown under lock a_3.
                            result = L.k(PluginCallbackHandler(5, cameraXShutdown))
                            cameraXShutdown.d = result
                        }
                        // The machines are copied into c before b is cleared, so those still
                        // releasing stay tracked while each release future gets a listener.
                        cameraXShutdown.c.addAll(cameraXShutdown.b.values)
                        @Suppress("UNCHECKED_CAST")
                        for (cameraStateMachine in cameraXShutdown.b.values as Collection<F_2>) {
                            cameraStateMachine.release().addListener(A1.d_2(19, cameraXShutdown, cameraStateMachine), a.a_2.p())
                        }
                        // Clearing b makes a repeated shutdown take the empty branch and return
                        // the same stored future.
                        cameraXShutdown.b.clear()
                        result
                    }
                }
                // task is completed through an A1.d_2 listener once shutdown finishes, running on
                // cameraX.d.
                shutdownFuture.addListener(A1.d_2(2, cameraX, task), cameraX.d)
                "CameraX shutdownInternal"
            }
            5 -> {
                val repository = target as Q_2
                synchronized(repository.a_3) {
                    repository.e = task
                }
                "CameraRepository-deinit"
            }
            6 -> {
                val source = target as D.k_2
                // The fetch runs on the executor from a_2.U(). The label adds the uptime in
                // milliseconds so separate fetches can be told apart.
                a.a_2.U().execute(A1.d_2(23, source, task))
                "$source [fetch@${SystemClock.uptimeMillis()}]"
            }
            16 -> {
                (target as BackgroundWorker).l = task
                null
            }
            17 -> {
                val future = target as U.o_2
                future.o = task
                "SettableFuture hashCode: " + future.hashCode()
            }
            18 -> {
                (target as U.q_2).v = task
                "SurfaceOutputImpl close future complete"
            }
            25 -> {
                val videoCapture = target as K0_2
                val id = task.hashCode()
                (videoCapture.b.p as x0_2).a.put("androidx.camera.video.VideoCapture.streamUpdate", id)
                // done is shared by the O_2 listener and the K.a_2 callback on task.
                val done = AtomicBoolean(false)
                val listener = O_2(done, task, videoCapture)
                task.a(K.a_2(done, videoCapture, listener, 8), a.a_2.p())
                videoCapture.b.d(listener)
                // Formats the hash in hex; for example, a hash of 255 gives
                // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", task.hashCode())
            }
            else -> {
                // The default branch runs the audio source release on the source's own executor
                // a_3.
                val audioSource = target as e0.d_2
                audioSource.a_3.execute(U.f_2(14, audioSource, task))
                "AudioSource-release"
            }
        }
    }

    /**
     * Dispatches on the method name in call.a. Unknown names fall through to a() on the result.
     */
    override fun onMethodCall(call: f3.m_2, result: f3.o_2) {
        val activity: Context = target as MainActivity
        when (call.a) {
            "manufacturer" -> {
                (result as K2.i_2).c(Build.MANUFACTURER)
                return
            }
            "openBattery" -> {
                // If opening the battery-optimization settings throws, the app-details settings
                // page for "package:" plus the package name is opened instead, and false is
                // replied.
                try {
                    activity.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                    (result as K2.i_2).c(true)
                } catch (e: Exception) {
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)),
                    )
                    (result as K2.i_2).c(false)
                }
                return
            }
            "batteryUnrestricted" -> {
                val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                (result as K2.i_2).c(powerManager.isIgnoringBatteryOptimizations(activity.packageName))
                return
            }
            "clock" -> {
                // Boot count stays -1 when it cannot be read
                var boot = -1
                try {
                    // Any exception, such as the setting being absent, leaves boot at its default.
                    boot = Settings.Global.getInt(activity.contentResolver, Settings.Global.BOOT_COUNT)
                } catch (e: Exception) {
                }
                // elapsedRealtime counts milliseconds since boot, including sleep; a reply might
                // look like {"elapsed": 123456, "boot": 7}.
                val elapsed = SystemClock.elapsedRealtime()
                (result as K2.i_2).c(mapOf("elapsed" to elapsed, "boot" to boot))
                return
            }
        }
        (result as K2.i_2).a()
    }

    /**
     * target is another handler whose own target is a V_2, and e on that V_2 is called exactly
     * once with the outcome.
     */
    override fun y(reply: Any?) {
        val outer = target as PluginCallbackHandler
        // Stays false for a null reply or when reading "handled" throws JSONException.
        var handled = false
        if (reply != null) {
            try {
                val replyMap = reply as JSONObject
                handled = replyMap.getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }
        (outer.target as V_2).e(handled)
    }

    /**
     * Kind 23 forwards to Q1.b_2.g and casts the result to Void. Every other kind requires
     * frameNumber to be a Long.
     */
    override fun apply_2(frameNumber: Any?): Any? {
        return when (kind) {
            23 -> (target as Q1.b_2).g(frameNumber) as Void?
            else -> (target as i0.B_2).n(frameNumber as Long)
        }
    }
}
