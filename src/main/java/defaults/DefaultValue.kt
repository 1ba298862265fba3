/*
 * An empty class; the provider test expects one for kinds 20 and -1.
 */
package defaults

class DefaultValue
