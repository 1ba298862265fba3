/*
 * Holds the codec MIME types used to build muxer support tables: fixed video types, a WebM video
 * type that is left out when set to null, and audio lists built lazily.
 */
package codec

import R.CompatValueProvider
import android.media.MediaFormat

/** The MIME types registered per container, keyed by MediaMuxer.OutputFormat (MPEG_4 or WEBM). */
class SupportTable(@JvmField val map: Map<Int, MutableMap<Any?, Any?>>)

object CodecDefaults {
    const val primaryVideoMime = MediaFormat.MIMETYPE_VIDEO_AVC
    const val extraVideoMime = MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION
    const val secondaryVideoMime = MediaFormat.MIMETYPE_VIDEO_HEVC
    const val tertiaryVideoMime = MediaFormat.MIMETYPE_VIDEO_AV1

    /** Null when no WebM video type is to be offered. */
    @JvmField
    var webmVideoMime: String? = MediaFormat.MIMETYPE_VIDEO_VP9
    const val webmAudioMime = MediaFormat.MIMETYPE_AUDIO_OPUS

    /**
     * Each list is computed once, on first read, by CompatValueProvider kinds 9 and 10.
     */
    val mp4AudioMimes by lazy(CompatValueProvider(9))
    val webmAudioMimes by lazy(CompatValueProvider(10))

    /** An empty table: no format is restricted. */
    fun defaultTable() = SupportTable(LinkedHashMap())
}
