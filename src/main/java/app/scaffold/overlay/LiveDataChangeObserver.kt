package app.scaffold.overlay

import androidx.lifecycle.Observer
import app.ad.action.AdLoader
import media.model.Resource
import app.scaffold.databinding.NewsMultiBinding
import app.util.text.codec.bytes.ArrayStringDecoder

class LiveDataChangeObserver(
    val owner: HotInputFragment,
) : Observer<Resource> {

    override fun onChanged(brief: Resource) {
        owner.timeoutState?.done?.compareAndSet(false, true)
        if (brief.isEmpty()) {
            val key = ArrayStringDecoder.decode(byteArrayOf(), 83)
            val loader = AdLoader.getInstance()
            loader.show(
                key,
                (owner.getBinding() as NewsMultiBinding).container,
                owner.viewLifecycleOwner,
                StateObserver(owner),
            )
        } else {
            HotInputFragment.getObserver(owner).notifyState(-3)
            HotInputFragment.showPanel(owner)
        }
    }
}
