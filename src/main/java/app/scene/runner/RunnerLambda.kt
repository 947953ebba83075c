/*
 * Ignores its argument and delegates each invocation to runner.runStep.
 */
package app.scene.runner

class RunnerLambda(private val runner: Runner) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(scope: Any?) {
        runner.runStep()
    }
}
