/*
 * Shows one news item's video with its title and description. inti reads a NewsModel from the
 * intent extras and asks the view model for that item's details by its id. A dialog stays up until
 * the observed result reports success or error. Only a success whose body code equals
 * Constants.HTTP_OK replaces the model and fills the screen. setData then ties the YouTube player
 * to the activity lifecycle and loads the video once the player is ready.
 */
package com.obnera.newzia.ui.activity.main

import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.obnera.newzia.R
import com.obnera.newzia.dataManager.models.NewsModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityVideoDetailsBinding
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity

class VideoDetailsActivity : BaseActivity<ActivityVideoDetailsBinding>() {
    var newsModel: NewsModel? = null

    override fun ViewBind(li: LayoutInflater): ActivityVideoDetailsBinding {
        return ActivityVideoDetailsBinding.inflate(li)
    }

    override fun inti() {
        // The extra must be present, because the non-null cast throws if it is missing or null.
        newsModel = intent.extras?.get(Constants.MODEL) as NewsModel

        callNewsApi()
        handleClicks()
    }

    private fun handleClicks() {
        binding.toolbar.txtBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.txtBack.text = getString(R.string.videos)
    }

    private fun callNewsApi() {
        viewModel.showDialog()
        viewModel.getNewsDetails(newsModel?.id ?: 0).observe(this, Observer {
            it?.let { mRes ->
                when (mRes.status) {
                    Status.SUCCESS -> {
                        viewModel.hideDialog()

                        // Any other body code leaves the model from the intent in place, and the
                        // video and text views stay unfilled.
                        if (mRes.data != null && mRes.data?.body() != null && mRes.data?.body()?.code == Constants.HTTP_OK) {

                            newsModel = mRes.data?.body()?.data

                            setData()

                        }
                    }
                    Status.ERROR -> {
                        viewModel.hideDialog()
                    }
                    else -> {}
                }
            }
        })

    }

    private fun setData() {
        // The id is the text after the first "=", so "v=abc123" gives "abc123". A URL with no "="
        // is passed through whole.
        val videoId = newsModel?.video_url?.substringAfter("=")
        Log.d("videoId", "setData: $videoId")
        // Registering the view as a lifecycle observer lets the player follow the activity's
        // lifecycle.
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // A null id becomes an empty string, and playback starts at 0 seconds.
                youTubePlayer.loadVideo(videoId.orEmpty(), 0F)
            }
        })
        binding.txtTitle.text = newsModel?.title
        binding.txtDesc.text = newsModel?.desc
    }
}
