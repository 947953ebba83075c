package app.base.ui

/** An activity that hosts the pages of a flow; [closePage] closes the page on show, and the host with its last page. */
interface HostActivity {
    fun closePage()
}
