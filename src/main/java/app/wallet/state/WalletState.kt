package app.wallet.state

/**
 * The wallet as a screen shows it: whether its balance could be had, and that balance as text.
 */
class WalletState(val isSuccess: Boolean, val balance: String?)
