package lib.weather.ui.widget.card.view.holder.impl.compact

import androidx.recyclerview.widget.RecyclerView
import lib.weather.ui.widget.card.databinding.W6WeatherCardCompactBinding

/** The holder of a compact weather card. */
class BindingHolder(@JvmField val mBinding: W6WeatherCardCompactBinding) : RecyclerView.ViewHolder(mBinding.root)
