/*
 * Supplies the two pages of a tab pager, a clip list and a live view, with titles taken from
 * TAB_TITLES.
 */
package com.obnera.newzia.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obnera.newzia.R
import com.obnera.newzia.ui.fragment.LiveVideoFragment
import com.obnera.newzia.ui.fragment.VideosFragment

/**
 * Its size sets the page count, so getPageTitle positions must stay below it, and getItem maps
 * every position above 0 to the live page.
 */
private val TAB_TITLES = arrayOf(
    R.string.video_clips,
    R.string.live_video
)

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class PagerAdapter(private val context: Context, fm: FragmentManager)
    : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) { // since count=2
            VideosFragment()
        } else
            LiveVideoFragment()

    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
