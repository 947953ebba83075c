/*
 * A function object that passes each float it receives to the presenter's state holder.
 */
package app.game.award.impl

class AmountSetterLambda(private val presenter: Earnings) : (Float) -> Unit {
    override fun invoke(position: Float) {
        presenter.stateHolder.setValue(position)
    }
}
