// Stand-in for CameraX's audio source (package e0).
package e0

import java.util.concurrent.Executor

class d_2(@JvmField val a_3: Executor) {
    @JvmField
    var released = false
}
