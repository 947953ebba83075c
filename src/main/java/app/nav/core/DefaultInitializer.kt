/*
 * Concrete Initializer with no members beyond what the interface supplies.
 */
package app.nav.core

class DefaultInitializer : Initializer
