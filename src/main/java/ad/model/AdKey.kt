/*
 * Wraps an ad key string so keys compare and hash by value.
 */
package ad.model

data class AdKey(val key: String)
