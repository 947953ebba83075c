/*
 * Reacts to a Resource update for an OverlayFragment by first marking its timeout state done. An
 * empty resource shows a banner in the overlay container; any other resource sets the fragment
 * observer's state and shows the panel.
 */
package app.scaffold.overlay

import androidx.lifecycle.Observer
import app.ad.action.AdLoader
import media.model.Resource
import app.scaffold.ui.databinding.W5GateOverlayBinding
import app.scaffold.overlay.OverlayFragment
import app.util.text.codec.bytes.ArrayStringDecoder

class LiveDataChangeObserver(
    val owner: OverlayFragment,
) : Observer<Resource<Any>> {

    override fun onChanged(brief: Resource<Any>) {
        // compareAndSet only flips false to true, so repeated updates leave it set; a null
        // timeoutState is skipped.
        owner.timeoutState?.done?.compareAndSet(false, true)
        if (brief.isEmpty()) {
            val key = ArrayStringDecoder.decode(byteArrayOf(), 83)
            val loader = AdLoader.getInstance()
            loader.showBanner(
                key,
                (owner.getBinding() as W5GateOverlayBinding).container,
                owner.viewLifecycleOwner,
                StateObserver(owner),
            )
        } else {
            OverlayFragment.getObserver(owner).setState(-3)
            OverlayFragment.showPanel(owner)
        }
    }
}
