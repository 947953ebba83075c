/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.game.award

abstract class MarqueeItemBase
