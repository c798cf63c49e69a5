/*
 * For each non-empty emitted event id, removes the matching views through onRemove, then drops
 * their entries from viewEventList.
 */
package com.echo.infosoobrakaj.ui.main.map

internal suspend fun observeDeleteOldUpdatedEvent(fragment: MapFragment): Unit =
    fragment.viewModel.eventToDeleteFromLocalList.collect { id ->
        if (id.isNotEmpty()) {
            fragment.viewEventList.forEach {
                if (it.first.eventId.equals(id)) {
                    fragment.onRemove(it.second)
                }
            }
            // This runs after the loop so that the list is not changed while it is being iterated.
            fragment.viewEventList.removeIf { it.first.eventId.equals(id) }
        }
    }
