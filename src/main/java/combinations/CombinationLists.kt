package combinations

import configs.StreamConfigs
import streams.StreamCombination
import streams.StreamConfig
import streams.StreamFormat
import streams.StreamSize

object CombinationLists {
    /** A PRIV stream at [first] paired with a stream of each format at [second]. */
    fun forSizes(first: StreamSize, second: StreamSize): List<StreamCombination> = StreamFormat.entries.map { format ->
        StreamCombination().apply {
            add(StreamConfigs.create(StreamFormat.PRIV, first, StreamConfig.DEFAULT_USE))
            add(StreamConfigs.create(format, second, StreamConfig.DEFAULT_USE))
        }
    }
}
