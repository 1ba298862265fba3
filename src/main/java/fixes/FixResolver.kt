/*
 * An empty class; the provider test expects one for kind 0.
 */
package fixes

class FixResolver
