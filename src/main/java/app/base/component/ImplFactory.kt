/*
 * Creates a new ComponentHolder on each call; the holder's lazy companion property calls it once.
 */
package app.base.component

object ImplFactory : () -> Any {
    override fun invoke(): ComponentHolder {
        return ComponentHolder()
    }
}
