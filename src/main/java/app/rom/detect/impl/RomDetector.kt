/*
 * Maps Build.MANUFACTURER, lowercased with Locale.ROOT, to the first Rom whose maker names match
 * it exactly. An unlisted or missing maker gives OTHER, and each is-check compares current() with
 * a single Rom.
 */
package app.rom.detect.impl

import android.os.Build
import java.util.Locale

/**
 * Tells which maker's system the device runs, from the maker name the device gives.
 */
object RomDetector {

    enum class Rom(vararg val makers: String) {
        HUAWEI("huawei", "honor"),
        OPPO("oppo", "realme", "oneplus"),
        VIVO("vivo", "iqoo"),
        XIAOMI("xiaomi", "redmi"),
        OTHER;
    }

    fun current(): Rom {
        val maker = Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT)
        // For example, "Redmi" lowercases to redmi and gives XIAOMI, while an empty maker matches
        // no list and gives OTHER.
        return Rom.values().firstOrNull { rom -> rom.makers.any { it == maker } } ?: Rom.OTHER
    }

    fun isLegacyRom(): Boolean = current() == Rom.HUAWEI

    fun isVendorRom(): Boolean = current() == Rom.OPPO

    fun isCustomRom(): Boolean = current() == Rom.VIVO

    fun isPreferredRom(): Boolean = current() == Rom.XIAOMI
}
