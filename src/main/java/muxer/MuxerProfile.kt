/*
 * Keys of the per-profile SupportTable map that CompatValueProvider kind 8 builds.
 */
package muxer

enum class MuxerProfile { WIDE, MP4_ONLY, MP4_AND_WEBM, MP4_REDUCED, UNRESTRICTED, DEFAULT }
