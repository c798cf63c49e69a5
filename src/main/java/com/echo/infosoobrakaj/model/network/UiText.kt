/*
 * Holds user-facing text as either a raw string or a string resource with arguments, and resolves
 * it only when a Context is given.
 */
package com.echo.infosoobrakaj.model.network

import android.content.Context
import androidx.annotation.StringRes

sealed class UiText {
    data class DynamicString(val text: String? = null) : UiText()
    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UiText()

    fun asString(context: Context): String {
        return when (this) {
            is DynamicString -> {
                text ?: ""
            }
            is StringResource -> {
                // Spreads args into getString as the resource's format arguments.
                context.getString(resId, *args)
            }
        }
    }
}
