package app.db.dao

/**
 * Marker interface; declares no members.
 */
interface JunkItemSource
