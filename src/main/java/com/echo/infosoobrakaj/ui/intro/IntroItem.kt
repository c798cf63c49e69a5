/*
 * Holds one intro slide: a drawable resource id plus title and description text.
 */
package com.echo.infosoobrakaj.ui.intro

import androidx.annotation.DrawableRes

data class IntroItem(@DrawableRes val imageResource: Int, val title: String, val description: String)
