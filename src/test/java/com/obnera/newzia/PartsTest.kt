/*
 * Robolectric tests for the app's list adapter, load-more footer, row binders, country spinner,
 * error text, connectivity receiver, timer, helper functions and slider adapter, run in a plain
 * Activity. List tests build views by hand and call lay() so RecyclerView or ViewPager creates
 * children, then read them through row() and txt(). idle() drains the main looper wherever work is
 * posted.
 */
package com.obnera.newzia

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.ConnectivityManager.*
import android.net.NetworkInfo
import android.net.NetworkInfo.DetailedState.*
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.*
import android.view.animation.Transformation
import android.widget.*
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.obnera.newzia.componants.recyclerview.*
import com.obnera.newzia.dataManager.models.*
import com.obnera.newzia.helper.*
import com.obnera.newzia.interfaces.InterfaceTimer
import com.obnera.newzia.ui.activity.HomeActivity
import com.obnera.newzia.ui.activity.auth.*
import com.obnera.newzia.ui.adapter.SliderAdapter
import java.time.*
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo

class PartsTest : AppTest() {
    /**
     * Built on first use. JUnit makes a new PartsTest for each test method, so each test gets its
     * own started Activity.
     */
    val act by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Runs every task queued on the paused main looper, such as posted load-more callbacks,
     * broadcasts and dialog dismissal.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * 1 shl 30 is View.MeasureSpec.EXACTLY, so the view is measured at exactly 1080 x 3000 px and
     * then laid out. Until then RecyclerView and ViewPager have no children.
     */
    fun View.lay() = apply { measure(1080 or (1 shl 30), 3000 or (1 shl 30)); layout(0, 0, 1080, 3000) }
    fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    fun View.txt(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }

    /**
     * The factory in cycleSelection puts this view in place of the donation-amount row, so the
     * test can read the selection each row was told.
     */
    class SelRow(c: Context, a: AttributeSet?) : FrameLayout(c, a), ViewBinder<Int> {
        var sel = false
        override fun bindViews(data: Int, position: Int, preData: Int?, lastPos: Int, click: (ViewBinder.Type) -> Unit) =
            setOnClickListener { click(ViewBinder.Type.Item) }
        override fun onSelected(isSelected: Boolean, preSelected: Int, posSelected: Int) { sel = isSelected }
    }

    // MyCycleAdapter binds rows, reports clicks, pages with its footer, refreshes on a pull
    @Test
    fun cycleAdapter() {
        val empty = View(act)
        val rv = RecyclerView(act).apply { layoutManager = LinearLayoutManager(act); itemAnimator = null }
        val swipe = SwipeRefreshLayout(act).apply { addView(rv) }
        act.setContentView(FrameLayout(act).apply { addView(swipe); addView(empty) })
        val ad = MyCycleAdapter(R.layout.row_donation_amount, arrayListOf(600), empty)
        rv.adapter = ad
        val clicks = mutableListOf<Any>()
        val pages = mutableListOf<Int>()
        rv.setOnItemClickListener<Int> { item, pos, type -> clicks.addAll(listOf(item, pos, type)) }
        // The callback gets the page to fetch: 2 and 3 from the load-mores below, and 1 from the
        // pull-to-refresh.
        ad.mangePagination(swipe) { pages += it }
        val lm = ad.loadMoreModule
        assertTrue(lm.loadMoreView is CustomLoadMoreView)
        // With 3 as the first argument, page 2 ends Complete and page 3 ends End, as the loop
        // checks. Page 1 replaces the data.
        ad.setList(3, arrayListOf())
        assertEquals(listOf(View.VISIBLE, 0), listOf(empty.visibility, ad.data.size))
        ad.setList(3, arrayListOf(100, 200))
        assertEquals(View.GONE, empty.visibility)
        swipe.lay()
        assertEquals(listOf("RM 200"), rv.row(1).txt(R.id.txtAmount))
        rv.row(1).performClick()
        assertEquals(listOf(200, 1, ViewBinder.Type.Item), clicks)
        // Each pass is one load-more: the request is queued, idle() lets it reach the pagination
        // callback, and setList appends that page.
        for (n in 300..400 step 100) {
            lm.loadMoreToLoading()
            idle()
            ad.setList(3, arrayListOf(n))
            assertEquals(if (n < 400) LoadMoreStatus.Complete else LoadMoreStatus.End, lm.loadMoreStatus)
        }
        assertEquals(listOf(100, 200, 300, 400), ad.data)
        // After four data rows the footer is at position 4, and past the last page it shows its
        // end view.
        assertEquals(View.VISIBLE, swipe.lay().let { rv.row(4) }.findViewById<View>(R.id.load_more_load_end_view).visibility)
        // Actions 0, 2, 2, 1 are DOWN, MOVE, MOVE, UP. The drag from y 0 to 900 goes far past the
        // distance that triggers a refresh, so the release starts one.
        listOf(0 to 0f, 2 to 40f, 2 to 900f, 1 to 900f).forEach { (a, y) -> swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 50f, y, 0)) }
        assertTrue(swipe.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh asks for page 1 and empties the data before that page arrives. Delivering
        // the page then stops the refreshing.
        assertEquals(listOf(2, 3, 1), pages)
        assertTrue(ad.data.isEmpty())
        ad.setList(3, arrayListOf(500))
        assertEquals(listOf(500), ad.data)
        assertFalse(swipe.isRefreshing)
    }

    // each load-more footer shows the state given to its own holder
    @Test
    fun loadMoreFooters() {
        val lv = CustomLoadMoreView()
        val (one, two) = List(2) { BaseViewHolder(lv.getRootView(FrameLayout(act))) }
        lv.convert(one, 0, LoadMoreStatus.End)
        lv.convert(two, 0, LoadMoreStatus.Loading)
        // After two is set to Loading, one must still show End. So the state lives in each
        // holder's own views, not in the shared CustomLoadMoreView.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.load_more_loading_view, R.id.load_more_load_end_view).map { one.getView<View>(it).visibility })
    }

    // rows must be ViewBinders; single selection flags one row, clicking it again clears the selection
    @Test
    fun cycleSelection() {
        val bad = RecyclerView(act).apply { layoutManager = LinearLayoutManager(act); adapter = MyCycleAdapter(R.layout.image_slider_layout_item, arrayListOf(1)) }
        assertEquals("view must implements viewbinder interface", assertThrows(RuntimeException::class.java) { bad.lay() }.message)
        // Any tag ending in DonationAmountRow inflates as a SelRow; returning null leaves other
        // tags to the normal inflater. An inflater takes only one factory, so this relies on act
        // being new.
        LayoutInflater.from(act).factory = LayoutInflater.Factory { n, ctx, a -> if (n.endsWith("DonationAmountRow")) SelRow(ctx, a) else null }
        val ad = MyCycleAdapter(R.layout.row_donation_amount, arrayListOf(100, 200, 300))
        val rv = RecyclerView(act).apply { layoutManager = LinearLayoutManager(act); itemAnimator = null; adapter = ad }
        rv.enableOneSelected()
        fun sel() = rv.lay().let { (0..2).map { (rv.row(it) as SelRow).sel } }
        assertEquals(listOf(true, false, false), sel())
        rv.row(2).performClick()
        assertEquals(listOf(false, false, true), sel())
        rv.row(2).performClick()
        rv.lay()
        assertEquals(-1, ad.posSelected)
        ad.notifyDataSetChanged()
        assertEquals(listOf(false, false, false), sel())
    }

    // SpinnerAdapter shows Register's countries from the server and reports the picked one
    @Test
    fun spinner() {
        val reg = start(RegisterActivity::class.java)
        val sp = reg.binding.spinnerCountry
        val list = sp.getSpinnerRecyclerView()
        waitUntil { list.adapter?.itemCount == 5 }
        // Opening the spinner shows its popup list, so lay() can give row 1 a holder.
        sp.performClick()
        list.lay()
        assertEquals(listOf("    Singapore  "), list.row(1).txt(android.R.id.text1))
        list.row(1).performClick()
        // reg.country is 2 while selectedIndex is 1, so the activity stores a value other than the
        // index.
        assertEquals(listOf(2, 1, "    Singapore  "), listOf(reg.country, sp.selectedIndex, sp.text.toString()))
        var old: Any? = null
        sp.setOnSpinnerItemSelectedListener<Any> { oldIndex, oldItem, _, _ -> old = listOf(oldIndex, oldItem.toString()) }
        sp.selectItemByIndex(3)
        // The listener is added after the first pick, so it gets the previous index 1 and an item
        // that prints as Singapore without the row's padding.
        assertEquals(listOf(1, "Singapore"), old)
    }

    // the server's field errors as one bulleted text in ErrorMessage's fixed order, null when none
    @Test
    fun errorMessage() {
        fun msg(j: String) = Gson().fromJson(j, BaseModel.BaseData::class.java).errors!!.handleErrorMessage()
        // Each message gets its own line, starting with a newline and ○. The expected order
        // ignores the JSON's key order, flattens the nested users fields in, and keeps both email
        // entries in array order.
        assertEquals("\n○ u@\n○ S1\n○ Ali\n○ e1\n○ e2\n○ m\n○ p\n○ c\n○ t\n○ n", msg("""{"errors":{"non_field_errors":["n"],"code":["c"],
            "note":["t"],"password":["p"],"mobile":["m"],"email":["e1","e2"],"users":{"first_name":["Ali"],"email":["u@"]},"shipping_id":["S1"]}}"""))
        assertNull(msg("""{"errors":{}}"""))
    }

    // the manifest's ConnectivityReceiver tells its listener whether the network is up
    @Test
    fun connectivity() {
        val got = mutableListOf<Boolean>()
        ConnectivityReceiver.connectivityReceiverListener = object : ConnectivityReceiver.ConnectivityReceiverListener {
            override fun onNetworkConnectionChanged(isConnected: Boolean) { got += isConnected }
        }
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        try {
            // null means no active network. The expected result counts CONNECTING as connected.
            for (d in listOf(CONNECTED, CONNECTING, DISCONNECTED, null)) {
                cm.setActiveNetworkInfo(d?.let { ShadowNetworkInfo.newInstance(it, TYPE_WIFI, 0, true, NetworkInfo.State.valueOf(it.name)) })
                app.sendBroadcast(Intent(CONNECTIVITY_ACTION))
                idle()
            }
        } finally {
            ConnectivityReceiver.connectivityReceiverListener = null
        }
        assertEquals(listOf(true, true, false, false), got)
    }

    // timerCode ticks 3, 2, 1 on its own thread, then ends
    @Test
    fun timer() {
        // Callbacks come from the timer's thread while this thread reads, hence a thread-safe
        // list.
        val ticks = CopyOnWriteArrayList<String>()
        Functions.getInstance().timerCode(object : InterfaceTimer {
            override fun onUpdate(elapsed: Int, duration: Int) { ticks += "$elapsed:$duration" }
            override fun endTime() { ticks += "end" }
        }, 3.0, false)
        waitUntil { "end" in ticks }
        // elapsed stays 0 while the second value counts down 3, 2, 1; endTime comes once, after
        // the last tick.
        assertEquals(listOf("0:3", "0:2", "0:1", "end"), ticks)
    }

    // the other Functions and ProjectFunction helpers
    @Test
    @Config(qualifiers = "hdpi")
    fun helpers() {
        val f = Functions.getInstance()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        assertEquals(listOf(true, false), listOf("com.whatsapp", "com.nope").map { f.isPackageInstalled(it, app.packageManager) })
        assertTrue(EditText(act).also { f.setInputTypePass(it) }.transformationMethod is PasswordTransformationMethod)
        var ended = 0
        val v = View(act)
        f.startViewAnim(act, v, R.anim.slide_in_left) { ended++ }
        // A view that is never drawn never advances its animation. So the test starts it and asks
        // for a frame 1 ms past its end, which finishes it and fires the end callback.
        v.animation.run { startNow(); getTransformation(startTime + duration + 1, Transformation()) }
        assertEquals(1, ended)
        f.startActivityAnimation(act, LoginActivity::class.java, false, R.anim.slide_in_left, R.anim.slide_out_right)
        f.startActivityAnimation(act, WelcomeActivity::class.java)
        assertFalse(act.isFinishing)
        f.startActivityAnimation(act, HomeActivity::class.java, true)
        assertTrue(act.isFinishing)
        // nextStartedActivity returns the latest start first, so the expected order is the reverse
        // of the calls.
        assertEquals(listOf(HomeActivity::class, WelcomeActivity::class, LoginActivity::class).map { it.java.name },
            List(3) { shadowOf(app).nextStartedActivity.component!!.className })
        // null, the text null and 0 give false. 5 gives true, and so does an empty string.
        assertEquals(listOf(false, false, false, true, true), listOf(null, "null", "0", "", "5").map(f::isNotNullProperty))
        val e = assertThrows(NullPointerException::class.java) { f.generateBitmapDescriptorFromRes(act, R.drawable.no_image) }
        val i = e.stackTrace.indexOfFirst { it.className == Functions::class.java.name }
        // stackTrace[0] is the innermost frame, so the frame just before Functions' first one is
        // the call Functions made. The exception must rise inside
        // BitmapDescriptorFactory.fromBitmap.
        assertEquals("BitmapDescriptorFactory.fromBitmap", e.stackTrace[i - 1].run { className.substringAfterLast('.') + "." + methodName })
        var ok = false
        act.DialogMsg("Saved") { ok = true }
        val d = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Saved", shadowOf(d).title.toString())
        assertFalse(shadowOf(d).isCancelable)
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(ok && !d.isShowing)
        val lp = ViewGroup.MarginLayoutParams(1, 1)
        View(act).apply { layoutParams = lp; setMarginsInDp(1, 2, 3, 10) }
        // At hdpi's density of 1.5, margins of 1, 2, 3 and 10 dp are 1.5, 3, 4.5 and 15 px. The
        // expected 1, 3, 4 and 15 show that fractions are cut off, not rounded.
        lp.run { assertEquals(listOf(1, 3, 4, 15), listOf(leftMargin, topMargin, rightMargin, bottomMargin)) }
        // Returns the validator's result and the error it left, for example "true null" when no
        // error was set.
        fun chk(t: String, test: TextView.() -> Boolean) = EditText(act).run { setText(t); "${test()} $error" }
        val (req, pw, match) = listOf("This field is required", "Password must be at least 6 characters", "Passwords do not match")
        val pass = EditText(act).apply { setText("abc123") }
        // An empty password fails on length, not as required. Five characters fail and six pass.
        // a@b fails for lack of a dot after the @. Spaces in a phone number pass; letters fail.
        assertEquals(listOf("false $req", "false $pw", "false $pw", "true null", "false $match", "true null", "false $req", "false Enter a valid email address", "true null", "true null", "false Enter a valid phone number"),
            listOf(chk("") { isNotEmptyMsg() }, chk("") { isValidPassword() }, chk("abc12") { isValidPassword() },
                chk("abc123") { isValidPassword() }, chk("abc124") { isValidConfirmPassword(pass) }, chk("abc123") { isValidConfirmPassword(pass) },
                chk("") { isValidEmail() },
                chk("a@b") { isValidEmail() }, chk("a@b.my") { isValidEmail() }, chk("012 345 6789") { isValidPhone() }, chk("12ab") { isValidPhone() }))
        // lineDisable adds strike-through on top of the underline instead of replacing the flags.
        val tv = TextView(act).apply { paintFlags = Paint.UNDERLINE_TEXT_FLAG; lineDisable() }
        assertEquals(Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG, tv.paintFlags)
    }

    // SliderAdapter shows, adds, renews and deletes slider images in a ViewPager
    @Test
    fun slider() {
        val ad = SliderAdapter(act)
        ad.renewItems(mutableListOf("x.jpg"))
        ad.renewItems(mutableListOf(R.drawable.no_image))
        ad.addItem(R.drawable.ic_nav_home)
        assertEquals(2, ad.count)
        val pager = ViewPager(act)
        act.setContentView(pager)
        pager.adapter = ad
        // By default ViewPager keeps one page on each side of the current one, so both pages are
        // children after layout.
        pager.lay()
        val pages = (0 until pager.childCount).map { pager.getChildAt(it) as ImageView }
        assertEquals(listOf(R.id.imageSlider, R.id.imageSlider), pages.map { it.id })
        waitUntil { pages.all { it.drawable != null } }
        ad.deleteItem(0)
        pager.lay()
        assertEquals(listOf(1, 1), listOf(ad.count, pager.childCount))
    }

    // the app's rows bind their data, and the clickable ones report Item
    @Test
    fun rows() {
        val clicks = mutableListOf<ViewBinder.Type>()
        // Binds at position 0 with no previous item. The cast fails if the root is not a
        // ViewBinder.
        fun <T> bind(layout: Int, data: T) = LayoutInflater.from(act).inflate(layout, null).also {
            (it as ViewBinder<T>).bindViews(data, 0, null, 0) { t -> clicks += t }
        }
        val at = "2026-12-01T09:30:00Z"
        // Rows must show created_at in local time, so the expected text is the same instant
        // formatted in the system default zone.
        val date = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH).withZone(ZoneId.systemDefault()).format(Instant.parse(at))
        val news = NewsModel().apply { title = "Flood"; short_desc = "Aid"; created_at = at; thumbnail_url = "x.jpg" }
        val ann = bind(R.layout.row_announcement, news)
        assertEquals(listOf("Flood", "Aid", date), ann.txt(R.id.txtTitle, R.id.txtDesc, R.id.txtDate))
        val vid = bind(R.layout.row_videos, news)
        assertEquals(listOf("Flood", date), vid.txt(R.id.txtTitle, R.id.txtDuration))
        assertTrue(listOf(ann.findViewById<ImageView>(R.id.roundedImageView), vid.findViewById<ImageView>(R.id.imgVideoThump)).all { it.drawable != null })
        val amount = bind(R.layout.row_donation_amount, 300)
        assertEquals(listOf("RM 300"), amount.txt(R.id.txtAmount))
        val nav = bind(R.layout.row_navigation, NavigationModel(3, "Settings", R.drawable.ic_nav_setting))
        assertEquals(listOf("Settings"), nav.txt(R.id.txtTitle))
        // Compared by constant state, since each getDrawable call gives a new Drawable that shares
        // its resource's constant state.
        assertSame(act.getDrawable(R.drawable.ic_nav_setting)!!.constantState, nav.findViewById<ImageView>(R.id.imgIcon).drawable.constantState)
        val note = bind(R.layout.row_notifications, NotificationsModel().apply { title = "Hi"; text = "Body"; created_at = at })
        assertEquals(listOf("Hi", "Body", date), note.txt(R.id.txtTitle, R.id.txtDesc, R.id.txtDate))
        listOf(ann, vid, amount, nav).forEach { it.performClick() }
        // performClick returns false when no click listener is set. So these rows are not
        // clickable, and clicks holds only the four Items from the line above.
        assertFalse(listOf(note, bind(R.layout.row_comments, "c"), bind(R.layout.row_example, "e")).any { it.performClick() })
        assertEquals(List(4) { ViewBinder.Type.Item }, clicks)
    }
}
