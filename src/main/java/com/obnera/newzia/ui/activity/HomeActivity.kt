/*
 * Home screen: it fills a seven-entry navigation drawer and wires the header buttons and two
 * preview cards to other screens. It requests news once during setup and reloads the user's name
 * and avatar in the drawer header on every resume. inti adds the click listeners before it starts
 * the news request. newsModel and announcementModel are written only by callNewsApi, drawn by
 * setData and read by the two card listeners, so a card tap does nothing until a matching news
 * item has arrived.
 */
package com.obnera.newzia.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import com.obnera.newzia.R
import com.obnera.newzia.componants.recyclerview.MyCycleAdapter
import com.obnera.newzia.componants.recyclerview.ViewBinder
import com.obnera.newzia.componants.recyclerview.setOnItemClickListener
import com.obnera.newzia.dataManager.models.NavigationModel
import com.obnera.newzia.dataManager.models.NewsModel
import com.obnera.newzia.dataManager.utils.Status
import com.obnera.newzia.databinding.ActivityHomeBinding
import com.obnera.newzia.helper.isLogin
import com.obnera.newzia.helper.loadImage
import com.obnera.newzia.helper.showInfoDialog
import com.obnera.newzia.helper.showWarningDialog
import com.obnera.newzia.helper.startActivity
import com.obnera.newzia.helper.toDate
import com.obnera.newzia.helper.SharedPreferencesApp
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.BaseActivity
import com.obnera.newzia.ui.activity.main.AnnouncementActivity
import com.obnera.newzia.ui.activity.main.AnnouncementDetailsActivity
import com.obnera.newzia.ui.activity.main.DonationActivity
import com.obnera.newzia.ui.activity.main.VideoDetailsActivity
import com.obnera.newzia.ui.activity.main.VideosActivity
import com.obnera.newzia.ui.activity.settings.ContactUsActivity
import com.obnera.newzia.ui.activity.settings.NotificationActivity
import com.obnera.newzia.ui.activity.settings.ProfileActivity
import com.obnera.newzia.ui.activity.settings.SettingsActivity
import com.obnera.newzia.ui.activity.settings.TermsActivity
import com.obnera.newzia.ui.activity.auth.SplashActivity
import com.parassidhu.simpledate.toDateTimeStandardConciseIn12Hours
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    var drawerLayout:DrawerLayout?=null
    /**
     * Set only when a news response succeeds with an OK code. It stays null when no result has the
     * video type, and card1 taps are then ignored.
     */
    var newsModel: NewsModel? = null
    /**
     * Filled the same way as newsModel but with the announcement type, and read by the card2
     * listener.
     */
    var announcementModel: NewsModel? = null

    override fun ViewBind(li: LayoutInflater) = ActivityHomeBinding.inflate(li)


    /**
     * The drawer list and every click listener are attached before callNewsApi starts, so taps
     * that happen before the response arrives find null models and do nothing.
     */
    override fun inti() {
        drawerLayout=binding.drawerLayout
        setRecyclerNavigation()
        handleClicks()
        callNewsApi()
    }

    /**
     * The click handler picks its action by each entry's numeric id, not by its position in the
     * list. Entries can be reordered as long as each id stays with its label and icon.
     */
    private fun setRecyclerNavigation() {
        val data = ArrayList<NavigationModel>()
        data.add(NavigationModel(1, getString(R.string.nav_home), R.drawable.ic_nav_home))
        data.add(NavigationModel(2, getString(R.string.nav_profile), R.drawable.ic_nav_profile))
        data.add(NavigationModel(3, getString(R.string.nav_Settings), R.drawable.ic_nav_setting))
        data.add(NavigationModel(4, getString(R.string.nav_about), R.drawable.ic_nav_about))
        data.add(NavigationModel(5, getString(R.string.nav_terms), R.drawable.ic_nav_terms))
        data.add(NavigationModel(6, getString(R.string.nav_contact), R.drawable.ic_nav_contact_us))
        data.add(NavigationModel(7, getString(R.string.nav_signout), R.drawable.ic_nav_logout))

        binding.recyclerNavigation.adapter =
            MyCycleAdapter(R.layout.row_navigation, data)
        // Only taps reported as ViewBinder.Type.Item do anything; every other type falls through
        // to the empty else branch.
        binding.recyclerNavigation.setOnItemClickListener<NavigationModel> { item, pos, type ->
            when (type) {
                ViewBinder.Type.Item -> {
                    // The drawer closes before any screen or dialog opens, so it is already shut
                    // when the user comes back here.
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                    when (item.id) {
                        1 -> {
                            binding.drawerLayout.closeDrawer(GravityCompat.START)
                        }
                        2 -> {
                            // The profile screen opens only when isLogin() holds; otherwise only
                            // the warning dialog appears.
                            if (isLogin()) {
                                startActivity(ProfileActivity::class.java)
                            } else {
                                showWarningDialog(getString(R.string.login_reqired)){

                                }
                            }
                        }
                        3 -> {
                            startActivity(SettingsActivity::class.java)
                        }
                        4 -> {
                            // About and Terms both open TermsActivity and differ only in the TYPE
                            // extra: this entry sends 2 and the Terms entry sends 1.
                            startActivity(Intent(this, TermsActivity::class.java).putExtra("TYPE", 2))
                        }
                        5 -> {
                            startActivity(Intent(this, TermsActivity::class.java).putExtra("TYPE", 1))
                        }
                        6 -> {
                            startActivity(ContactUsActivity::class.java)
                        }
                        7 -> {
                            // This block runs only after the user confirms. It clears every stored
                            // preference, opens SplashActivity, then finishAffinity closes this
                            // activity and those below it in the task that share its affinity.
                            showInfoDialog(getString(R.string.logout_confirm)) {
                                SharedPreferencesApp.getInstance(this).clear()
                                startActivity(SplashActivity::class.java)
                                finishAffinity()
                            }

                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun handleClicks() {
        binding.contentHome.imgMenu.setOnClickListener{
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        binding.contentHome.imgNotifications.setOnClickListener{
            startActivity(NotificationActivity::class.java)
        }

        binding.contentHome.txtViewMore.setOnClickListener{
            startActivity(VideosActivity::class.java)
        }

        binding.contentHome.txtAnnouncementViewMore.setOnClickListener{
            startActivity(AnnouncementActivity::class.java)
        }

        binding.contentHome.imgDonation.setOnClickListener{
            startActivity(DonationActivity::class.java)
        }

        binding.contentHome.card1.setOnClickListener{
            // The check is needed because newsModel is null until news has loaded, and stays null
            // when no video item exists.
            if (newsModel != null ){
                startActivity(Intent(this, VideoDetailsActivity::class.java).putExtra(Constants.MODEL,newsModel))
            }
        }

        binding.contentHome.card2.setOnClickListener{
            if (announcementModel != null ){
                startActivity(Intent(this, AnnouncementDetailsActivity::class.java).putExtra(Constants.MODEL,announcementModel))
            }
        }
    }

    private fun callNewsApi() {
        // The dialog is hidden only on SUCCESS or ERROR; any other status leaves it showing.
        viewModel.showDialog()
        viewModel.getNews().observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    viewModel.hideDialog()
                    // A successful response whose code is not HTTP_OK leaves both models and both
                    // cards unchanged.
                    if (resource.data?.body()?.code == Constants.HTTP_OK) {
                        // first item of type 0 is shown as the video card, type 2 as the announcement card
                        val data = resource.data.body()?.data
                        // firstOrNull gives null for an empty list or for no match. setData still
                        // runs, so that card's text fields are set to null.
                        newsModel = data?.results?.firstOrNull { it.news_type == Constants.NEWS_VIDEO }
                        announcementModel = resource.data.body()?.data?.results?.firstOrNull { it.news_type == Constants.ANNOUNCEMENT }
                        setData()
                    }
                }
                Status.ERROR -> {
                    viewModel.hideDialog()
                }
                else -> {}
            }
        }
    }

    private fun setData() {
        // When there is no model or no thumbnail, loadImage receives an empty string.
        binding.contentHome.imgVideo.loadImage(newsModel?.thumbnail_url ?: "")
        binding.contentHome.txtName.text = newsModel?.title
        binding.contentHome.txtDate.text = newsModel?.created_at?.toDate().toDateTimeStandardConciseIn12Hours()

        binding.contentHome.imgAnnouncement.loadImage(announcementModel?.thumbnail_url ?: "")
        binding.contentHome.txtAnnouncementName.text = announcementModel?.title
        binding.contentHome.txtAnnouncementDate.text = announcementModel?.created_at?.toDate().toDateTimeStandardConciseIn12Hours()

    }

    /**
     * Runs from onResume, so every return to this screen, for example after editing the profile,
     * requests the profile again. Any status other than an OK SUCCESS is ignored, and the header
     * keeps its previous name and image.
     */
    private fun callProfileApi() {
        authViewModel.getProfile().observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    if (resource.data?.body()?.code == Constants.HTTP_OK) {
                        val data = resource.data.body()?.data
                        binding.imgUser.loadImage(data?.image_url ?: "")
                        binding.txtUser.text = data?.full_name

                    }
                }
                else -> {}
            }
        }
    }

    /**
     * onResume runs each time the activity comes back to the foreground, so the drawer header is
     * refreshed repeatedly, unlike the news cards, which load once.
     */
    override fun onResume() {
        super.onResume()
        callProfileApi()
    }

}
