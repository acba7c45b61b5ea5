// Stand-in for the KProgressHUD library, which no registry here serves: only the members this app calls.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A dialog with a spinning progress bar and a label over a dimmed background.
 */
class KProgressHUD private constructor(context: Context) {

    enum class Style { SPIN_INDETERMINATE }

    private val dialog = Dialog(context)
    private val label = TextView(context)

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setPadding(48, 48, 48, 48)
        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        layout.addView(progressBar)
        layout.addView(label)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
    }

    companion object {
        fun create(context: Context): KProgressHUD {
            return KProgressHUD(context)
        }
    }

    // Only the spinning style exists, so there is nothing to change.
    fun setStyle(style: Style): KProgressHUD {
        return this
    }

    fun setDimAmount(dimAmount: Float): KProgressHUD {
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setDimAmount(dimAmount)
        return this
    }

    fun setLabel(text: String): KProgressHUD {
        label.text = text
        return this
    }

    fun setCancellable(cancellable: Boolean) {
        dialog.setCancelable(cancellable)
    }

    val isShowing: Boolean
        get() = dialog.isShowing

    fun show(): KProgressHUD {
        dialog.show()
        return this
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
