/*
 * Concrete view model that adds nothing to the base's error-catching launch.
 */
package app.base

class DefaultApiViewModel : ApiViewModel() {
}
