package media.model

import io.reactivex.rxjava3.functions.Function3

/** A function of three values (such as the maker of a tab's view from the context, the tab and its page). */
typealias ThreeArgFunction = Function3<Any?, Any?, Any?, Any?>
