/*
 * Maps an integer kind to a value built on demand: compat helper objects, option lists, per-muxer
 * codec MIME tables, reflected SQLite methods, camera stream combinations and a set of bit indices
 * read from a system property. The class is a no-argument function, so each call to invoke runs
 * the branch picked by kind, which is fixed at construction. The class stores no result, so any
 * caching is up to the caller. Branches that use reflection or read a property catch failures and
 * return null or an empty set instead of throwing.
 */
package R

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.media.MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
import android.media.MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM
import android.os.Build
import android.os.CancellationSignal
import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk
import codec.CodecDefaults
import codec.SupportTable
import combinations.CombinationLists
import configs.StreamConfigs
import defaults.DefaultValue
import fixes.FixResolver
import functions.IndexedFunction
import helpers.CombinationHelpers
import java.util.BitSet
import muxer.MuxerProfile
import options.OptionFunction
import options.OptionType
import registry.MimeRegistrar
import sqlite.SQLiteReflection
import streams.StreamCombination
import streams.StreamConfig
import streams.StreamFormat
import streams.StreamSize

/**
 * Supplies lazily computed values; [kind] selects which one.
 */
class CompatValueProvider(
    val kind: Int
) : () -> Any? {

    /**
     * The second argument is discarded, so this builds the same provider as the primary
     * constructor.
     */
    constructor(kind: Int, unused: Any?) : this(kind)

    /**
     * Any kind outside 0 to 19, including negatives, falls to the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Reading the field makes sure BackportedFixQuirk is initialized.
            BackportedFixQuirk.a
            FixResolver()
        }

        1 -> OptionFunction(0)

        // Kinds 2 and 3 return the same entries list, and kinds 4 and 5 each build
        // OptionFunction(1).
        2 -> OptionType.entries

        3 -> OptionType.entries

        4 -> OptionFunction(1)

        5 -> OptionFunction(1)

        6 -> Unit

        7 -> true

        8 -> {
            // Each profile below follows one pattern: an outer map keyed by muxer output format is
            // filled through MimeRegistrar and then wrapped in a SupportTable. LinkedHashMap keeps
            // the registration order.
            val wide = LinkedHashMap<Int, MutableMap<Any?, Any?>>()
            // Each profile keeps its MP4 entries under MUXER_OUTPUT_MPEG_4, its WebM ones under MUXER_OUTPUT_WEBM.
            // getOrPut creates that inner map before registration.
            MimeRegistrar(MUXER_OUTPUT_MPEG_4, 5, wide.getOrPut(MUXER_OUTPUT_MPEG_4) { LinkedHashMap() }).register(
                listOf(
                    "video/avc",
                    "video/mp4v-es",
                    "video/3gpp",
                    CodecDefaults.primaryVideoMime,
                    CodecDefaults.extraVideoMime,
                    CodecDefaults.secondaryVideoMime,
                    CodecDefaults.tertiaryVideoMime
                ),
                CodecDefaults.mp4AudioMimes
            )
            MimeRegistrar(MUXER_OUTPUT_WEBM, 5, wide.getOrPut(MUXER_OUTPUT_WEBM) { LinkedHashMap() }).register(
                listOf("video/x-vnd.on2.vp8", CodecDefaults.webmVideoMime),
                CodecDefaults.webmAudioMimes
            )
            val wideTable = SupportTable(wide)

            val mp4Only = LinkedHashMap<Int, MutableMap<Any?, Any?>>()
            // This profile lists only three of the CodecDefaults video MIME types and none of the
            // fixed video strings used by the wide profile.
            MimeRegistrar(MUXER_OUTPUT_MPEG_4, 5, mp4Only.getOrPut(MUXER_OUTPUT_MPEG_4) { LinkedHashMap() }).register(
                listOf(
                    CodecDefaults.primaryVideoMime,
                    CodecDefaults.secondaryVideoMime,
                    CodecDefaults.tertiaryVideoMime
                ),
                CodecDefaults.mp4AudioMimes
            )
            val mp4OnlyTable = SupportTable(mp4Only)

            val mixed = LinkedHashMap<Int, MutableMap<Any?, Any?>>()
            MimeRegistrar(MUXER_OUTPUT_MPEG_4, 5, mixed.getOrPut(MUXER_OUTPUT_MPEG_4) { LinkedHashMap() }).register(
                listOf(
                    CodecDefaults.primaryVideoMime,
                    CodecDefaults.secondaryVideoMime,
                    CodecDefaults.tertiaryVideoMime
                ),
                CodecDefaults.mp4AudioMimes
            )
            // listOfNotNull drops webmVideoMime when it is null, so the WebM video list for this
            // profile may be empty.
            MimeRegistrar(MUXER_OUTPUT_WEBM, 5, mixed.getOrPut(MUXER_OUTPUT_WEBM) { LinkedHashMap() }).register(
                listOfNotNull(CodecDefaults.webmVideoMime),
                CodecDefaults.webmAudioMimes
            )
            val mixedTable = SupportTable(mixed)

            val reduced = LinkedHashMap<Int, MutableMap<Any?, Any?>>()
            // This profile registers only MUXER_OUTPUT_MPEG_4, so its table has no WebM entry.
            MimeRegistrar(MUXER_OUTPUT_MPEG_4, 5, reduced.getOrPut(MUXER_OUTPUT_MPEG_4) { LinkedHashMap() }).register(
                listOf(CodecDefaults.primaryVideoMime, CodecDefaults.secondaryVideoMime),
                CodecDefaults.mp4AudioMimes
            )

            // UNRESTRICTED and DEFAULT each get their own call to CodecDefaults.defaultTable(),
            // while the other four profiles get the tables built above.
            mapOf(
                MuxerProfile.WIDE to wideTable,
                MuxerProfile.MP4_ONLY to mp4OnlyTable,
                MuxerProfile.MP4_AND_WEBM to mixedTable,
                MuxerProfile.MP4_REDUCED to SupportTable(reduced),
                MuxerProfile.UNRESTRICTED to CodecDefaults.defaultTable(),
                MuxerProfile.DEFAULT to CodecDefaults.defaultTable()
            )
        }

        9 -> listOf("audio/mp4a-latm", "audio/3gpp", "audio/amr-wb")

        10 -> listOf("audio/vorbis", CodecDefaults.webmAudioMime)

        11 -> try {
            // getDeclaredMethod finds the method even if it is not public, and isAccessible lets
            // later invoke calls reach it.
            SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply {
                isAccessible = true
            }
        } catch (e: Throwable) {
            // Any Throwable, such as NoSuchMethodException or a security error, gives null, so
            // callers must treat null as "method unavailable".
            null
        }

        12 -> try {
            // The safe calls make the result null when getThreadSessionMethod or its return type
            // is null. Otherwise the lookup searches the returned session class for a
            // four-parameter beginTransaction overload, and a missing overload is caught and also
            // gives null.
            SQLiteReflection.getThreadSessionMethod?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.java,
                SQLiteTransactionListener::class.java,
                Int::class.java,
                CancellationSignal::class.java
            )
        } catch (e: Throwable) {
            null
        }

        13 -> OptionFunction(2)

        14 -> IndexedFunction(1)

        15 -> OptionFunction(3)

        16 -> {
            // Order matters for any consumer that scans this list. Two single PRIV streams at
            // 1080p and 720p come first, then the combinations from forSizes for each size pair,
            // with the 16:9 pairs before the 4:3 ones.
            val list = ArrayList<StreamCombination>()
            val use = StreamConfig.DEFAULT_USE
            val first = StreamCombination()
            first.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, use))
            list.add(first)
            val second = StreamCombination()
            second.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S720P_16_9, use))
            list.add(second)
            list.addAll(CombinationLists.forSizes(StreamSize.S1080P_16_9, StreamSize.MAXIMUM_16_9))
            list.addAll(CombinationLists.forSizes(StreamSize.S1080P_16_9, StreamSize.UHD))
            list.addAll(CombinationLists.forSizes(StreamSize.S1080P_16_9, StreamSize.S1440P_16_9))
            list.addAll(CombinationLists.forSizes(StreamSize.S1080P_16_9, StreamSize.S1080P_16_9))
            list.addAll(CombinationLists.forSizes(StreamSize.S720P_16_9, StreamSize.MAXIMUM_16_9))
            list.addAll(CombinationLists.forSizes(StreamSize.S720P_16_9, StreamSize.UHD))
            list.addAll(CombinationLists.forSizes(StreamSize.S720P_16_9, StreamSize.S1080P_16_9))
            list.addAll(CombinationLists.forSizes(StreamSize.X_VGA, StreamSize.MAXIMUM_4_3))
            list.addAll(CombinationLists.forSizes(StreamSize.S1080P_4_3, StreamSize.MAXIMUM_4_3))
            list
        }

        17 -> {
            val list = ArrayList<StreamCombination>()
            val first = StreamCombination()
            val use = StreamConfig.DEFAULT_USE
            CombinationHelpers.addConfigs(
                first,
                StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, use),
                StreamFormat.PRIV,
                StreamSize.S1080P_16_9,
                use
            )
            // The combination returned by addAndCreate becomes second. first is handed to that
            // helper and is not added to list directly here.
            val second = CombinationHelpers.addAndCreate(list, first)
            second.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, use))
            second.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1440P_16_9, use))
            list.add(second)
            val third = StreamCombination()
            third.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, use))
            third.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.UHD, use))
            list.add(third)
            val fourth = StreamCombination()
            fourth.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, use))
            // The fourth combination pairs a PRIV 1080p stream with a YUV 1080p config, passed
            // through addConfigs together with the PRIV format and size.
            CombinationHelpers.addConfigs(
                fourth,
                StreamConfigs.create(StreamFormat.YUV, StreamSize.S1080P_16_9, use),
                StreamFormat.PRIV,
                StreamSize.S1080P_16_9,
                use
            )
            list.add(fourth)
            list
        }

        // This is an exact, case-sensitive comparison with Build.BRAND.
        18 -> Build.BRAND == "google"

        19 -> {
            // The property starts empty, so a failed reflection lookup leaves "" to be parsed.
            var property = ""
            try {
                // SystemProperties is not in the public SDK, so it is reached by reflection. Any
                // Exception leaves property empty.
                val systemProperties = Class.forName("android.os.SystemProperties")
                property = systemProperties.getMethod("get", String::class.java, String::class.java)
                    .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "") as String
            } catch (e: Exception) {
            }
            // Parse the comma separated longs, stopping at the first entry that is no number.
            val words = buildList {
                // An empty property splits into one empty part, whose toLong throws, so words
                // stays empty. The input "5,x,7" gives [5] because parsing stops at x. "5, 7" also
                // gives [5] because " 7" has a leading space.
                for (part in property.split(',')) {
                    try {
                        add(part.toLong())
                    } catch (e: NumberFormatException) {
                        break
                    }
                }
            }
            // Each long supplies 64 bits, counted from the low bit of the first word. For example,
            // long 5 sets bits 0 and 2, and bit 0 of a second word is index 64.
            val bits = BitSet.valueOf(words.toLongArray())
            // size() is the capacity in bits, not the number of set bits. valueOf drops trailing
            // zero words, so size is zero when words is empty or all zero, and the set of indices
            // is then empty.
            val size = bits.size()
            if (size != 0) {
                // Collect the indices of all set bits.
                buildSet(size) {
                    // Starting at 0 checks bit 0 directly. After that, nextSetBit jumps to each
                    // later set bit and returns -1 after the last one, which ends the loop. For 5,
                    // the loop adds 0, jumps to 2, adds 2, then gets -1.
                    var index = 0
                    while (index >= 0) {
                        if (bits.get(index)) {
                            add(index)
                        }
                        // This stops the loop before index + 1 would overflow to a negative start.
                        if (index == Int.MAX_VALUE) {
                            break
                        }
                        index = bits.nextSetBit(index + 1)
                    }
                }
            } else {
                emptySet<Int>()
            }
        }

        else -> DefaultValue()
    }
}
