/*
 * Holds one index; the provider test expects index 1 for kind 14.
 */
package functions

class IndexedFunction(@JvmField val index: Int)
