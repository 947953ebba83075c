package app.base.kit.config

import app.rom.detect.impl.RomDetector

/** The device makers whose name the device info reports. */
object KnownVendors {

    fun primary(): String = RomDetector.Rom.XIAOMI.makers[0]

    fun secondary(): String = RomDetector.Rom.HUAWEI.makers[0]
}
