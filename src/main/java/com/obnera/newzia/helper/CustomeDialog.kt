package com.obnera.newzia.helper

import android.app.Dialog
import android.content.Context

/**
 * Dialog showing the given layout. The content is set at construction, so findViewById works
 * before show().
 */
class CustomeDialog(context: Context, layoutRes: Int) : Dialog(context) {
    init {
        setContentView(layoutRes)
    }
}
