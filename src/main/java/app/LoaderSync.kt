package app

/** The lock the fragment loaders hold while they read their hidden texts. */
object LoaderSync {
    @JvmField
    val lock = Any()
}
