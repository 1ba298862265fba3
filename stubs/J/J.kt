// Stand-in for CameraX's capture request (n) and capture error (e_2), package J.
package J

class n(@JvmField val a_3: Int)

class e_2(@JvmField val id: Int, @JvmField val exception: E.k0_2)
