package app.news.config

import support.strings.StringDecryptorUtil

class ConfigModuleInit {
    companion object {
        init {
            // Runs the string decoder once when the class is loaded
            StringDecryptorUtil.decrypt(byteArrayOf(), 240)
        }
    }
}
