// Stand-in for the workmanager Flutter plugin's BackgroundWorker (package dev.fluttercommunity.workmanager).
package dev.fluttercommunity.workmanager

class BackgroundWorker {
    @JvmField
    var l: o0.i_2<Any?>? = null
}
