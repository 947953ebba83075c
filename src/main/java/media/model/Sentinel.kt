package media.model

// hashCode always throws
class Sentinel {
    override fun hashCode(): Int {
        return throw NullPointerException()
    }
}
