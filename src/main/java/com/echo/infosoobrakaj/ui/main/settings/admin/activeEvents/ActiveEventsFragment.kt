package com.echo.infosoobrakaj.ui.main.settings.admin.activeEvents

import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.ui.main.settings.admin.inactiveEvents.InactiveEventsFragment

/**
 * The first admin tab: the inactive tab's screen, showing the events that are still active
 * (status 0) of the type chosen in AdminFragment.
 */
class ActiveEventsFragment : InactiveEventsFragment() {
    override val status = Constants.ACTIVE_EVENT
    override val radarEvents get() = viewModel.getActiveRadarEvents
    override val closedRoadEvents get() = viewModel.getActiveClosedRoadEvents
    override val crashEvents get() = viewModel.getActiveCrashEvents
    override val stopEvents get() = viewModel.getActiveStopEvents
}
