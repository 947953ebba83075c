/*
 * Holds no members; loading the object only runs its initializer's decrypt call, whose result is
 * discarded.
 */
package app.anim.fly

import support.strings.StringDecryptorUtil

object AnimationConstants {
    init {
        // 解码结果未被使用
        StringDecryptorUtil.decrypt(byteArrayOf(), 236)
    }
}
