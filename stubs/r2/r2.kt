// Stand-in for Play services' application info result (package r2).
package r2

class Metadata(@JvmField val k: Boolean, @JvmField val l: Boolean)

class Info(@JvmField val l: Metadata?)

class e_2(@JvmField val a: Info)
