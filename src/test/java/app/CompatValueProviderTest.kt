/*
 * Checks what CompatValueProvider returns for each kind: marker objects and option values, the
 * muxer MIME tables, SQLite methods found by reflection, fixed camera stream combination lists,
 * and flags read from the device brand and a system property. Robolectric shadows set the brand
 * and the property for each case.
 */
package app

import R.CompatValueProvider
import android.database.sqlite.SQLiteDatabase
import codec.CodecDefaults
import codec.SupportTable
import defaults.DefaultValue
import fixes.FixResolver
import functions.IndexedFunction
import muxer.MuxerProfile
import options.OptionFunction
import options.OptionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemProperties
import streams.StreamCombination
import streams.StreamFormat.PRIV
import streams.StreamFormat.YUV
import streams.StreamSize
import streams.StreamSize.MAXIMUM_4_3
import streams.StreamSize.S1080P_16_9
import streams.StreamSize.S1080P_4_3
import streams.StreamSize.S1440P_16_9
import streams.StreamSize.UHD

@RunWith(RobolectricTestRunner::class)
class CompatValueProviderTest {
    /**
     * Builds and invokes a new provider on every call, so nothing is cached between calls. The
     * muxer test relies on this to see its webmVideoMime change.
     */
    private fun value(kind: Int) = CompatValueProvider(kind)()

    private fun combinations(kind: Int) = (value(kind) as List<*>).map { c -> (c as StreamCombination).configs.map { it.format to it.size } }

    @Test
    fun simpleKinds() {
        assertTrue(value(0) is FixResolver)
        // Kinds 1, 4, 5, 13 and 15 map to OptionFunction kinds 0, 1, 1, 2 and 3.
        assertEquals(listOf(0, 1, 1, 2, 3), listOf(1, 4, 5, 13, 15).map { (value(it) as OptionFunction).kind })
        assertEquals(OptionType.entries, value(2))
        assertEquals(OptionType.entries, value(3))
        assertEquals(1, (value(14) as IndexedFunction).index)
        assertEquals(Unit, value(6))
        assertEquals(true, value(7))
        // Kinds such as 20 and -1 give a DefaultValue.
        assertTrue(value(20) is DefaultValue && value(-1) is DefaultValue)
    }

    @Test
    fun muxerTables() {
        @Suppress("UNCHECKED_CAST")
        val tables = value(8) as Map<MuxerProfile, SupportTable>
        assertEquals(MuxerProfile.entries.toSet(), tables.keys)
        val wide = tables.getValue(MuxerProfile.WIDE).map
        // Key 0 is MediaMuxer's MPEG_4 output format and key 1 its WEBM format, as SupportTable
        // describes.
        assertTrue(wide.getValue(0).keys.containsAll(listOf("video/avc", "video/3gpp", "audio/mp4a-latm", "audio/amr-wb")))
        assertTrue(wide.getValue(1).keys.containsAll(listOf("video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9", "audio/vorbis", "audio/opus")))
        assertEquals(setOf(0), tables.getValue(MuxerProfile.MP4_REDUCED).map.keys)
        assertEquals(setOf(0, 1), tables.getValue(MuxerProfile.MP4_AND_WEBM).map.keys)
        // These are separate objects, so a change to one table cannot show up in the other.
        assertNotSame(tables[MuxerProfile.UNRESTRICTED], tables[MuxerProfile.DEFAULT])
        assertEquals(value(9), CodecDefaults.mp4AudioMimes)
        assertEquals(listOf("audio/vorbis", "audio/opus"), CodecDefaults.webmAudioMimes)
        // With no WebM video type, the WebM entry of MP4_AND_WEBM holds just the two audio types.
        // The finally block restores VP9 so that later tests see the default.
        CodecDefaults.webmVideoMime = null
        try {
            val mixed = (value(8) as Map<*, *>)[MuxerProfile.MP4_AND_WEBM] as SupportTable
            assertEquals(setOf("audio/vorbis", "audio/opus"), mixed.map.getValue(1).keys)
        } finally {
            CodecDefaults.webmVideoMime = "video/x-vnd.on2.vp9"
        }
    }

    @Test
    fun sqliteMethods() {
        assertEquals("getThreadSession", (value(11) as java.lang.reflect.Method).name)
        val begin = value(12) as java.lang.reflect.Method
        assertEquals("beginTransaction", begin.name)
        // Kind 12 looks for beginTransaction on the type that getThreadSession returns, not on
        // SQLiteDatabase.
        assertEquals(SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").returnType, begin.declaringClass)
    }

    @Test
    fun streamCombinations() {
        val sixteen = combinations(16)
        // There are twenty entries, 2 + 9 × 2. Index 3 pairs PRIV S1080P_16_9 with YUV
        // MAXIMUM_16_9, and the last entry pairs PRIV S1080P_4_3 with YUV MAXIMUM_4_3, which is
        // the PRIV-then-YUV order that forSizes produces.
        assertEquals(2 + 9 * 2, sixteen.size)
        assertEquals(listOf(PRIV to S1080P_16_9), sixteen[0])
        assertEquals(listOf(PRIV to S1080P_16_9, YUV to StreamSize.MAXIMUM_16_9), sixteen[3])
        assertEquals(listOf(PRIV to S1080P_4_3, YUV to MAXIMUM_4_3), sixteen.last())
        assertEquals(
            listOf(
                listOf(PRIV to S1080P_16_9, PRIV to S1080P_16_9),
                listOf(PRIV to S1080P_16_9, PRIV to S1440P_16_9),
                listOf(PRIV to S1080P_16_9, PRIV to UHD),
                listOf(PRIV to S1080P_16_9, YUV to S1080P_16_9, PRIV to S1080P_16_9),
            ),
            combinations(17),
        )
    }

    @Test
    fun brandAndBackportedFixes() {
        // Kind 18 compares the brand case-sensitively: "google" gives true and "Google" gives
        // false.
        ShadowBuild.setBrand("google")
        assertEquals(true, value(18))
        ShadowBuild.setBrand("Google")
        assertEquals(false, value(18))
        val key = "ro.build.backported_fixes.alias_bitset.long_list"
        // Kind 19 reads the property as comma-separated 64-bit words and returns the positions of
        // the set bits. "5" (binary 101) gives 0 and 2, and "0,1" gives 64 from bit 0 of the
        // second word. "5,x,7" keeps only the words before the bad entry, and an empty value gives
        // none.
        mapOf("5" to setOf(0, 2), "0,1" to setOf(64), "5,x,7" to setOf(0, 2), "" to emptySet<Int>()).forEach { (property, bits) ->
            ShadowSystemProperties.override(key, property)
            assertEquals(property, bits, value(19))
        }
    }
}
