/*
 * Shows one announcement. It takes the NewsModel passed in by the list screen, uses only its id to
 * request the full record, and fills the title, date, image and scrolling text once the request
 * succeeds. The fetched model replaces the passed one in newsModel, so setData always reads the
 * server copy. Nothing is drawn from the passed model before then.
 */
package com.obnera.newzia.ui.activity.main

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.parassidhu.simpledate.toDateTimeStandardConciseIn12Hours
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.models.NewsModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityAnnouncementDetailsBinding
import com.obnera.newzia.helper.loadImage
import com.obnera.newzia.helper.toDate
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity

class AnnouncementDetailsActivity : BaseActivity<ActivityAnnouncementDetailsBinding>() {
    override fun ViewBind(li: LayoutInflater) = ActivityAnnouncementDetailsBinding.inflate(li)
    var newsModel: NewsModel? = null
    override fun inti() {
        // The cast is to a non-null type, so an intent without the Constants.MODEL extra throws
        // here and never reaches the id 0 fallback.
        newsModel = intent.extras?.get(Constants.MODEL) as NewsModel
        callNewsApi()
        handleClicks()
    }

    private fun handleClicks() {
        binding.toolbar.txtBack.setOnClickListener { onBackPressed() }
        binding.toolbar.txtBack.text = getString(R.string.announcement)
        // ScrollingMovementMethod lets txtDesc scroll its own text when the text is longer than
        // the view.
        binding.txtDesc.movementMethod = ScrollingMovementMethod()
    }

    private fun callNewsApi() {
        viewModel.showDialog()
        viewModel.getNewsDetails(newsModel?.id ?: 0)
            .observe(this@AnnouncementDetailsActivity, Observer { res ->
                res?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            viewModel.hideDialog()
                            resource.data?.let { response ->
                                if (response.body() != null) {
                                    val baseModel = response.body()!!
                                    if (baseModel.code == Constants.HTTP_OK) {
                                        // A null data here replaces the passed model too, and
                                        // setData then sets null title, date and description.
                                        newsModel = baseModel.data
                                        setData()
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

    private fun setData() {
        binding.roundedImageView.loadImage(newsModel?.thumbnail_url ?: "")
        binding.txtTitle.text = newsModel?.title
        // created_at is parsed by toDate and formatted as a concise 12-hour date and time; a null
        // at either step leaves the date text empty.
        binding.txtDate.text = newsModel?.created_at?.toDate()?.toDateTimeStandardConciseIn12Hours()
        binding.txtDesc.text = newsModel?.desc

    }
}
