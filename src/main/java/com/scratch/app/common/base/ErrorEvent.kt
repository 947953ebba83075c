package com.scratch.app.common.base

/**
 * A message the screen shows when one of its actions could not be done.
 */
class ErrorEvent(val message: String)
