/*
 * Lists the user's notifications. inti starts the request before it wires the toolbar's back
 * action. A progress dialog stays up until the observed result reports success or error. On a
 * success whose body code equals Constants.HTTP_OK, the results are appended to list. A
 * MyCycleAdapter over that list, using the row_notifications layout, is then set on the recycler.
 * Other outcomes leave the recycler without an adapter.
 */
package com.obnera.newzia.ui.activity.settings

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.obnera.newzia.R
import com.obnera.newzia.componants.recyclerview.MyCycleAdapter
import com.obnera.newzia.dataManager.models.NotificationsModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityNotificationBinding
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity

class NotificationActivity : BaseActivity<ActivityNotificationBinding>() {
    /**
     * Results are only appended and never cleared, so each successful emission adds its items to
     * those already held.
     */
    var list = ArrayList<NotificationsModel>()
    var adapter: MyCycleAdapter<NotificationsModel>? = null

    override fun ViewBind(li: LayoutInflater): ActivityNotificationBinding {
        return ActivityNotificationBinding.inflate(li)
    }

    override fun inti() {
        callNotificationApi()
        handleClicks()
    }

    private fun handleClicks() {
        binding.toolbar.txtBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.txtBack.text = getString(R.string.notifications)
    }

    private fun callNotificationApi() {
        viewModel.showDialog()
        viewModel.getNotifications().observe(this, Observer {
            it?.let { mRes ->
                when (mRes.status) {
                    Status.SUCCESS -> {
                        viewModel.hideDialog()

                        if (mRes.data != null && mRes.data?.body() != null && mRes.data?.body()?.code == Constants.HTTP_OK) {

                            // Null results count as an empty list, so the recycler still gets an
                            // adapter, which shows no rows.
                            this.list.addAll(
                                mRes.data?.body()?.data?.results ?: ArrayList()
                            )
                            setRecycler()
                        }
                    }
                    Status.ERROR -> {
                        viewModel.hideDialog()
                    }
                    else -> {

                    }
                }
            }
        })
    }

    private fun setRecycler() {
        // Each call builds a new adapter over the same list and replaces any earlier one.
        adapter = MyCycleAdapter(R.layout.row_notifications, list)
        binding.recyclerNotifications.adapter = adapter

    }
}
