/*
 * Builds pairs of camera streams that share a PRIV lead stream, all with the default stream use.
 */
package combinations

import configs.StreamConfigs
import helpers.CombinationHelpers
import streams.StreamCombination
import streams.StreamConfig
import streams.StreamFormat
import streams.StreamSize

object CombinationLists {
    /** A PRIV stream at [first] paired with a stream of each format at [second]. */
    fun forSizes(first: StreamSize, second: StreamSize): List<StreamCombination> = StreamFormat.entries.map { format ->
        StreamCombination().also {
            val use = StreamConfig.DEFAULT_USE
            // One combination per format, in enum order: [PRIV first, PRIV second], then [PRIV
            // first, YUV second].
            CombinationHelpers.addConfigs(it, StreamConfigs.create(StreamFormat.PRIV, first, use), format, second, use)
        }
    }
}
