/*
 * Extension helpers for Android UI: a one-button modal dialog, density-scaled margins, form
 * validators and a strikethrough style. Each validator returns a Boolean and, on failure, writes a
 * message to the TextView's error, leaving error untouched on success. Validators call
 * isNotEmptyMsg first, so emptiness is checked before any format rule.
 */
package com.obnera.newzia.helper

import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnera.newzia.R

/**
 * The dialog is not cancelable, so only the OK button closes it, and click runs before dismiss.
 */
fun Context.DialogMsg(msg: String, click: () -> Unit) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(msg)
    builder.setCancelable(false)
    builder.setPositiveButton(android.R.string.ok) { di, _ ->
        click()
        di.dismiss()
    }
    builder.show()
}

fun View.setMarginsInDp(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    // Margins change only when the params support them; otherwise the call does nothing.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        // Each margin is scaled, then cut to whole pixels: at 1.5, a margin of 3 becomes 4 px.
        val scale = context.resources.displayMetrics.density

        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            (left * scale).toInt(),
            (top * scale).toInt(),
            (right * scale).toInt(),
            (bottom * scale).toInt()
        )
        requestLayout()
    }
}

// Shows a "field required" error when the text is empty
fun TextView.isNotEmptyMsg(): Boolean {
    if (text.isNullOrEmpty()) {
        error = context.getString(R.string.field_required)
        return false
    }
    return true
}

fun TextView.isValidPassword(): Boolean {
    if (isNotEmptyMsg()) {
        // Six characters is the minimum: five fails, six passes.
        if (text.length < 6) {
            error = context.getString(R.string.invalid_password)
        } else {
            return true
        }
    } else {
        // An empty field ends with invalid_password, which replaces the field_required text that
        // isNotEmptyMsg just set.
        error = context.getString(R.string.invalid_password)
    }
    return false
}

fun TextView.isValidConfirmPassword(pass: TextView): Boolean {
    // The && short-circuits, so pass is checked only when this field is non-empty; a failing pass
    // also gets its own error.
    if (isNotEmptyMsg() && pass.isValidPassword()) {
        if (text.toString() != pass.text.toString()) {
            error = context.getString(R.string.password_not_match)
        } else {
            return true
        }
    } else {
        error = context.getString(R.string.invalid_password)
    }
    return false
}

fun TextView.isValidEmail(): Boolean {
    if (isNotEmptyMsg()) {
        if (!isValidEmail(text.toString())) {
            error = context.getString(R.string.enter_valid_email)
        } else {
            return true
        }
    }
    return false
}

fun TextView.isValidPhone(): Boolean {
    if (isNotEmptyMsg()) {
        // Spaces anywhere are removed first, so " 050 12 " is checked as "05012".
        if (!isPhone(text.toString().trim().replace(" ", ""))) {
            error = context.getString(R.string.enter_valid_phone)
        } else {
            return true
        }
    }
    return false
}


fun TextView.lineDisable() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
