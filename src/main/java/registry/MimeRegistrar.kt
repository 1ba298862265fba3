/*
 * Fills one container's MIME map; a type listed twice keeps the last value written.
 */
package registry

/** Writes MIME types into [target]: each video type maps to [format], each audio type to [n]. */
class MimeRegistrar(private val format: Int, private val n: Int, private val target: MutableMap<Any?, Any?>) {
    fun register(videoMimes: List<String?>, audioMimes: Any?) {
        for (mime in videoMimes) {
            target[mime] = format
        }
        // A non-List value throws ClassCastException, and the video types already written stay in
        // the map.
        for (mime in audioMimes as List<*>) {
            target[mime] = n
        }
    }
}
