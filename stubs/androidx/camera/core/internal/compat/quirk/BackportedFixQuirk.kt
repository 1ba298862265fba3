// Stand-in for CameraX's BackportedFixQuirk (package androidx.camera.core.internal.compat.quirk).
package androidx.camera.core.internal.compat.quirk

object BackportedFixQuirk {
    @JvmField
    val a = BackportedFixQuirk
}
