package com.echo.infosoobrakaj.shared.helpers.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.databinding.LocationDialogLayoutBinding

/**
 * Yes reports true. Cancel, back and a tap outside report false.
 */
fun Activity.askUserToLogIn(onAction: (Boolean) -> Unit) {
    AlertDialog.Builder(this, R.style.CustomAlertDialog)
        .setMessage(R.string.login_to_continue)
        .setPositiveButton(R.string.general_yes) { _, _ -> onAction(true) }
        .setNegativeButton(R.string.general_cancel) { _, _ -> onAction(false) }
        .setOnCancelListener { onAction(false) }
        .show()
}

fun askUserToLogout(activity: Activity, message: String, onAction: (Boolean) -> Unit) {
    AlertDialog.Builder(activity, R.style.CustomAlertDialog)
        .setMessage(message)
        .setPositiveButton(R.string.general_yes) { _, _ -> onAction(true) }
        .setNegativeButton(R.string.general_cancel) { _, _ -> onAction(false) }
        .setOnCancelListener { onAction(false) }
        .show()
}

/**
 * onConfirm runs only when the admin answers yes.
 */
fun askAdminToBlockUser(activity: Activity, message: String, onConfirm: () -> Unit) {
    AlertDialog.Builder(activity, R.style.CustomAlertDialog)
        .setMessage(message)
        .setPositiveButton(R.string.general_yes) { _, _ -> onConfirm() }
        .setNegativeButton(R.string.general_cancel, null)
        .show()
}

/**
 * Every way out reports an answer, so a swiped row can be put back when the admin does not
 * confirm.
 */
fun Activity.askAdminIfHeIsSureToDeleteEvent(message: String, onAction: (Boolean) -> Unit) {
    AlertDialog.Builder(this, R.style.CustomAlertDialog)
        .setMessage(message)
        .setPositiveButton(R.string.general_yes) { _, _ -> onAction(true) }
        .setNegativeButton(R.string.general_cancel) { _, _ -> onAction(false) }
        .setOnCancelListener { onAction(false) }
        .show()
}

fun Activity.notifyUserHeIsBlocked() {
    AlertDialog.Builder(this, R.style.CustomAlertDialog)
        .setMessage(R.string.user_blocked_contact_admin)
        .setPositiveButton(R.string.general_ok, null)
        .show()
}

fun Activity.tellUserThereIsSameEventNear(message: String) {
    AlertDialog.Builder(this, R.style.CustomAlertDialog)
        .setMessage(message)
        .setPositiveButton(R.string.general_ok, null)
        .show()
}

/**
 * Update reports true; the cancel button, back and a tap outside report false.
 */
fun Activity.updateAvailableDialog(onAction: (Boolean) -> Unit) {
    AlertDialog.Builder(this, R.style.CustomAlertDialog)
        .setTitle(R.string.update_available)
        .setMessage(R.string.update_available_msg)
        .setPositiveButton(R.string.btn_update_app) { _, _ -> onAction(true) }
        .setNegativeButton(R.string.btn_cancel_update) { _, _ -> onAction(false) }
        .setOnCancelListener { onAction(false) }
        .show()
}

/**
 * Explains why location is needed before the system permission prompt. Accept reports true;
 * reject, back and a tap outside report false.
 */
fun showLocationDialog(context: Context, onAction: (Boolean) -> Unit) {
    val binding = LocationDialogLayoutBinding.inflate(LayoutInflater.from(context))
    binding.tvTitle.text = context.getString(R.string.enable_location)
    binding.tvReasonForLocation.text = context.getString(R.string.reason_to_enable_location)
    binding.tvAcceptLocation.text = context.getString(R.string.general_accept)
    binding.tvRejectLocation.text = context.getString(R.string.general_reject)

    val dialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        .setView(binding.root)
        .setOnCancelListener { onAction(false) }
        .create()
    // The layout draws its own rounded background.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    binding.tvAcceptLocation.setOnClickListener {
        dialog.dismiss()
        onAction(true)
    }
    binding.tvRejectLocation.setOnClickListener {
        dialog.dismiss()
        onAction(false)
    }
    dialog.show()
}
