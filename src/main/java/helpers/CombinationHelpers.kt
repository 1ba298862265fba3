/*
 * Helps fill StreamCombination lists: it appends two streams in order, and it stores a finished
 * combination while handing back an empty one.
 */
package helpers

import configs.StreamConfigs
import streams.StreamCombination
import streams.StreamConfig
import streams.StreamFormat
import streams.StreamSize

object CombinationHelpers {
    fun addConfigs(combination: StreamCombination, config: StreamConfig, format: StreamFormat, size: StreamSize, use: Int) {
        combination.add(config)
        combination.add(StreamConfigs.create(format, size, use))
    }

    fun addAndCreate(list: MutableList<StreamCombination>, combination: StreamCombination): StreamCombination {
        // The combination is stored by reference, so keep building on the returned one.
        list.add(combination)
        return StreamCombination()
    }
}
