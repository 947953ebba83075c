/*
 * Empty subclass that inherits all application behaviour from AppBase unchanged.
 */
package app.compat

import core.app.base.AppBase

class CompatAppBase: AppBase()
