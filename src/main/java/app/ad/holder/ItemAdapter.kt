/*
 * Renders SessionInfo rows in a RecyclerView. Each ItemHolder inflates the sgd layout and wires
 * its click area once, and on every bind either collapses the row or fills its text and images
 * from the item. After binding, the holder passes a lazily built SharedViews bundle, keyed by the
 * adapter's key, to the item's callback so the caller can reach the row's views.
 */
package app.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.BaseBindingAdapter
import app.image.loader.ImageLoader
import app.transition.SessionInfo
import app.transition.SharedViews
import app.core.feature.news.databinding.SgdBinding
import app.text.bytes.ByteStrings
import com.android.xpictsouf.tbctssquare.R
import support.text.StringDecoder

class ItemAdapter(
    val key: String
) : BaseBindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(
        context: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder = ItemHolder(context.inflate(R.layout.sgd, parent, false))

    /**
     * The click listener is attached once here instead of in bindData, so a recycled holder keeps
     * a single listener that receives this holder and the adapter.
     */
    inner class ItemHolder(view: View) : BindingViewHolder<Any, SgdBinding>(view) {
        init {
            (binding as SgdBinding).clickArea.setOnClickListener(ItemCheckListener(this, this@ItemAdapter))
        }

        // Built on first access and kept for the holder's lifetime, so every later bind passes the
        // same SharedViews instance to callbacks; the first list holds five views and the second
        // holds only the hint text.
        val views = lazy {
            val binding = binding as SgdBinding
            SharedViews(
                this@ItemAdapter.key,
                itemView.rootView,
                arrayListOf(
                    binding.labelText,
                    binding.iconImage,
                    binding.subtitleText,
                    binding.linkImage,
                    binding.actionButton
                ),
                arrayListOf(
                    binding.hintText
                )
            )
        }

        override fun bindData(item: Any) {
            item as SessionInfo
            val binding = binding as SgdBinding
            // With the visible flag set, every view including the click area is hidden and the
            // rest of binding is skipped.
            if (item.visible) {
                binding.labelText.visibility = View.GONE
                binding.iconImage.visibility = View.GONE
                binding.backgroundView.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
                binding.hintText.visibility = View.GONE
                binding.linkImage.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.clickArea.visibility = View.GONE
                return
            }
            // Everything is shown again first because a recycled holder may have been collapsed by
            // an earlier item.
            binding.labelText.visibility = View.VISIBLE
            binding.iconImage.visibility = View.VISIBLE
            binding.backgroundView.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            binding.hintText.visibility = View.VISIBLE
            binding.linkImage.visibility = View.VISIBLE
            binding.actionButton.visibility = View.VISIBLE
            binding.clickArea.visibility = View.VISIBLE
            // A null or empty label hides the label view, overriding the VISIBLE set just above.
            if (!item.label.isNullOrEmpty()) {
                binding.labelText.visibility = View.VISIBLE
                binding.labelText.text = item.label
            } else {
                binding.labelText.visibility = View.GONE
            }
            // The icon is the first entry of items; a null list, an empty list or a null first
            // entry each give an empty path.
            val icon = (item.items?.getOrElse(0) {
                ""
            } ?: "")
            ImageLoader.getInstance().loadImageWithDefaults(binding.iconImage, icon)
            binding.subtitleText.text = (item.subtitle ?: StringDecoder.decode(byteArrayOf(), 136))
            binding.actionButton.text = if (item.enabled) {
                ByteStrings.decode(byteArrayOf(), 42)
            } else {
                StringDecoder.decode(byteArrayOf(), 96)
            }
            ImageLoader.getInstance().loadImageWithDefaults(binding.linkImage, item.link ?: "")
            // Runs last, so the callback sees the row with all text and images already bound.
            item.callback?.accept(views.value)
        }
    }
}
