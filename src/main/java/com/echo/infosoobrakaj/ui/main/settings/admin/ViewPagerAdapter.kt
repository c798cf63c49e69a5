/*
 * Supplies the three admin tabs to a ViewPager2: FragmentStateAdapter asks getItemCount for the
 * page count and createFragment for each page, which builds a new fragment per call.
 */
package com.echo.infosoobrakaj.ui.main.settings.admin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.echo.infosoobrakaj.ui.main.settings.admin.activeEvents.ActiveEventsFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.inactiveEvents.InactiveEventsFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.remarks.RemarksEventsFragment

/**
 * The admin tabs. The page position is the event status AdminFragment queries: 0 active,
 * 1 remarks, 2 inactive.
 */
class ViewPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 falls to the inactive tab, so a higher page count without
        // a new branch would repeat that tab.
        return when (position) {
            0 -> ActiveEventsFragment()
            1 -> RemarksEventsFragment()
            else -> InactiveEventsFragment()
        }
    }
}
