package app.base.framework.core.ui.page

/** A screen that hosts the pages opened from it. */
interface PageHost
