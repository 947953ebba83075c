package lib.weather.ui.widget.card.view.holder.impl.detail

import androidx.recyclerview.widget.RecyclerView
import lib.weather.ui.widget.card.databinding.WeatherBinding

/** The holder of a detailed weather card. */
class WeatherHolder(@JvmField val mBinding: WeatherBinding) : RecyclerView.ViewHolder(mBinding.root)
