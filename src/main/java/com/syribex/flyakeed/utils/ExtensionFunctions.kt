package com.syribex.flyakeed.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.webkit.GeolocationPermissions
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.format.Formatter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.CorporateCancellationSuccessDialogBinding
import com.syribex.flyakeed.databinding.DialogGenericBinding
import com.syribex.flyakeed.ui.login_prompt.model.CountryCodeData
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.syribex.flyakeed.core.convertToCalendarDate as coreConvertToCalendarDate
import com.syribex.flyakeed.core.toPriceFormat as coreToPriceFormat
import com.syribex.flyakeed.core.toTitleCase as coreToTitleCase

// Colours and visibility. Every Int colour here is a colour resource id.

fun TextView.setTextColorRes(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

@JvmName("setTextColorResOf")
fun setTextColorRes(textView: TextView, colorRes: Int) = textView.setTextColorRes(colorRes)

fun View.setBackgroundTint(colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

fun ImageView.setImageTint(colorRes: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

@JvmName("setImageTintOf")
fun setImageTint(imageView: ImageView, colorRes: Int) = imageView.setImageTint(colorRes)

fun View.setBackgroundColorRes(colorRes: Int) = setBackgroundColor(ContextCompat.getColor(context, colorRes))

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

@JvmName("hideOf")
fun hide(view: View) = view.hide()

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

/** Loads the image at url into this view, centre-cropped, with placeholder shown while loading or on failure. */
fun ImageView.centerCrop(url: String?, placeholder: Int = 0) {
    var request = Glide.with(this).load(url).centerCrop()
    if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
    request.into(this)
}

/** Grows the view from 0 to its measured height. */
fun View.expand() {
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = measuredHeight
    layoutParams.height = 0
    show()
    startAnimation(heightAnimation(this, 0, targetHeight, ViewGroup.LayoutParams.WRAP_CONTENT))
}

/** Shrinks the view to 0 height, then hides it. */
fun View.collapse() {
    val initialHeight = measuredHeight
    val animation = heightAnimation(this, initialHeight, 0, null)
    animation.setAnimationListener(StartXAnimationListener(this) {
        hide()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    })
    startAnimation(animation)
}

private fun heightAnimation(view: View, from: Int, to: Int, endHeight: Int?) = object : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height =
            if (interpolatedTime == 1f && endHeight != null) endHeight else from + ((to - from) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds() = true
}.apply {
    duration = 300L
}

// Numbers, text and dates.

fun Double.toPriceFormat(): String = coreToPriceFormat()

@JvmName("toPriceFormatOf")
fun toPriceFormat(price: Double): String = price.coreToPriceFormat()

fun Int.toPriceFormat(): String = toDouble().coreToPriceFormat()

fun Long.toPriceFormat(): String = toDouble().coreToPriceFormat()

fun Float.toPriceFormat(): String = toDouble().coreToPriceFormat()

fun String.convertToCalendarDate(): Calendar = coreConvertToCalendarDate()

@JvmName("convertToCalendarDateOf")
fun convertToCalendarDate(date: String): Calendar = date.coreConvertToCalendarDate()

fun String?.toTitleCase(): String = coreToTitleCase()

fun String.removeWhitespaces(): String = replace("\\s".toRegex(), "")

@JvmName("removeWhitespacesOf")
fun removeWhitespaces(text: String): String = text.removeWhitespaces()

/** True when the text holds an HTML tag such as <b> or </p>. */
fun String.hasHtmlTags(): Boolean = Regex("<(\"[^\"]*\"|'[^']*'|[^'\">])*>").containsMatchIn(this)

/** Sets the time of day to 00:00:00.000, so dates compare by day. */
fun Calendar.setTimeToMidnight() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

private fun displayLocale(): Locale =
    if (Locale.getDefault().language == "ar") Locale.Builder().setLanguageTag("ar-u-nu-latn").build() else Locale.ENGLISH

/** e.g. "Tue, Dec 15". */
fun Date.toWeekDayAndMonth(): String = SimpleDateFormat("EE, MMM d", displayLocale()).format(this)

/** e.g. "Tue, Dec 15, 2026". */
fun Date.toWeekDayAndMonthAndYear(): String = SimpleDateFormat("EE, MMM d, yyyy", displayLocale()).format(this)

/** Re-formats an API date string from one format to another; a string that does not parse is kept as it is. */
fun String.formatApiDateString(from: SimpleDateFormat, to: SimpleDateFormat): String =
    try {
        from.parse(this)?.let { to.format(it) } ?: this
    } catch (e: ParseException) {
        this
    }

/** Bytes as a size for people, e.g. 5242880 gives "5.2 MB". */
fun Long.toFileSize(): String = Formatter.formatShortFileSize(FlyAkeedApp.getInstance(), this)

// Activities and dialogs.

/** A missing activity (a fragment not attached) counts as finishing. */
fun Activity?.isActivityFinishingOrDestroyed(): Boolean = this == null || isFinishing || isDestroyed

@JvmName("isActivityFinishingOrDestroyedOf")
fun isActivityFinishingOrDestroyed(activity: Activity?): Boolean = activity.isActivityFinishingOrDestroyed()

/** Starts the app again from its launcher activity in a new task. */
fun Activity.restartApp() {
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    finish()
}

@JvmName("restartAppOf")
fun restartApp(activity: Activity) = activity.restartApp()

fun Context.showToastLong(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

@JvmName("showToastLongOf")
fun showToastLong(context: Context, message: String) = context.showToastLong(message)

fun Context.showToastShort(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Fragment.hideKeyboard() {
    val view = view ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Copies text to the clipboard and tells the user so in a snackbar on this view. */
fun View.copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    Snackbar.make(this, context.getString(R.string.copied_to_clipboard), Snackbar.LENGTH_SHORT).show()
}

@JvmName("copyToClipboardOf")
fun copyToClipboard(view: View, context: Context, text: String) = view.copyToClipboard(context, text)

/** A dialog with a title, a message and one button that runs positiveListener and closes the dialog. */
fun Activity.showGenericDialog(
    positiveText: String,
    message: String,
    title: String,
    positiveListener: () -> Unit,
    isCancelable: Boolean
) {
    val binding = DialogGenericBinding.inflate(LayoutInflater.from(this))
    binding.tvwTitle.text = title
    binding.tvwTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    binding.tvwMessage.text = message
    binding.button.text = positiveText
    val dialog = AlertDialog.Builder(this).setView(binding.root).setCancelable(isCancelable).show()
    binding.button.setOnClickListener(ShowGenericDialogClickListener(positiveListener, true, dialog))
}

fun Activity.showCorporateCancellationSuccessDialog() {
    val binding = CorporateCancellationSuccessDialogBinding.inflate(LayoutInflater.from(this))
    val dialog = Dialog(this)
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    binding.btnDone.setOnClickListener(ShowCorporateCancellationDialogClickListener(dialog))
    dialog.show()
}

/** Shows text in a small bubble below v; it closes on a tap or after three seconds. */
fun showToolTip(v: View, context: Context, text: String) {
    val textView = TextView(context).apply {
        this.text = text
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setBackgroundColor(ContextCompat.getColor(context, R.color.dark_transparent))
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER
    }
    val popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    textView.setOnClickListener { popup.dismiss() }
    popup.showAsDropDown(v)
    v.postDelayed({ if (popup.isShowing) popup.dismiss() }, 3000L)
}

/**
 * True when the media permission is held; otherwise asks for it under requestCode (the answer
 * comes to onRequestPermissionsResult) and returns false.
 */
fun checkMediaPermissionRequest(context: Context, requestCode: Int): Boolean {
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
    else Manifest.permission.READ_EXTERNAL_STORAGE
    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) return true
    (context as? Activity)?.let { ActivityCompat.requestPermissions(it, arrayOf(permission), requestCode) }
    return false
}

/** True when some app can open documents for the picker. */
fun Activity.isDocumentPickerAvailable(): Boolean =
    Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        .resolveActivity(packageManager) != null

// Files.

/** The display name the content provider gives for uri, else the last segment of its path. */
@JvmName("getFileNameOf")
fun getFileName(context: Context, uri: Uri): String {
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (index >= 0 && it.moveToFirst()) it.getString(index)?.let { name -> return name }
    }
    return uri.lastPathSegment?.substringAfterLast('/') ?: ""
}

fun Context.getFileName(uri: Uri): String = getFileName(this, uri)

/** The size in bytes of the content behind uri, or 0 when unknown. */
fun Context.getFileSize(uri: Uri): Long {
    contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
        val index = it.getColumnIndex(OpenableColumns.SIZE)
        if (index >= 0 && it.moveToFirst() && !it.isNull(index)) return it.getLong(index)
    }
    return contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length.coerceAtLeast(0L) } ?: 0L
}

/** A copy of the content behind this uri in the cache folder, under its display name. */
fun Uri.toFile(context: Context): File {
    val file = File(context.cacheDir, File(getFileName(context, this)).name)
    context.contentResolver.openInputStream(this)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}

/** File extensions such as "pdf" to MIME types such as "application/pdf"; unknown ones are dropped. */
fun List<String>.convertToMimeTypes(): Array<String> =
    mapNotNull { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(Locale.ENGLISH).trim()) }
        .toTypedArray()

@JvmName("convertToMimeTypesOf")
fun convertToMimeTypes(extensions: List<String>): Array<String> = extensions.convertToMimeTypes()

/**
 * Countries with their phone codes and flags, from R.array.issuing_country ("code,name") joined with
 * R.array.country_phone_codes ("code,phone code").
 */
fun Context.retrieveCountryCodeData(): List<CountryCodeData> {
    val names = resources.getStringArray(R.array.issuing_country)
        .map { it.split(",") }.filter { it.size >= 2 }
        .associate { it[0].trim().lowercase(Locale.ENGLISH) to it[1].trim() }
    return resources.getStringArray(R.array.country_phone_codes)
        .map { it.split(",") }.filter { it.size >= 2 }
        .mapNotNull { parts ->
            val code = parts[0].trim().lowercase(Locale.ENGLISH)
            names[code]?.let { CountryCodeData(code, parts[1].trim(), it) }
        }
}

/** Asks the user before a web page gets the device's location; a dismissed dialog denies it. */
fun Activity.askLocationForWebPage(origin: String?, callback: GeolocationPermissions.Callback?) {
    AlertDialog.Builder(this)
        .setTitle(origin)
        .setMessage("This page wants to use your location.")
        .setPositiveButton(android.R.string.ok) { _, _ -> callback?.invoke(origin, true, false) }
        .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.invoke(origin, false, false) }
        .setOnCancelListener { callback?.invoke(origin, false, false) }
        .show()
}
