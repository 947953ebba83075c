package app.base.core

import androidx.fragment.app.DialogFragment

/** A page shown as a dialog. */
abstract class BaseFragment : DialogFragment()
