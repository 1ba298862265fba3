/*
 * Builds StreamConfig values from a format, a size and a stream use.
 */
package configs

import streams.StreamConfig
import streams.StreamFormat
import streams.StreamSize

object StreamConfigs {
    fun create(format: StreamFormat, size: StreamSize, use: Int): StreamConfig = StreamConfig(format, size, use)
}
