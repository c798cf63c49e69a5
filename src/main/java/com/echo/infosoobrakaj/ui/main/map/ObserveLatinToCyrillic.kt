/*
 * Shows each non-empty string from getLatinToCyrillic as the search view's query hint and ignores
 * empty ones.
 */
package com.echo.infosoobrakaj.ui.main.map

internal suspend fun observeLatinToCyrillic(fragment: MapFragment): Unit =
    fragment.viewModel.getLatinToCyrillic.collect { location ->
        if (location.isNotEmpty()) {
            fragment.binding.searchView.queryHint = location
        }
    }
