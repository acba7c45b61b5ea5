/*
 * Drives the home, list, detail, donation, profile, settings and info screens against the test
 * backend, and compares what they show with stubs/backend/data.json, which the test also reads
 * itself. Accounts are made with raw OkHttp calls (signIn), and the token is stored in
 * SharedPreferencesApp so screens send it. List rows are forced into layout before they are read
 * or tapped. Robolectric only records screens started by a tap, so opens() returns the intent and
 * open() builds that screen when a test goes on into it.
 */
package com.obnera.newzia

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obnera.newzia.dataManager.models.DonationModel
import com.obnera.newzia.dataManager.models.NewsModel
import com.obnera.newzia.helper.SharedPreferencesApp
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.activity.HomeActivity
import com.obnera.newzia.ui.activity.auth.SplashActivity
import com.obnera.newzia.ui.activity.main.*
import com.obnera.newzia.ui.activity.settings.*
import com.obnera.newzia.ui.fragment.LiveVideoFragment
import com.obnera.newzia.ui.fragment.VideosFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.util.Date
import java.util.Locale
import kotlin.random.Random

class MainScreensTest : AppTest() {
    /**
     * Parsed once per test instance from a relative path, so tests must run with the module
     * directory as the working directory.
     */
    private val news = JsonParser.parseString(java.io.File("stubs/backend/data.json").readText()).asJsonObject
    /**
     * Looks up the object with that id in the named array; first() throws if no such id exists.
     */
    private fun item(list: String, id: Int) = news.getAsJsonArray(list).map { it.asJsonObject }.first { it["id"].asInt == id }
    private fun s(o: JsonObject, k: String) = o[k].asString
    /**
     * Formats an ISO instant in the JVM's default time zone, with English month names and a
     * 12-hour clock with AM/PM, the way the cards are expected to show created_at.
     */
    private fun date(iso: String) = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(Date.from(Instant.parse(iso)))

    /**
     * A relative url is appended to backend.baseUrl(), and a full one is used as is. A body turns
     * the call into a JSON POST, otherwise it is a GET. The token goes into Authorization
     * unchanged, and the body text is returned whatever the status.
     */
    private fun http(url: String, body: String? = null, token: String? = null): String {
        val r = Request.Builder().url(if (url.startsWith("http")) url else backend.baseUrl() + url)
        body?.let { r.post(it.toRequestBody("application/json".toMediaType())) }
        token?.let { r.header("Authorization", it) }
        return OkHttpClient().newCall(r.build()).execute().body!!.string()
    }

    /**
     * The mobile is "01" plus eight digits (ten characters, for example "0145678123"), and the
     * email is built from it, so every call makes a new account. It signs up, verifies with the
     * backend's code, logs in and stores the token, and also returns the token for direct profile
     * calls.
     */
    private fun signIn(name: String = "Nur Aina"): String {
        val m = "01" + Random.nextInt(10000000, 99999999)
        http("auth/signup", """{"full_name":"$name","dob":"1990-01-01","email":"n$m@mail.my","mobile":"$m","password":"secret1","confirm_password":"secret1","country":1,"gender":1}""")
        http("auth/account/verify", """{"mobile":"$m","code":"${backend.codeFor(m)}"}""")
        val t = JsonParser.parseString(http("auth/login", """{"mobile":"$m","password":"secret1"}""")).asJsonObject["data"].asJsonObject["token"].asString
        SharedPreferencesApp.getInstance(app).saveToken(t)
        return t
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T : View> Activity.v(id: Int) = findViewById<T>(id)
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()

    /**
     * Waits for at least one row, lays all rows out, and reads the given TextView from each
     * adapter position. The !! fails if a position has no view holder.
     */
    private fun rows(rv: RecyclerView, id: Int = R.id.txtTitle): List<String> {
        waitUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        lay(rv)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString() }
    }

    // Lays every row out, as the screen's own layout pass may leave some off screen.
    private fun lay(rv: RecyclerView) {
        // An exact 1080 by 9000 box is tall enough to hold every row of these short lists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 9000)
    }

    /**
     * Lays out first so the position has a holder, then clicks that row's itemView.
     */
    private fun tap(rv: RecyclerView, i: Int) = lay(rv).let { rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick() }

    private fun opens(cls: Class<*>, click: () -> Unit): Intent {
        click()
        return nextScreen().also { assertEquals(cls.name, it.component!!.className) }
    }

    private fun model(i: Intent) = i.getSerializableExtra(Constants.MODEL)

    private fun alert(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    private fun msg() = shadowOf(alert()).message.toString()
    /**
     * Idles after the click so the button's handler and anything it posts run before the test goes
     * on.
     */
    private fun ok() = alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick().also { idle() }

    // Home cards, drawer header and rows, sign-out, icons.
    @Test
    fun home() {
        // Signing in first fills the drawer header with the user's name.
        signIn("Hana Yusof")
        val a = start(HomeActivity::class.java)
        waitUntil { a.text(R.id.txtName).isNotEmpty() && a.text(R.id.txtUser).isNotEmpty() }
        // The video card is expected to show item 1 and the announcement card item 5.
        val v = item("news", 1); val n = item("news", 5)
        assertEquals(listOf(s(v, "title"), date(s(v, "created_at")), s(n, "title"), date(s(n, "created_at")), "Hana Yusof"),
            listOf(R.id.txtName, R.id.txtDate, R.id.txtAnnouncementName, R.id.txtAnnouncementDate, R.id.txtUser).map { a.text(it) })
        assertEquals(1, (model(opens(VideoDetailsActivity::class.java) { a.v<View>(R.id.card1).performClick() }) as NewsModel).id)
        assertEquals(5, (model(opens(AnnouncementDetailsActivity::class.java) { a.v<View>(R.id.card2).performClick() }) as NewsModel).id)
        val nav = a.v<RecyclerView>(R.id.recyclerNavigation)
        // Seven drawer rows; rows 2 to 6 are tapped below, and row 1 only while signed out.
        assertEquals(7, rows(nav).size)
        opens(SettingsActivity::class.java) { tap(nav, 2) }
        // Row 3 opens TermsActivity with TYPE 2 and row 4 with TYPE 1.
        assertEquals(2, opens(TermsActivity::class.java) { tap(nav, 3) }.getIntExtra("TYPE", 0))
        assertEquals(1, opens(TermsActivity::class.java) { tap(nav, 4) }.getIntExtra("TYPE", 0))
        opens(ContactUsActivity::class.java) { tap(nav, 5) }
        opens(NotificationActivity::class.java) { a.v<View>(R.id.imgNotifications).performClick() }
        opens(VideosActivity::class.java) { a.v<View>(R.id.txtViewMore).performClick() }
        opens(AnnouncementActivity::class.java) { a.v<View>(R.id.txtAnnouncementViewMore).performClick() }
        opens(DonationActivity::class.java) { a.v<View>(R.id.imgDonation).performClick() }
        val dl = a.v<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)
        a.v<View>(R.id.imgMenu).performClick()
        // Fifty rounds of computeScroll plus 20 ms of looper time (one second in all) let the
        // drawer's slide finish before its open state is checked.
        repeat(50) { dl.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        assertTrue(dl.isDrawerOpen(GravityCompat.START))
        // Row 6 asks to confirm sign-out; OK must open Splash, clear the token and finish Home.
        tap(nav, 6)
        assertEquals(app.getString(R.string.Alert) + app.getString(R.string.logout_confirm), shadowOf(alert()).title.toString() + msg())
        opens(SplashActivity::class.java) { ok() }
        assertNull(SharedPreferencesApp.getInstance(app).token)
        assertTrue(a.isFinishing)
        // Writes base_url again before starting a new Home, now signed out.
        pointAtBackend()
        val b = start(HomeActivity::class.java)
        // While signed out, row 1 shows login_reqired instead of opening a screen.
        tap(b.v<RecyclerView>(R.id.recyclerNavigation).also { rows(it) }, 1)
        assertEquals(app.getString(R.string.login_reqired), msg())
    }

    // Announcements list (news_type 2) and details fetched by id.
    @Test
    fun announcements() {
        val a = start(AnnouncementActivity::class.java)
        val rv = a.v<RecyclerView>(R.id.recyclerAnnouncement)
        // Only items 5 and 6 are expected, in that order.
        assertEquals(listOf(5, 6).map { s(item("news", it), "title") }, rows(rv))
        val i = opens(AnnouncementDetailsActivity::class.java) { tap(rv, 1) }
        assertEquals(6, (model(i) as NewsModel).id)
        // The model carries only id 6, so the title and description shown must come from the
        // details fetch by id.
        val d = open(i.putExtra(Constants.MODEL, NewsModel().apply { id = 6 }))
        waitUntil { d.text(R.id.txtDesc).isNotEmpty() }
        assertEquals(listOf("title", "desc").map { s(item("news", 6), it) }, listOf(d.text(R.id.txtTitle), d.text(R.id.txtDesc)))
    }

    // Videos tabs (clips type 0, live type 1) and video details with the player.
    @Test
    fun videos() {
        val a = start(VideosActivity::class.java) as androidx.fragment.app.FragmentActivity
        val tabs = a.v<com.google.android.material.tabs.TabLayout>(R.id.tabs)
        assertEquals(listOf("Video Clips", "Live Video"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        // Idling lets the pager attach both fragments before they are looked up.
        idle()
        val f = a.supportFragmentManager.fragments
        // Both fragments use R.id.recyclerVideos, so each list is found through its fragment's
        // type.
        val clips = f.filterIsInstance<VideosFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerVideos)
        val live = f.filterIsInstance<LiveVideoFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerVideos)
        assertEquals(listOf(1, 2).map { s(item("news", it), "title") }, rows(clips))
        assertEquals(listOf(3, 4).map { s(item("news", it), "title") }, rows(live))
        val i = opens(VideoDetailsActivity::class.java) { tap(live, 1) }
        assertEquals(4, (model(i) as NewsModel).id)
        // Again a model with just an id, here 1, so the text must be fetched.
        val d = open(i.putExtra(Constants.MODEL, NewsModel().apply { id = 1 }))
        waitUntil { d.text(R.id.txtDesc).isNotEmpty() }
        assertEquals(listOf("title", "desc").map { s(item("news", 1), it) }, listOf(d.text(R.id.txtTitle), d.text(R.id.txtDesc)))
        val web = find(d.v(R.id.youtube_player_view), WebView::class.java)!!
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // Fires onAvailable on every registered network callback, as if a network came up.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1)) }
        idle()
        (shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).sendReady()
        // After the bridge reports ready, the player view must have loaded the loadVideo call for
        // the fetched video.
        idle()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:loadVideo('nzVid0000A1'"))
    }

    // Donation amounts, typed amount, method, bill; Payment's fail and success URLs; success goes Home.
    @Test
    fun donation() {
        signIn()
        val a = start(DonationActivity::class.java)
        val rv = a.v<RecyclerView>(R.id.recyclerAmount)
        // Six presets, "RM " followed by i with "00" appended, so i = 3 gives "RM 300".
        assertEquals((1..6).map { "RM ${it}00" }, rows(rv, R.id.txtAmount))
        // Position 2 is the third preset, RM 300, which fills both the amount field and the button
        // text.
        tap(rv, 2)
        assertEquals(listOf("Donate RM 300", "300"), listOf(a.text(R.id.btnDonate), a.text(R.id.editAmount)))
        // An empty amount must read as RM 0 and make the click show no dialog.
        a.v<TextView>(R.id.editAmount).text = ""
        val shown = ShadowDialog.getShownDialogs().size
        a.v<View>(R.id.btnDonate).performClick()
        assertEquals(listOf("Donate RM 0", shown), listOf(a.text(R.id.btnDonate), ShadowDialog.getShownDialogs().size))
        a.v<TextView>(R.id.editAmount).text = "250"
        assertEquals("Donate RM 250", a.text(R.id.btnDonate))
        // The PayPal choice must reach the bill as payment_method 0.
        a.v<View>(R.id.radioPaypal).performClick()
        val i = opens(PaymentActivity::class.java) { a.v<View>(R.id.btnDonate).performClick() }
        val bill = model(i) as DonationModel
        assertEquals(listOf(250, 0), listOf(bill.amount, bill.payment_method))
        assertTrue(http(bill.bill_url!!).contains("Amount: RM 250 by PayPal"))
        // Builds Payment from the same intent, checks it loaded bill_url, and then passes the
        // webview client the URL captured after url= in the bill page (up to the next quote), as
        // if the page had redirected there.
        fun pay(): Activity {
            val p = open(i)
            val web = p.v<WebView>(R.id.wb_payment)
            assertEquals(bill.bill_url, shadowOf(web).lastLoadedUrl)
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Regex("url=([^\"]+)").find(http(bill.bill_url!!))!!.groupValues[1])
            return p
        }
        // Before the bill is marked paid, the redirect must finish Payment with the donation_fail
        // toast.
        assertTrue(pay().isFinishing)
        assertEquals(app.getString(R.string.donation_fail), ShadowToast.getTextOfLatestToast())
        // With the bill marked paid, the same redirect must lead to DonationSuccess instead.
        backend.markPaid(bill.id!!)
        pay()
        val done = open(nextScreen().also { assertEquals(DonationSuccessActivity::class.java.name, it.component!!.className) })
        opens(HomeActivity::class.java) { done.v<View>(R.id.btnGoHome).performClick() }
    }

    // donating without sign-in gets code 401, asks to sign in again, clears storage, opens Splash.
    @Test
    fun donationUnauthorized() {
        // A latitude is stored so that its removal later shows the whole storage was cleared.
        SharedPreferencesApp.getInstance(app).latitude = "3.1"
        val a = start(DonationActivity::class.java)
        a.v<TextView>(R.id.editAmount).text = "100"
        // There is no token, so the server answers 401 and the screen shows token_expired.
        a.v<View>(R.id.btnDonate).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(app.getString(R.string.token_expired), msg())
        opens(SplashActivity::class.java) { ok() }
        assertNull(SharedPreferencesApp.getInstance(app).latitude)
    }

    // Notifications list from the server.
    @Test
    fun notifications() {
        val rv = start(NotificationActivity::class.java).v<RecyclerView>(R.id.recyclerNotifications)
        // Ids 1 to 3, in order; the rows show each item's title and text.
        val n = (1..3).map { item("notifications", it) }
        assertEquals(n.map { s(it, "title") }, rows(rv))
        assertEquals(n.map { s(it, "text") }, rows(rv, R.id.txtDesc))
    }

    // Profile loads, uploads a picked picture, validates and updates.
    @Test
    fun profile() {
        val t = signIn("Siti Rahman")
        val a = start(ProfileActivity::class.java) as ProfileActivity
        waitUntil { a.text(R.id.editName).isNotEmpty() }
        // The profile is read straight from the server with the token, to compare its email and
        // mobile; the bio is expected to be empty.
        val me = JsonParser.parseString(http("auth/profile", token = t)).asJsonObject["data"].asJsonObject
        assertEquals(listOf("Siti Rahman", s(me, "email"), s(me, "mobile"), ""),
            listOf(R.id.editName, R.id.editEmailAddress, R.id.editPhone, R.id.editBio).map { a.text(it) })
        a.v<ImageView>(R.id.imgUser).performClick()
        val asked = shadowOf(a).lastRequestedPermission
        // A denied result for request 555 must not trigger another permission request, so the last
        // request is still the same object.
        a.onRequestPermissionsResult(555, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertSame(asked, shadowOf(a).lastRequestedPermission)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Once READ_MEDIA_IMAGES is granted, the result must start an ACTION_GET_CONTENT picker
        // for a result.
        a.onRequestPermissionsResult(555, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val uri = Uri.parse("content://media/picked/me.png")
        // Three bytes are registered for the uri so the upload can read them; image_id is set once
        // the upload is answered.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitUntil { a.image_id != null }
        a.v<TextView>(R.id.editBio).text = "Reporter"
        a.v<TextView>(R.id.editEmailAddress).text = "siti@"
        a.v<View>(R.id.btnUpdate).performClick()
        assertEquals(app.getString(R.string.enter_valid_email), a.v<TextView>(R.id.editEmailAddress).error)
        // The email check fails before any request is sent, so the newest dialog must not be
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        a.v<TextView>(R.id.editEmailAddress).text = "siti@mail.my"
        a.v<View>(R.id.btnUpdate).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(app.getString(R.string.update_success), msg())
        ok()
        assertTrue(a.isFinishing)
        val after = JsonParser.parseString(http("auth/profile", token = t)).asJsonObject["data"].asJsonObject
        // image_url is expected to be the base URL with its "api/v1/" suffix dropped, then
        // "media/documents/" and the uploaded id; an id of 7 gives ".../media/documents/7".
        assertEquals(listOf("siti@mail.my", "Reporter", "${backend.baseUrl().removeSuffix("api/v1/")}media/documents/${a.image_id}"),
            listOf("email", "bio", "image_url").map { s(after, it) })
    }

    // Settings language row opens the language dialog; close icon closes it.
    @Test
    fun settings() {
        start(SettingsActivity::class.java).v<View>(R.id.changeLanguage).performClick()
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        d.findViewById<View>(R.id.imgClose).performClick()
        assertFalse(d.isShowing)
    }

    // Terms (TYPE 1 or no extra) and About (TYPE 2) pages, scrollable.
    @Test
    fun termsAndAbout() {
        // With no extra or with TYPE 1 the screen shows page 1 (Terms); TYPE 2 shows page 2
        // (About), and the back label follows the page.
        for ((type, page) in listOf(null to 1, 1 to 1, 2 to 2)) {
            val i = Intent(app, TermsActivity::class.java).apply { type?.let { putExtra("TYPE", it) } }
            val a = start(TermsActivity::class.java, i)
            waitUntil { a.text(R.id.txtContent).isNotEmpty() }
            assertEquals(s(item("pages", page), "desc"), a.text(R.id.txtContent))
            assertEquals(app.getString(if (page == 2) R.string.nav_about else R.string.nav_terms), a.text(R.id.txtBack))
            assertTrue(a.v<TextView>(R.id.txtContent).movementMethod is ScrollingMovementMethod)
        }
    }

    // Contact us shows address, phone and email from the server, with the loading dialog shown until they arrive.
    @Test
    fun contactUs() {
        val a = start(ContactUsActivity::class.java)
        // The newest dialog right after start is the loading dialog, which must be hidden once the
        // email is shown.
        val loading = ShadowDialog.getLatestDialog()
        waitUntil { a.text(R.id.txtEmail).isNotEmpty() }
        assertFalse(loading.isShowing)
        val info = news["info"].asJsonObject
        assertEquals(listOf("address", "phone", "email").map { s(info, it) }, listOf(R.id.txtAddress, R.id.txtPhone, R.id.txtEmail).map { a.text(it) })
    }

    /**
     * Depth-first: returns v itself if it has type c, otherwise the first match found among its
     * children in order, or null if there is none.
     */
    private fun <T> find(v: View, c: Class<T>): T? =
        if (c.isInstance(v)) c.cast(v) else (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, c) }
}
