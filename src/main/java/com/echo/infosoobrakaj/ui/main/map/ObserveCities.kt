/*
 * Submits each non-null city list to the city selection adapter and skips null emissions.
 */
package com.echo.infosoobrakaj.ui.main.map

internal suspend fun observeCities(fragment: MapFragment): Unit =
    fragment.viewModel.getCityList.collect { list ->
        if (list != null) {
            fragment.citySelectAdapter.submitList(list)
        }
    }
