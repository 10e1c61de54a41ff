/*
 * Dialog base whose show() centers the window, stretches it to full width, wraps its height and
 * clears the decor padding.
 */
package com.zentalor.base

import android.content.Context
import android.view.Gravity
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog

open class BaseDialog(
    context: Context,
    themeResId: Int
) : AppCompatDialog(context, themeResId) {

    override fun show() {
        super.show()
        val window = window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.decorView.setPadding(0, 0, 0, 0)
        // Reassigning the attributes makes the window apply the edited params.
        window.attributes = params
    }
}
