/*
 * Drives the whole app under Robolectric on the main looper. A lazily launched HomeActivity is
 * shared within each test. Small helpers tap bottom-bar and drawer menu items, advance the looper,
 * and read back the latest dialog, toast or started intent. Tests cover the splash timing, the
 * drawer, the twenty category cards, interstitial requests, and the store and share actions.
 * Robolectric queues started intents instead of running them, so each test takes them off in order
 * with started().
 */
package com.brarenor.motivationalquotes

import android.content.DialogInterface.*
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat.START
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.*
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

/**
 * Every share, rate, update and about action is expected to carry this store link.
 */
const val STORE = "market://details?id=com.samplestudio.motivationalquotes"

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Lazy, so a test that never touches home, like the splash tests, never launches it. Within
     * one test, every use sees the same activity.
     */
    private val home by lazy { launch() }
    private val drawer get() = home.findViewById<DrawerLayout>(R.id.gmDrawerLayout)
    private val list get() = home.findViewById<ListView>(R.id.listView)

    /**
     * Runs the item's action as a tap would, without drawing the menu; the flags are 0.
     */
    private fun bottom(item: Int) = home.findViewById<BottomNavigationView>(R.id.new_menu).menu.performIdentifierAction(item, 0)
    private fun drawerItem(item: Int) = home.findViewById<NavigationView>(R.id.newnavigation_menu).menu.performIdentifierAction(item, 0)
    // Lets the drawer slide as frames would: Robolectric draws none, so nothing calls computeScroll.
    private fun settle() = repeat(30) { shadowOf(getMainLooper()).idleFor(20, MILLISECONDS); drawer.computeScroll() }
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Idles the looper after the click so that a toast or intent queued by the click handler is
     * posted before the assertion.
     */
    private fun press(button: Int) = dialog().getButton(button).performClick().also { shadowOf(getMainLooper()).idle() }
    /**
     * Removes and returns the oldest unread started intent, or null when none is queued.
     */
    private fun started() = shadowOf(home).nextStartedActivity
    private fun opened(url: String) = assertEquals(Intent.ACTION_VIEW to url, started().let { it.action to it.dataString })

    @Test
    fun splashIsFullScreenAnimatedAndOpensHomeAfterThreeSeconds() {
        // Checked after create only, before start, so the animation must already be set up in
        // onCreate.
        val created = Robolectric.buildActivity(Splash::class.java).create()
        assertNotNull(created.get().findViewById<ImageView>(R.id.icon).animation)
        val splash = created.start().resume().visible().get()
        assertTrue(splash.window.attributes.flags and FLAG_FULLSCREEN != 0)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Nothing may start before the delay ends. Idling exactly 3 s must then run the posted
        // task, so the delay is at most three seconds.
        shadowOf(getMainLooper()).idleFor(3, SECONDS)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashLeftBeforeThreeSecondsOpensNothing() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup()
        // Leaving early must cancel the delayed start; otherwise the idle below would launch
        // HomeActivity.
        splash.get().onBackPressed()
        splash.pause().stop().destroy()
        shadowOf(getMainLooper()).idleFor(3, SECONDS)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun upArrowOpensAndClosesTheDrawer() {
        assertTrue(home.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        settle()
        assertTrue(drawer.isDrawerOpen(START))
        home.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        settle()
        assertFalse(drawer.isDrawerOpen(START))
    }

    @Test
    fun eachOfTheTwentyCardsOpensItsCategory() {
        assertEquals(20, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        assertEquals("Inspirational Hard Work Quotes", row.findViewById<TextView>(R.id.title).text)
        assertEquals(R.drawable.f1, shadowOf(row.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        for (n in 0 until 20) {
            list.performItemClick(null, n, 0)
            val intent = started()
            // Turns Splash's full class name into F1 to F20 in the same package, so position n
            // must start class F(n+1).
            assertEquals(Splash::class.java.name.replace("Splash", "F${n + 1}"), intent.component!!.className)
            val screen = start(intent)
            assertEquals((list.adapter.getItem(n) as Card).title, screen.title)
            // Requiring at least two rows shows the array was actually read and not left empty.
            assertTrue((screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView).adapter.count >= 2)
        }
    }

    @Test
    fun startAndEvenTapsAskForAnInterstitial() {
        // Intercepts the ApplovinAds constructor so that home gets a mock whose calls can be
        // counted.
        mockConstruction(ApplovinAds::class.java).use { constructed ->
            val ads = home.applovinAds
            assertEquals(listOf(ads), constructed.constructed())
            verify(ads).load_Applovin_Interstitial("show")
            for (n in 0 until 20) {
                clearInvocations(ads)
                list.performItemClick(null, n, 0)
                // Only taps at positions 4, 8, 12, 16 and 18 may ask for a shown ad. The earlier
                // clearInvocations makes each count cover a single tap.
                verify(ads, times(if (n in listOf(4, 8, 12, 16, 18)) 1 else 0)).load_Applovin_Interstitial("show")
            }
        }
    }

    @Test
    fun shareAndSendOfferTheStoreLinkAsText() {
        // Three different entry points must all build the same chooser.
        for (tap in listOf({ bottom(R.id.Share) }, { drawerItem(R.id.Share) }, { drawerItem(R.id.Send) })) {
            tap()
            val chooser = started()
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "Sample Studio", STORE),
                listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_SUBJECT), send.getStringExtra(Intent.EXTRA_TEXT)))
        }
    }

    @Test
    fun aboutRateUpdateAndMoreAppsOpenTheStore() {
        bottom(R.id.about)
        assertEquals(home.getString(R.string.alert), dialog().getButton(BUTTON_NEUTRAL).text)
        press(BUTTON_NEUTRAL)
        assertEquals("Thank you for comment", getTextOfLatestToast())
        opened(STORE)
        bottom(R.id.Rate)
        assertEquals("Please Five Star Rate", getTextOfLatestToast())
        opened(STORE)
        drawerItem(R.id.Rate)
        opened(STORE)
        drawerItem(R.id.Update)
        assertEquals("update check", getTextOfLatestToast())
        opened(STORE)
        drawerItem(R.id.More_app)
        opened("https://play.google.com/store/apps/developer?id=Sample+Studio")
    }

    @Test
    fun exitDialogCannotBeCancelledAndOnlyYesFinishes() {
        bottom(R.id.Exit)
        // Not cancelable means back or an outside touch can't dismiss it, so only a button closes
        // it.
        assertFalse(shadowOf(dialog()).isCancelable)
        press(BUTTON_NEUTRAL)
        assertEquals("Please Five Star Rate", getTextOfLatestToast())
        opened(STORE)
        bottom(R.id.Exit)
        press(BUTTON_NEGATIVE)
        assertFalse(home.isFinishing)
        bottom(R.id.Exit)
        press(BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }

    @Test
    fun backClosesAnOpenDrawerBeforeAskingToExit() {
        // Passing false skips the animation, so the drawer starts fully open.
        drawer.openDrawer(START, false)
        home.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(START))
        // The first back press only closes the drawer and shows no exit dialog yet.
        assertNull(ShadowDialog.getLatestDialog())
        home.onBackPressed()
        assertFalse(shadowOf(dialog()).isCancelable)
    }

    @Test
    fun drawerHomeClosesItAndPolicyShowsADialog() {
        drawer.openDrawer(START, false)
        drawerItem(R.id.Home)
        settle()
        assertFalse(drawer.isDrawerOpen(START))
        drawerItem(R.id.Policy)
        assertTrue(dialog().isShowing)
    }
}
