package app.feed.data.share

/** What a page shares: the text that goes with the shared card. */
class ShareData(val shareText: String = "")
