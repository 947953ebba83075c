package app.scene.runner

// Runs the next step of a scene.
fun interface Runner {
    suspend fun runStep()
}
