/*
 * Shows a centred loading dialog with an optional message. setMessage stores the text and, once
 * onCreate has found the message view, shows or hides that view. onCreate ends by replaying the
 * stored message, so a message set before the dialog is first shown still appears.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.android.xpictsouf.tbctssquare.R

/**
 *     desc   : 加载等待框
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.zub) {

    /** 提示消息控件 */
    private var messageView: TextView? = null

    /** 提示消息内容 */
    private var message: String? = null

    fun setMessage(message: String?) {
        this.message = message
        // Before onCreate, messageView is null and only the field changes. A null or empty message
        // hides the view with GONE rather than showing blank text.
        messageView?.let {
            if (!TextUtils.isEmpty(message)) {
                it.text = message
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.apply {
            attributes?.apply {
                //宽高
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                //重力，居中
                gravity = Gravity.CENTER
            }
        }

        val rootView = View.inflate(context, R.layout.cxh, null)
        messageView = rootView.findViewById(R.id.tkb)

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        setContentView(rootView, layoutParams)
        setMessage(message)
    }
}
