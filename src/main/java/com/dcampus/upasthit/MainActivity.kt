/*
 * On creation, binds the device method channel to a kind-0 PluginCallbackHandler that holds this
 * activity and answers its calls.
 */
package com.dcampus.upasthit

import android.app.Activity
import android.os.Bundle
import app.plugin.channel.PluginCallbackHandler

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        f3.MethodChannel(CHANNEL).setMethodCallHandler(PluginCallbackHandler(0, this))
    }

    companion object {
        const val CHANNEL = "com.dcampus.upasthit/device"
    }
}
