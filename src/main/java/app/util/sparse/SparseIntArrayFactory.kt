/*
 * A singleton function object, and each call returns a new, empty `SparseIntArray`.
 */
package app.util.sparse

import android.util.SparseIntArray

object SparseIntArrayFactory : () -> SparseIntArray {
    override fun invoke(): SparseIntArray {
        return SparseIntArray()
    }
}
