/*
 * Option function kinds, and the option types given by provider kinds 2 and 3.
 */
package options

class OptionFunction(@JvmField val kind: Int)

enum class OptionType { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }
