/*
 * Models camera stream setups: a config pairs a format, a size and a stream use, and a combination
 * is an ordered, mutable list of configs that is compared by content.
 */
package streams

import android.hardware.camera2.CameraMetadata

enum class StreamFormat { PRIV, YUV }

enum class StreamSize { S1080P_16_9, S720P_16_9, MAXIMUM_16_9, UHD, S1440P_16_9, X_VGA, MAXIMUM_4_3, S1080P_4_3 }

data class StreamConfig(val format: StreamFormat, val size: StreamSize, val use: Int) {
    companion object {
        const val DEFAULT_USE = CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_DEFAULT
    }
}

/** An ordered group of streams that are configured together. */
data class StreamCombination(val configs: MutableList<StreamConfig> = ArrayList()) {
    /**
     * Appends without checks, so the same config can appear twice.
     */
    fun add(config: StreamConfig) {
        configs.add(config)
    }
}
