/*
 * Takes the current process name from the kernel's cmdline entry for this pid, and treats a name
 * containing a colon as a child process.
 */
package app.runtime

import android.os.Process
import okio.buffer
import okio.source
import java.io.File

internal object ProcessUtil {
internal fun currentProcessName(): String {
    // ProcessName 当前进程名称
    var out: String? = null
    val file = File("/proc/${Process.myPid()}/cmdline")
    try {
        file.source().use { source ->
            source.buffer().use { bufferedSource ->
                out = bufferedSource.readUtf8Line()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // 去掉 cmdline 两端的 NUL 等可忽略字符
    val name = out?.trim { Character.isIdentifierIgnorable(it) }
    // A failed or empty read yields "" instead of null, so isSubProcess gets a name with no colon
    // and returns false.
    return name ?: ""
}
// 是否是子进程
internal fun isSubProcess(procName: String): Boolean {
    return procName.indexOf(':') != -1
}
}
