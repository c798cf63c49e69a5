/*
 * A single callback that reports a click on an Advertisement.
 */
package com.echo.infosoobrakaj.ui.main.map.listener

import com.echo.infosoobrakaj.model.local.Advertisement

interface AdvertisementListener {
    fun onClick(advertisement: Advertisement)
}
