package ads.settings

abstract class AbstractSettings : BaseParams() {

    /** The settings' keys, in their order. */
    val settingKeys: List<String> get() = keys

    /** The value set for each key. */
    val settingValues: HashMap<String, String> get() = params

    /** The label shown for each key. */
    val settingLabels: Map<String, String> get() = orderedParams

    fun settingValue(key: String): String = getParam(key)
}
