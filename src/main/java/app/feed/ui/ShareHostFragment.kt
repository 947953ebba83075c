package app.feed.ui

import androidx.fragment.app.Fragment

/** The page a share page is opened for; the share page's binding takes it as its `activity`. */
open class ShareHostFragment : Fragment()
