package popup.scenes.manager

suspend fun checkScenes(manager: SceneItem){
    for (scene in manager.scenes.values){
        scene.shouldShow(null)
    }
}
