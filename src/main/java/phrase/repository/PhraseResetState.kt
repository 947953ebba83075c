package phrase.repository

import app.phrase.core.game.repository.ScopeHolder

/** The phrase puzzle's award hand-out, as the answer check names it. */
typealias PhraseResetState = ScopeHolder
