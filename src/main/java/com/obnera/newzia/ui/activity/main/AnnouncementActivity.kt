/*
 * Fetches the news list once when the screen starts, keeps only announcement items and shows them
 * in a list whose rows open a detail screen. inti starts the request and sets up the back link.
 * The observer on the view model's LiveData fills the shared list field and only then builds the
 * adapter in setRecycler. Tapping a row passes the whole NewsModel to AnnouncementDetailsActivity
 * as an extra.
 */
package com.obnera.newzia.ui.activity.main

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.obnera.newzia.R
import com.obnera.newzia.componants.recyclerview.MyCycleAdapter
import com.obnera.newzia.componants.recyclerview.ViewBinder
import com.obnera.newzia.componants.recyclerview.setOnItemClickListener
import com.obnera.newzia.dataManager.models.NewsModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityAnnouncementBinding
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity

class AnnouncementActivity : BaseActivity<ActivityAnnouncementBinding>() {
    override fun ViewBind(li: LayoutInflater) = ActivityAnnouncementBinding.inflate(li)
    /**
     * Only ever appended to, so each SUCCESS emission adds its matching items after any already
     * held.
     */
    var list = arrayListOf<NewsModel>()
    var adapter: MyCycleAdapter<NewsModel>? = null
    override fun inti() {
        callNewsApi()
        handleClicks()
    }

    private fun handleClicks() {
        binding.toolbar.txtBack.setOnClickListener { onBackPressed() }
        binding.toolbar.txtBack.text = getString(R.string.announcement)

    }

    private fun callNewsApi() {
        // The dialog is hidden on SUCCESS and ERROR only; LOADING and NO_INTERNET leave it
        // showing.
        viewModel.showDialog()
        viewModel.getNews().observe(this@AnnouncementActivity, Observer { res ->
            res?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        viewModel.hideDialog()
                        resource.data?.let { response ->
                            if (response.body() != null) {
                                val baseModel = response.body()!!
                                // A body with any other code is ignored, and no adapter is set.
                                if (baseModel.code == Constants.HTTP_OK) {
                                    // Only news of type 2 are announcements
                                    val listBaseModel = baseModel.data
                                    listBaseModel?.results?.let {
                                        // Items of any other news_type are dropped.
                                        for (e in it) {
                                            if (e.news_type == Constants.ANNOUNCEMENT) {
                                                list.add(e)
                                            }
                                        }
                                    }
                                    // Reached even when results is null, which gives an empty list
                                    // on screen.
                                    setRecycler()

                                }
                            }
                        }
                    }


                    Status.ERROR -> {
                        viewModel.hideDialog()

                    }
                    Status.LOADING -> {
                    }
                    Status.NO_INTERNET -> {
                    }
                }
            }
        })
    }
    private fun setRecycler() {
        // Each call builds a fresh adapter around the shared list and the row_announcement layout.
        adapter = MyCycleAdapter<NewsModel>(R.layout.row_announcement, list)

        binding.recyclerAnnouncement.adapter = adapter
        // Only clicks reported as ViewBinder.Type.Item open the details screen; other types are
        // ignored.
        binding.recyclerAnnouncement.setOnItemClickListener<NewsModel> { item, position, type ->
            when (type) {
                ViewBinder.Type.Item -> {
                    // The details screen reads the item back by the same Constants.MODEL key.
                    startActivity(Intent(this@AnnouncementActivity,AnnouncementDetailsActivity::class.java).putExtra(Constants.MODEL,item))
                }

                else -> {}
            }
        }
    }
}
