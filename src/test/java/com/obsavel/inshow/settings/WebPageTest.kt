/*
 * Checks that each privacy link in the app opens WebActivity with the expected title and address.
 * Each test reaches the link the way a user would: from the launcher through the splash and guide,
 * from the no-ads screen to the paywall, and from a VIP bottom sheet on a bare host activity. tap
 * fires the link's ClickableSpan and pops the intent it started from the activity's shadow.
 * assertPage then opens that intent and reads the toolbar title and the URL the WebView was given.
 */
package com.obsavel.inshow.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.inshow.settings.ui.purchases.PurchasesActivity
import com.obsavel.inshow.settings.ui.web.WebActivity
import com.obsavel.inshow.startpage.ui.SplashActivity
import com.obsavel.inshow.ui.guide.GuideStartActivity
import com.obsavel.inshow.ui.guide.TermsPrivacySpan
import com.obsavel.inshow.ui.noad.NoAdActivity
import com.obsavel.module_datarecovery.recover.VipBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * It is read again from the current test's application on each use, and every page must show
     * it as its toolbar title.
     */
    private val privacy get() = app.getString(R.string.setting_terms_privacy_info)

    /**
     * setup drives the activity to resumed. The five seconds of looper time then run delayed work,
     * so a timed start, such as the splash moving on to the guide, has already happened when the
     * caller reads it.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }

    /** Taps the link span of [text] in [activity] (the first one, or the first of type [T]) and returns what it started. */
    private inline fun <reified T : ClickableSpan> tap(activity: Activity, text: TextView): Intent {
        (text.text as Spanned).getSpans(0, text.text.length, T::class.java).first().onClick(text)
        // Pops the most recent intent the activity started, or null if there is none, so the span
        // must start its page through this activity.
        return shadowOf(activity).nextStartedActivity
    }

    /** Opens the page [intent] names and checks its title and the address its WebView was asked to load. */
    private fun assertPage(intent: Intent, url: String): WebActivity {
        // Fails with a class-name mismatch if the link targets another screen, before anything is
        // opened.
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        val page = open(WebActivity::class.java, intent)
        assertEquals(privacy, page.findViewById<Toolbar>(R.id.toolbar).title)
        // The WebView shadow only records the last URL passed to loadUrl and fetches nothing, so
        // this checks the address, not the page.
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        return page
    }

    @Test
    fun guideTermsLinkOpensThePageAndBackClosesIt() {
        // This is the launcher intent for the app's own package, and the guide is read as the
        // splash's next started activity.
        val splash = open(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val guide = open(GuideStartActivity::class.java, shadowOf(splash).nextStartedActivity)
        val link = tap<TermsPrivacySpan>(guide, guide.findViewById(R.id.agreementTextView))
        val page = assertPage(link, "https://policy.example/privacy/privacy_policy_en.html")
        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
        // isFinishing turns true once the back button has made the page finish itself.
        assertTrue(page.isFinishing)
    }

    @Test
    fun paywallAndVipSheetPrivacyLinksOpenThePage() {
        // Clears the toast's stored app and the tap debounce time, which would otherwise carry
        // over from an earlier test and could make the click below be ignored.
        forgetEarlierTests()
        val noAd = Robolectric.setupActivity(NoAdActivity::class.java)
        // Tapping rlNoad starts the paywall, which is then built from that started intent.
        noAd.findViewById<View>(R.id.rlNoad).performClick()
        val paywall = open(PurchasesActivity::class.java, shadowOf(noAd).nextStartedActivity)
        // The paywall's legal text links to a different address from the one the guide and the
        // sheet use.
        assertPage(tap<ClickableSpan>(paywall, paywall.findViewById(R.id.tvLegal)), "https://docs.example/privacy/privacy_policy_en.html")

        val host = Robolectric.setupActivity(AppCompatActivity::class.java)
        // The sheet is hosted by a bare AppCompatActivity under the tag vip_dialog.
        val sheet = VipBottomSheetDialog().also { it.show(host.supportFragmentManager, "vip_dialog") }
        // Idling commits the fragment transaction, so requireView below has a view to return.
        shadowOf(Looper.getMainLooper()).idle()
        // The intent is read from the host's shadow because the sheet's link starts the page
        // through its host activity.
        assertPage(tap<ClickableSpan>(host, sheet.requireView().findViewById(R.id.tvLegal)), "https://policy.example/privacy/privacy_policy_en.html")
    }
}
