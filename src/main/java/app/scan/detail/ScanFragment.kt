/*
 * Shows a scan screen whose work starts the first time the fragment becomes visible. On that first
 * visibility it reports an analytics event, fills the status text and launches ScanJob in the view
 * model's scope. It passes the job a CallbackConsumer, so the job's boolean outcome reaches
 * pendingCallback. It then binds three observers to the shared view model's live data: adResult
 * goes to StatusTextObserver, items to ItemsObserver and progress to ItemChangedObserver. All of
 * them reach back into this fragment's binding and its single lazily built adapter.
 */
package app.scan.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ScanAdapter
import app.base.ui.component.fragment.binding.BindingFragment
import app.data.dao.TaskItem
import app.databinding.Nn2Binding
import media.model.BiActionCallback
import app.feed.adapters.PopupScenesViewModel
import app.scan.ScanJob
import app.feed.adapters.views.ProgressAdapter
import app.storage3.AnalyticsReporter
import app.text.bytes.ByteStrings
import support.text.StringDecoder
import kotlinx.coroutines.launch

class ScanFragment : BindingFragment() {

    /**
     * The provider is keyed to the activity, so every fragment of that activity gets the same view
     * model instance.
     */
    val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(PopupScenesViewModel::class.java)
    }

    /**
     * CallbackConsumer reads this when the scan job reports its result, calls it with this
     * fragment and the boolean, then sets it back to null.
     */
    var pendingCallback: BiActionCallback<Fragment, Boolean>? = null

    /**
     * Built on first access. ItemsObserver fills it and ItemChangedObserver refreshes its rows, so
     * both work on this one instance; TaskItem entries render through ProgressAdapter.
     */
    val adapter: ScanAdapter by lazy {
        ScanAdapter().apply {
            register(
                TaskItem::class,
                ProgressAdapter()
            )
        }
    }

    /**
     * Inflated without attaching to the container, leaving attachment to the fragment framework.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding =
        DataBindingUtil.inflate<Nn2Binding>(
            inflater,
            com.android.xpictsouf.tbctssquare.R.layout.nn2,
            container,
            false,
            null
        )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        AnalyticsReporter.trackWithParams(
            viewModel.args.name,
            mapOf(
                ByteStrings.decrypt(byteArrayOf(), 89) to
                        ByteStrings.decrypt(byteArrayOf(), 53)
            )
        )

        val statusText = (binding as Nn2Binding).statusText
        // Each byte is XORed with the one before it, the first with a fixed key
        val bytes = byteArrayOf()
        var index = 23
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (230 xor bytes[0].toInt()).toByte()
        statusText.text = StringBuilder()
            .append(String(bytes, Charsets.UTF_8))
            .append(ByteStrings.decrypt(byteArrayOf(), 179))
            .toString()

        val scanViewModel = viewModel
        val consumer = CallbackConsumer(this)
        // The job runs in viewModelScope, so it lives as long as the view model rather than the
        // view and is cancelled only when the view model is cleared.
        scanViewModel.viewModelScope.launch(block = ScanJob(scanViewModel, consumer, null))

        (binding as Nn2Binding).recyclerView.layoutManager =
            LinearLayoutManager(requireContext())

        // The observers follow viewLifecycleOwner, so they stop when the view is destroyed. A true
        // adResult later replaces the status text set above.
        viewModel.adResult
            .observe(viewLifecycleOwner, StatusTextObserver(this))

        viewModel.items
            .observe(viewLifecycleOwner, ItemsObserver(this))

        viewModel.progress
            .observe(viewLifecycleOwner, ItemChangedObserver(this))
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 199)
        }
    }
}
