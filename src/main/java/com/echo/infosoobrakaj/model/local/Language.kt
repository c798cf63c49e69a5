/*
 * Describes a language by full and short name plus a selection flag.
 */
package com.echo.infosoobrakaj.model.local

data class Language(
    val languageName: String? = null,
    val shortLanguageName: String? = null,
    val isSelected:Boolean = false
)
