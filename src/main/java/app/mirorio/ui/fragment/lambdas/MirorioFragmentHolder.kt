package app.mirorio.ui.fragment.lambdas

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/**
 * The scratch card screen as its callbacks hold it.
 */
class MirorioFragmentHolder(val fragment: MirorioFragment)

/** The wallet observer's hold on the screen. */
typealias WalletObserverScope = MirorioFragmentHolder
