/*
 * Small View extensions toggle visibility, enabled and selected state. Other helpers colour the
 * answer part of a question-style text, dim a layout that reports clicks, and show a view for a
 * fixed time.
 */
package com.echo.infosoobrakaj.shared.helpers.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.echo.infosoobrakaj.R

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.enableViewState() {
    isEnabled = true
}

fun View.disableViewState() {
    isEnabled = false
}

fun TextView.enableTextViewState() {
    isEnabled = true
    isSelected = true
}

fun TextView.disableTextViewState() {
    isEnabled = false
    isSelected = false
}

fun selectView(view: View) {
    view.isSelected = true
}

fun View.unselectView() {
    isSelected = false
}

/**
 * Uses INVISIBLE, not GONE, so the view keeps its layout space while hidden.
 */
fun View.disableAndHideView() {
    makeInvisible()
    disableViewState()
}

fun View.enableAndShowView() {
    show()
    enableViewState()
}

/**
 * Expects the text to contain "? ". For "Where? Here" it returns "Where? " unchanged plus "Here"
 * in color_secondary. Only the segment before any second "? " is kept, and spans on the input are
 * dropped.
 */
fun setSpan(textView: TextView, spannableString: SpannableString): SpannableString {
    // Split the text into two parts at "? "
    val part1 = spannableString.split("? ")[0] + "? "
    val part2 = spannableString.split("? ")[1]

    // Create a SpannableString for part2
    val spannablePart2 = SpannableString(part2)

    // Apply the secondary color to part2
    val color = textView.context.resources.getColor(R.color.color_secondary)
    val colorSpan = ForegroundColorSpan(color)
    spannablePart2.setSpan(colorSpan, 0, part2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Combine both parts into a new CharSequence
    val combinedText: CharSequence = TextUtils.concat(part1, spannablePart2)

    // Return the new SpannableString with the custom color applied
    return SpannableString(combinedText)
}

/**
 * The layout is only dimmed to 20% opacity; each click calls the listener with true.
 */
fun LinearLayout.disableTypingAndNotifyUserWhy(listener: (isClicked: Boolean) -> Unit) {
    this.setOnClickListener {
        listener(true)
    }
    alpha = 0.2f
}

fun showViewForDuration(view: View, durationMillis: Long) {
    view.visibility = View.VISIBLE
    view.postDelayed({
        view.visibility = View.GONE
    }, durationMillis)
}
