package app.scaffold.permission

import app.permission.request.ui.SessionManager
import app.permission.request.ui.checkNetworkAndComplete
import kotlinx.coroutines.CoroutineScope

/** The start-up gate's wait: after a delay that depends on the network, the session completes. */
class StartupFlowBlock(
    private val session: SessionManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        session.checkNetworkAndComplete()
    }
}
