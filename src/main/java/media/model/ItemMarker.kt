package media.model

/**
 * Marker interface with no members.
 */
interface ItemMarker
