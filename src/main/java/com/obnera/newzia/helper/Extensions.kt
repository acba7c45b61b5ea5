package com.obnera.newzia.helper

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.obnera.newzia.R
import com.obnera.newzia.interfaces.Constants
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Context.isLogin(): Boolean {
    return SharedPreferencesApp.getInstance(this).token != null
}

// Inside an activity this wins over Activity.startActivity(Intent), which takes no Class.
fun Context.startActivity(cls: Class<*>) {
    startActivity(Intent(this, cls))
}

@JvmName("startActivityFrom")
fun startActivity(context: Context, cls: Class<*>) {
    context.startActivity(cls)
}

// The block runs when the user presses OK; cancel (when shown) only dismisses.
private fun Context.showAlert(title: Int, msg: String, withCancel: Boolean, click: () -> Unit) {
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(msg)
        .setPositiveButton(android.R.string.ok) { _, _ -> click() }
    if (withCancel) builder.setNegativeButton(android.R.string.cancel, null)
    builder.show()
}

fun Context.showWarningDialog(msg: String, click: () -> Unit) {
    showAlert(R.string.warning, msg, false, click)
}

fun Context.showInfoDialog(msg: String, click: () -> Unit) {
    showAlert(R.string.Alert, msg, true, click)
}

fun Context.showSuccessDialog(msg: String, click: () -> Unit) {
    showAlert(R.string.Success, msg, false, click)
}

fun toastWarning(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun toastError(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
}

// Takes a URL string or a picked image's Uri.
fun ImageView.loadImage(model: Any) {
    Glide.with(this).load(model).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(this)
}

/**
 * Parses the server's created_at as UTC; anything after the seconds (such as "Z") is ignored.
 */
fun String.toDate(): Date? {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        format.parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun TextView.toStringValue(): String {
    return text.toString().trim()
}

// An optional "+" followed by 9 to 15 digits, e.g. "+60123456789" or "0501234567".
fun isPhone(text: String): Boolean {
    return Regex("\\+?\\d{9,15}").matches(text)
}

@JvmName("isPhoneExt")
fun String.isPhone(): Boolean {
    return isPhone(this)
}

fun isValidEmail(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

// Hands the picked date to the block as "yyyy-MM-dd"; the dialog opens on today.
fun showDatePicker(context: Context, picked: (String) -> Unit) {
    val today = Calendar.getInstance()
    DatePickerDialog(
        context,
        { _, year, month, day ->
            picked(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
        },
        today.get(Calendar.YEAR),
        today.get(Calendar.MONTH),
        today.get(Calendar.DAY_OF_MONTH)
    ).show()
}

fun EditText.afterTextChange(block: (EditText, String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            block(this@afterTextChange, s.toString())
        }
    })
}

/**
 * True when images may be read; otherwise asks for the permission with requestCode and returns
 * false, so the caller retries from onRequestPermissionsResult.
 */
fun storageIsGranted(activity: Activity, requestCode: Int): Boolean {
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    return false
}

/**
 * The file behind a content Uri: the provider's DATA path when it names an existing file,
 * otherwise a copy of the content in the cache dir (named by the provider's display name).
 */
fun getRealPathFromUri(uri: Uri, context: Context): String {
    var name = uri.lastPathSegment?.substringAfterLast('/') ?: "image"
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            val path = if (dataIndex >= 0) cursor.getString(dataIndex) else null
            if (path != null && File(path).exists()) return path
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0) cursor.getString(nameIndex)?.let { name = it.substringAfterLast('/') }
        }
    }
    val file = File(context.cacheDir, name)
    context.contentResolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    return file.path
}

// Lays the activity out right-to-left only when the stored language is Arabic.
fun RTL(activity: Activity) {
    val lang = SharedPreferencesApp.getInstance(activity).getText(Constants.LANG, null)
    activity.window.decorView.layoutDirection =
        if (lang == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
}
