/*
 * Loads the news feed through the shared view model, keeps only entries whose news_type equals
 * Constants.LIVE_VIDEO, and lists them in a recycler where tapping an entry opens
 * VideoDetailsActivity. inti calls callNewsApi, which shows the dialog and then observes getNews
 * on the view lifecycle. When a SUCCESS arrives with Constants.HTTP_OK, list is refilled and then
 * setRecycler builds an adapter over it. The dialog is hidden on SUCCESS and on ERROR.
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
import com.obnera.newzia.databinding.FragmentLiveVideoBinding
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.ParentBaseActivity
import com.obnera.newzia.ui.activity.main.VideoDetailsActivity
import com.obnera.newzia.ui.activity.main.VideosActivity

class LiveVideoFragment : BaseFragment<FragmentLiveVideoBinding>() {

    var adapter : MyCycleAdapter<NewsModel>? = null
    /**
     * Cleared before each refill, so a repeated SUCCESS emission does not stack duplicate entries.
     */
    var list = ArrayList<NewsModel>()
    override fun ViewBind(li: LayoutInflater): FragmentLiveVideoBinding =
        FragmentLiveVideoBinding.inflate(li)

    /**
     * The cast throws ClassCastException if this fragment is attached to any activity other than
     * VideosActivity.
     */
    override fun getParentActivity(): ParentBaseActivity = requireActivity() as VideosActivity

    override fun inti() {
        callNewsApi()
    }



    private fun callNewsApi(){

        viewModel.showDialog()

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so binding is not touched after that.
        viewModel.getNews().observe(viewLifecycleOwner) {

            it?.let { resource ->

                when (resource.status) {

                    Status.SUCCESS -> {
                        viewModel.hideDialog()

                        // The list is filled only when code is 200.
                        val res = resource.data?.body()
                        if (res?.code == Constants.HTTP_OK){
                        list.clear()
                        it.data?.body()?.let {
                            // only live videos (news_type 1)
                            it.data?.results?.let {data->
                                data.forEach {
                                    // With three results typed LIVE_VIDEO, NEWS_VIDEO, LIVE_VIDEO,
                                    // list ends up holding the first and third, in their original
                                    // order.
                                    if(it.news_type == Constants.LIVE_VIDEO)
                                    list.add(it)
                                }
                            } }
                        // This runs even when results is null, so an empty list still replaces any
                        // earlier adapter.
                        setRecycler()
                        }

                    }
                    Status.ERROR -> {
                        viewModel.hideDialog()

                    }
                    // LOADING does nothing, so the dialog shown before observing stays up until
                    // SUCCESS or ERROR.
                    Status.LOADING -> {

                    }
                    else -> {}
                }
            }
        }
    }

    private fun setRecycler() {
        // Each successful emission creates a new adapter rather than updating the current one.
        adapter = MyCycleAdapter(R.layout.row_videos, list)
        binding.recyclerVideos.adapter = adapter
        // item is the tapped NewsModel; click types other than Item are ignored.
        binding.recyclerVideos.setOnItemClickListener<NewsModel> { item, i, type ->

            when (type) {
                ViewBinder.Type.Item -> {
                    // NewsModel is Serializable, so the item goes into the extra under
                    // Constants.MODEL.
                    startActivity(Intent(requireContext() , VideoDetailsActivity::class.java)
                        .putExtra(Constants.MODEL, item)
                    )
                }
                else -> {}
            }
        }
    }
}
