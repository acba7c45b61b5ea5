/*
 * Shows videos in tabs. inti fills the view pager with a PagerAdapter built on the support
 * fragment manager, links the tab bar to it, and gives the toolbar a back action labelled with the
 * videos string.
 */
package com.obnera.newzia.ui.activity.main

import android.view.LayoutInflater
import com.obnera.newzia.R
import com.obnera.newzia.databinding.ActivityVideosBinding
import com.obnera.newzia.ui.BaseActivity
import com.obnera.newzia.ui.adapter.PagerAdapter

class VideosActivity : BaseActivity<ActivityVideosBinding>() {
    override fun ViewBind(li: LayoutInflater): ActivityVideosBinding {
        return ActivityVideosBinding.inflate(li)
    }

    override fun inti() {
        setPager()
        handleClicks()
    }

    private fun handleClicks() {
        binding.toolbar.txtBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.txtBack.text = getString(R.string.videos)
    }

    private fun setPager(){
        binding.viewPager.adapter = PagerAdapter(this, supportFragmentManager)
        // The tab bar builds its tabs from the pager adapter's pages and switches pages when a tab
        // is picked.
        binding.tabs.setupWithViewPager(binding.viewPager)
    }
}
