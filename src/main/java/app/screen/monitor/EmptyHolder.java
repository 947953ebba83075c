/*
 * Declares a class with no fields, methods or constructors.
 */
package app.screen.monitor;

public class EmptyHolder {
}
