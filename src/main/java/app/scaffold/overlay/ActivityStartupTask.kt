/*
 * Declares a BaseTask subtype that adds no members or overrides.
 */
package app.scaffold.overlay

import app.launch.simple.base.BaseTask

class ActivityStartupTask : BaseTask()
