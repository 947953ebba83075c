/*
 * Declares one callback that receives an award amount, a cell width and an award type.
 */
package app.game.award

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardCallback {
    fun onAward(awardNumber: Float, widthCell: Int, type: GameAwardType)
}
