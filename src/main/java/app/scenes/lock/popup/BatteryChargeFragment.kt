package app.scenes.lock.popup

import android.content.Context
import android.os.BatteryManager
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.component.fragment.binding.BaseBindingFragment
import app.scenes.databinding.InfoPopupBinding
import com.android.xpictsouf.tbctssquare.R
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup

/**
 * The page shown over the lock screen while the phone charges: the battery level, and a menu whose
 * item asks whether to leave the page ([PopupViewBinder], [FinishClickListener]).
 */
class BatteryChargeFragment : BaseBindingFragment<InfoPopupBinding>() {

    var menuPopup: EasyPopup? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InfoPopupBinding =
        InfoPopupBinding.inflate(inflater, container, false)

    override fun onFirstVisible() {
        super.onFirstVisible()
        val batteryManager = requireContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        binding.levelText.text = "${batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)}%"
        val popup = EasyPopup(requireContext())
            .setContentView(R.layout.w6_scenes_charge_menu)
            .setOnViewListener(PopupViewBinder(this))
            .setOnDismissListener(PopupDismissListener(binding.menuIcon))
            .apply()
        menuPopup = popup
        binding.menuIcon.setOnClickListener(PopupDismissClickListener(popup, binding.menuIcon))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        menuPopup?.dismiss()
        menuPopup = null
    }
}

/** The lock-screen info page, as its dialog and data listeners name it. */
typealias LockInfoFragment = BatteryChargeFragment
