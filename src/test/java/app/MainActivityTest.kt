/*
 * Starts MainActivity under Robolectric and sends calls over its device channel, checking each
 * reply and side effect. The calls cover the manufacturer, the battery-optimization screen and
 * exemption, the boot count and elapsed time, and a not-implemented reply for unknown names.
 */
package app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import com.dcampus.upasthit.MainActivity
import f3.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() runs onCreate, which registers the handler that call() reaches.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun call(method: String) = MethodChannel.invokeMethod(MainActivity.CHANNEL, method).also { println("$method -> $it") }

    @Test
    fun channelAnswersEachCall() {
        assertEquals("com.dcampus.upasthit", activity.packageName)
        assertEquals(Build.MANUFACTURER, call("manufacturer").success)
        // openBattery succeeds by starting the ignore-battery-optimization settings screen.
        assertEquals(true, call("openBattery").success)
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // batteryUnrestricted follows the PowerManager exemption for this package, so it turns
        // true once the shadow grants the exemption.
        assertEquals(false, call("batteryUnrestricted").success)
        shadowOf(activity.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(activity.packageName, true)
        assertEquals(true, call("batteryUnrestricted").success)
        val clock = call("clock").success as Map<*, *>
        // With no BOOT_COUNT setting stored, boot is -1.
        assertEquals(-1, clock["boot"])
        assertTrue(clock["elapsed"] is Long)
        Settings.Global.putInt(activity.contentResolver, Settings.Global.BOOT_COUNT, 7)
        assertEquals(7, (call("clock").success as Map<*, *>)["boot"])
        assertTrue(call("unknown").notImplemented)
    }

    @Test
    fun openBatteryFallsBackToAppDetails() {
        // checkActivities(true) makes startActivity throw for any intent that no activity
        // resolves, so only the app-details intent added below can open.
        shadowOf(activity.application).checkActivities(true)
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.dcampus.upasthit"))
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Details" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(details, info)
        // openBattery falls back to the app-details screen and reports false.
        assertEquals(false, call("openBattery").success)
        assertEquals(details.data, shadowOf(activity).nextStartedActivity.data)
    }
}
