package app.anim.fly

import core.strings.StringDecryptorUtil

object AnimationConstants {
    init {
        // 解码结果未被使用
        StringDecryptorUtil.decrypt(byteArrayOf(), 236)
    }
}
