// Stand-in for CameraX's Runnable lambdas (package A1).
package A1

class d_2(@JvmField val kind: Int, @JvmField val x: Any?, @JvmField val y: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            2 -> (y as o0.i_2<Any?>).set(null)
            19 -> {
                val repository = x as K.Q_2
                synchronized(repository.a_3) {
                    repository.c.remove(y)
                    if (repository.c.isEmpty()) {
                        repository.e?.set(null)
                        repository.d = null
                        repository.e = null
                    }
                }
            }
            else -> (y as o0.i_2<Any?>).set((x as D.k_2).fetch())
        }
    }
}
