/*
 * Calls shouldShow(null) on every registered scene in turn and ignores each result.
 */
package popup.scenes.manager

suspend fun checkScenes(manager: PopupSceneRegistry){
    for (scene in manager.scenes.values){
        scene.shouldShow(null)
    }
}
