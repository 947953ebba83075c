package ads.settings

abstract class AbstractSettings : AdCallbackBase() {
}
