/*
 * Collects the search-open flag into an OpenSearchViewCollector, suspending meanwhile.
 */
package com.echo.infosoobrakaj.ui.main.map

suspend fun MapFragment.observeOpenSearchView() {
    viewModel.getOpenSearchView.collect(OpenSearchViewCollector(this))
}
