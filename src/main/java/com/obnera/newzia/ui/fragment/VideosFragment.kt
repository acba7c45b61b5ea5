/*
 * Fetches the news feed through the shared view model and shows only the entries whose news_type
 * equals Constants.NEWS_VIDEO, in a recycler whose item taps open VideoDetailsActivity. inti
 * starts callNewsApi, which raises the dialog before observing getNews on the view lifecycle. A
 * SUCCESS carrying Constants.HTTP_OK clears and refills list, then setRecycler attaches an adapter
 * over it. SUCCESS and ERROR both hide the dialog, and LOADING leaves it showing.
 */
package com.obnera.newzia.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import com.obnera.newzia.R
import com.obnera.newzia.componants.recyclerview.MyCycleAdapter
import com.obnera.newzia.componants.recyclerview.ViewBinder
import com.obnera.newzia.componants.recyclerview.setOnItemClickListener
import com.obnera.newzia.dataManager.models.NewsModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.FragmentVideosBinding
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.ParentBaseActivity
import com.obnera.newzia.ui.activity.main.VideoDetailsActivity
import com.obnera.newzia.ui.activity.main.VideosActivity

class VideosFragment : BaseFragment<FragmentVideosBinding>() {

    var adapter : MyCycleAdapter<NewsModel>? = null
    /**
     * Emptied at the start of every accepted response, so the shown entries always come from the
     * latest one.
     */
    var list = ArrayList<NewsModel>()
    override fun ViewBind(li: LayoutInflater): FragmentVideosBinding = FragmentVideosBinding.inflate(li)

    /**
     * The hosting activity must be VideosActivity, or this cast throws ClassCastException.
     */
    override fun getParentActivity(): ParentBaseActivity = requireActivity() as VideosActivity

    override fun inti() {
        callNewsApi()
    }

    private fun callNewsApi(){

        viewModel.showDialog()

        // viewLifecycleOwner ends the observation when the view is destroyed, which keeps binding
        // from being used afterwards.
        viewModel.getNews().observe(viewLifecycleOwner) {

            it?.let { resource ->

                when (resource.status) {

                    Status.SUCCESS -> {
                        viewModel.hideDialog()
                        // Any other code than 200, or a null body, skips both filling and
                        // setRecycler.
                        val res = resource.data?.body()
                        if (res?.code == Constants.HTTP_OK){
                            list.clear()
                            it.data?.body()?.let {
                                // only regular videos (news_type 0)
                                it.data?.results?.let {data->
                                    data.forEach {
                                        // Results typed NEWS_VIDEO, LIVE_VIDEO, NEWS_VIDEO leave
                                        // the first and third in list; the order of the response
                                        // is kept.
                                        if(it.news_type == Constants.NEWS_VIDEO)
                                            list.add(it)
                                    }
                                } }
                            // This is reached even when results is null, and an empty list then
                            // replaces whatever was shown before.
                            setRecycler()
                        }
                    }
                    Status.ERROR -> {
                        viewModel.hideDialog()

                    }
                    Status.LOADING -> {

                    }
                    else -> {}
                }
            }
        }
    }

    private fun setRecycler() {
        // A fresh adapter is built on every accepted response.
        adapter = MyCycleAdapter(R.layout.row_videos, list)
        binding.recyclerVideos.adapter = adapter
        // Only ViewBinder.Type.Item taps start the details screen; item is the NewsModel of the
        // tapped row.
        binding.recyclerVideos.setOnItemClickListener<NewsModel> { item, i, type ->

            when (type) {
                ViewBinder.Type.Item -> {
                    // VideoDetailsActivity receives the item under Constants.MODEL.
                    startActivity(Intent(requireContext() , VideoDetailsActivity::class.java)
                        .putExtra(Constants.MODEL, item)
                    ) }
                else -> {}
            }
        }
    }
}
