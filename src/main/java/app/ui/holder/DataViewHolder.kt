/*
 * Base RecyclerView holder; subclasses fill its view from one item, which bindData may receive as
 * null.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder 基类
 *
 */
abstract class DataViewHolder<T> : RecyclerView.ViewHolder {

    constructor(view: View) : super(view)

    /**
     * 绑定数据
     */
    abstract fun bindData(data: T?)
}
