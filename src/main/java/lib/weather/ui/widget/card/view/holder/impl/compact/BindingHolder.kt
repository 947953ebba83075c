package lib.weather.ui.widget.card.view.holder.impl.compact

import androidx.recyclerview.widget.RecyclerView
import lib.weather.ui.widget.card.databinding.CardBinding

/** The holder of a compact weather card. */
class BindingHolder(@JvmField val mBinding: CardBinding) : RecyclerView.ViewHolder(mBinding.root)
