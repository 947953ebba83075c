/*
 * Writes a crash report when a thread dies with an uncaught exception. CrashHandler saves device
 * details and the stack trace to a log file, reports the error through ErrorReporter, passes it to
 * defaultHandler when one is set, and then ends the process. The log goes under the app's internal
 * or external files directory depending on storage state, and its file name carries the crash
 * time. buildDeviceInfo supplies the header of each entry.
 */
package app.about.util

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import com.common.base.core.di.holder.ComponentHolder
import app.base.framework.core.report.crash.ErrorReporter
import app.security.text.codec.ObfuscatedTextDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashLogger {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var crashing = false

    init {
        StringDecoder.decode(byteArrayOf(), 56)
    }

    object CrashHandler : Thread.UncaughtExceptionHandler {

        /**
         * Reporting errors are swallowed so defaultHandler is still reached. Any other Exception
         * from these steps is only printed before the process is ended.
         */
        override fun uncaughtException(thread: Thread, e: Throwable) {
            try {
                CrashLogger.saveCrashLog(thread, e)
                try {
                    ErrorReporter.report(e, StringDecoder.decode(byteArrayOf(), 93))
                } catch (ignored: Exception) {}
                CrashLogger.defaultHandler?.uncaughtException(thread, e)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // The process ends here in every case, after the report steps, with exit code 1
            // following the kill.
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 71))
        }
    }

    private fun saveCrashLog(thread: Thread, e: Throwable): Boolean {
        val storageStateMatches = StringDecoder.decode(byteArrayOf(), 201) == Environment.getExternalStorageState()
        // Internal filesDir is used only when the storage state differs from the decoded state and
        // external storage is removable. Otherwise the app's external files directory is used.
        val logDir: File = if (!storageStateMatches && Environment.isExternalStorageRemovable()) {
            File(ComponentHolder.baseAppComponent.context().filesDir, StringDecoder.decode(byteArrayOf(), 73))
        } else {
            File(ComponentHolder.baseAppComponent.context().getExternalFilesDir(""), StringDecoder.decode(byteArrayOf(), 16))
        }

        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        val date = SimpleDateFormat(ArrayStringDecoder.decode(byteArrayOf(), 70), Locale.getDefault()).format(Date())
        val builder = StringBuilder()
        ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 204, builder, date)
        // The name is assembled from decoded text and the current time, formatted with a decoded
        // pattern.
        val fileName = ObfuscatedTextDecoder.appendDecodedAndBuild(byteArrayOf(), 164, builder)
        val file = File(logDir, fileName)

        Log.i(ArrayStringDecoder.decode(byteArrayOf(), 89), ArrayStringDecoder.decode(byteArrayOf(), 161) + file)
        var bw: BufferedWriter? = null
        var pw: PrintWriter? = null
        return try {
            // Opened in append mode, so a crash that gets an existing file name adds to that file
            // instead of replacing it.
            bw = BufferedWriter(FileWriter(file, true))
            pw = PrintWriter(bw)
            // Each entry holds the device header, then the stack trace, then a decoded closing
            // text. A failure here, including a package lookup error in buildDeviceInfo, is
            // printed and yields false.
            pw.print(buildDeviceInfo())
            e.printStackTrace(pw)
            pw.write(StringDecoder.decode(byteArrayOf(), 109))
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        } finally {
            if (bw != null) bw.close()
            pw?.close()
        }
    }

    /**
     * Each value sits between decoded labels: model, manufacturer, OS release, SDK level, this
     * package's version code and name, then the current time. The builder is finished with one
     * more decoded text.
     */
    fun buildDeviceInfo(): String {
        val packageInfo = ComponentHolder.baseAppComponent.context().packageManager.getPackageInfo(
            ComponentHolder.baseAppComponent.context().packageName, PackageManager.GET_ACTIVITIES
        )
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 169)).append(Build.MODEL).append(StringDecoder.decode(byteArrayOf(), 230))
            .append(ArrayStringDecoder.decode(byteArrayOf(), 134)).append(Build.MANUFACTURER).append(ArrayStringDecoder.decode(byteArrayOf(), 149))
            .append(StringDecoder.decode(byteArrayOf(), 7)).append(Build.VERSION.RELEASE).append(ArrayStringDecoder.decode(byteArrayOf(), 54))
            .append(Build.VERSION.SDK_INT).append(ArrayStringDecoder.decode(byteArrayOf(), 255))
            .append(StringDecoder.decode(byteArrayOf(), 211)).append(packageInfo.versionCode).append(StringDecoder.decode(byteArrayOf(), 109))
            .append(StringDecoder.decode(byteArrayOf(), 244)).append(packageInfo.versionName).append(ArrayStringDecoder.decode(byteArrayOf(), 90))
            .append(ArrayStringDecoder.decode(byteArrayOf(), 251))
            .append(SimpleDateFormat(ArrayStringDecoder.decode(byteArrayOf(), 98), Locale.getDefault()).format(Date()))
        return ObfuscatedTextDecoder.appendDecodedAndBuild(byteArrayOf(), 35, builder)
    }
}
