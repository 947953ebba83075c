package app.base.event

/** What a page reports to its model: it came back to the front, or it started sharing. */
sealed class Event(val message: String) {

    class Resumed(message: String) : Event(message)

    class Sharing(message: String) : Event(message)
}
