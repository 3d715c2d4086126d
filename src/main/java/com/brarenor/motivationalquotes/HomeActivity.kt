/*
 * Runs the app's main screen: a fixed list of twenty quote categories, a bottom navigation bar and
 * a side navigation drawer. onCreate wires them in order: first the drawer and its toggle, then
 * the ad SDK and a first interstitial request, then the two menu listeners, and last the list with
 * its adapter. Tapping a row starts the screen class that matches the row's index, and some rows
 * also go through showInter, which asks the ad helper for an interstitial only on even indices.
 * Share, rate and update actions all hand a store URI to the system through ACTION_SEND or
 * ACTION_VIEW intents, and both the bottom bar's Exit item and the back key raise the same
 * confirmation dialog.
 */
package com.brarenor.motivationalquotes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.applovin.sdk.AppLovinSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

import java.util.ArrayList

class HomeActivity : AppCompatActivity() {
    private lateinit var dwLayout: DrawerLayout
    private lateinit var abdToggle: ActionBarDrawerToggle
    /**
     * Gates the exit dialog: the bottom bar's Exit item and onBackPressed both show it only while
     * this is false.
     */
    var exit = false
    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListView: ListView
    private lateinit var nView: NavigationView
    /**
     * Built together with the activity object, before onCreate runs and before
     * AppLovinSdk.initializeSdk is called there; this one instance serves the startup request and
     * every showInter call.
     */
    var applovinAds= ApplovinAds(this)
    /**
     * share is sent as message text, while rate is parsed into a Uri and opened with ACTION_VIEW.
     */
    val share="market://details?id=com.samplestudio.motivationalquotes"
    val rate="market://details?id=com.samplestudio.motivationalquotes"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The !! makes onCreate throw NullPointerException if the theme supplies no action bar;
        // the home button enabled here is the one the drawer toggle answers to in
        // onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0F
        dwLayout = findViewById(R.id.gmDrawerLayout)
        // The toggle must be registered as a drawer listener to follow the drawer's slide, and
        // syncState comes after that so its icon matches the drawer's current state.
        abdToggle = ActionBarDrawerToggle(this, dwLayout, R.string.open, R.string.close)
        dwLayout.addDrawerListener(abdToggle)
        abdToggle.syncState()
        // The SDK is initialized before the first interstitial request on the next line, and that
        // request is made on every onCreate, whether or not a row is ever tapped.
        AppLovinSdk.initializeSdk(this)
        applovinAds.load_Applovin_Interstitial("show")
        val neMenu=findViewById<BottomNavigationView>(R.id.new_menu)
        // The listener returns true for every item, so each tapped item becomes the selected one,
        // including items that have no branch below.
        neMenu.setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.Share -> {
                    // Sends the store URI as plain text through a chooser, so the user picks the
                    // receiving app each time.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val shareBody = share
                    val shareSub = "Sample Studio"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(shareIntent, "Share"))
                }
                R.id.about -> {
                    // The dialog shows the about layout, and its single neutral button opens the
                    // store listing after a short toast.
                    val builder1 = AlertDialog.Builder(this)
                    builder1.setView(R.layout.activity_about)
                    builder1.setNeutralButton(R.string.alert) { _, _ ->
                        Toast.makeText(this, "Thank you for comment", Toast.LENGTH_SHORT).show()
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplestudio.motivationalquotes")
                            )
                        )
                    }
                    builder1.show()
                }
                R.id.Rate -> {
                    Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rate)))
                }
                // The Exit item and onBackPressed build the same dialog separately, so a change to
                // one must be copied to the other.
                R.id.Exit -> if (!exit) {
                    val builder1 = AlertDialog.Builder(this)
                    builder1.setIcon(R.drawable.ic_warning_black)
                    builder1.setTitle("Exit")
                    // With cancel disabled, the back key and taps outside leave the dialog open;
                    // only its three buttons close it.
                    builder1.setCancelable(false)
                    builder1.setMessage("Please Five Star Rate")
                    builder1.setNeutralButton("RATE US") { _, _ ->
                        Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.samplestudio.motivationalquotes")
                            )
                        )
                    }
                    // The empty handler still dismisses the dialog, leaving the activity running.
                    builder1.setNegativeButton("No") { _, _ -> }
                    // finish ends only this activity; it does not end other activities started
                    // from the list.
                    builder1.setPositiveButton("Yes") { _, _ -> this.finish() }
                    builder1.show()
                }
            }
            true
        }

        nView = findViewById(R.id.newnavigation_menu)
        // Like the bottom bar, this returns true for every item, so NavigationView marks the
        // tapped entry as checked.
        nView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // Only Home closes the drawer; the other entries leave it open behind the dialog
                // or the started activity.
                R.id.Home -> dwLayout.closeDrawer(GravityCompat.START)
                R.id.Policy -> {
                    val builder = AlertDialog.Builder(this)
                    // No buttons are added, so the policy dialog is closed with back or an outside
                    // tap, which is cancelable by default.
                    builder.setView(R.layout.policy)
                    builder.show()
                }
                R.id.Share -> {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val shareBody = "market://details?id=com.samplestudio.motivationalquotes"
                    val shareSub = "Sample Studio"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(shareIntent, "Share"))
                }
                // No version comparison happens here; the long toast is followed by opening the
                // store listing.
                R.id.Update -> {
                    Toast.makeText(this, "update check", Toast.LENGTH_LONG).show()
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.samplestudio.motivationalquotes")
                        )
                    )
                }
                R.id.Rate -> startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.samplestudio.motivationalquotes")
                    )
                )
                R.id.Send -> {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Sample Studio")
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "market://details?id=com.samplestudio.motivationalquotes"
                    )
                    startActivity(Intent.createChooser(intent, "send"))
                }
                // Uses an https URI rather than the market scheme, so a browser can also handle
                // it.
                R.id.More_app -> startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")
                    )
                )
            }
            true
        }
        mListView = findViewById(R.id.listView)
        // List order fixes the row-to-screen mapping in the click listener below: index 0 opens F1
        // and index 19 opens F20, so reordering or inserting cards means updating that listener
        // too.
        val list = ArrayList<Card>()
        // Every card gets the same image string, made of the prefix followed by the decimal
        // resource id of f1, so all rows share one image.
        val s1 = Card("drawable://" + R.drawable.f1, "Inspirational Hard Work Quotes")
        val s2 = Card("drawable://" + R.drawable.f1, "Short Hard Work Quotes")
        val s3 = Card("drawable://" + R.drawable.f1, "Motivational Quotes")
        val s4 = Card("drawable://" + R.drawable.f1, "Positive Quotes")
        val s5 = Card("drawable://" + R.drawable.f1, "Inspirational Quotes")
        val s6 = Card(
            "drawable://" +
                    R.drawable.f1, "Success Motivational Quotes"
        )
        val s7 =
            Card("drawable://" + R.drawable.f1, "Life Challenge Motivational Quotes")
        val s8 = Card("drawable://" + R.drawable.f1, "Deep Motivational Life Quotes")
        val s9 = Card("drawable://" + R.drawable.f1, "Inspiring Stress Quotes")
        val s10 = Card("drawable://" + R.drawable.f1, "Hope Inspirational Quotes")
        val s11 = Card("drawable://" + R.drawable.f1, "Powerful Motivational Quotes")
        val s12 = Card("drawable://" + R.drawable.f1, "Yourself Quotes")
        val s13 = Card("drawable://" + R.drawable.f1, "Confidence Motivational Quotes")
        val s14 = Card("drawable://" + R.drawable.f1, "Teamwork Quotes")
        val s15 = Card("drawable://" + R.drawable.f1, "Life Changing Quotes")
        val s16 = Card("drawable://" + R.drawable.f1, "Wise Quotes Success in Life")
        val s17 = Card("drawable://" + R.drawable.f1, "Truth Quotes")
        val s18 =
            Card("drawable://" + R.drawable.f1, "Monday Motivation Quotes")
        val s19 = Card("drawable://" + R.drawable.f1, "Fitness Motivation Quotes")
        val s20 = Card("drawable://" + R.drawable.f1, "Real Life Quotes")
        list.add(s1)
        list.add(s2)
        list.add(s3)
        list.add(s4)
        list.add(s5)
        list.add(s6)
        list.add(s7)
        list.add(s8)
        list.add(s9)
        list.add(s10)
        list.add(s11)
        list.add(s12)
        list.add(s13)
        list.add(s14)
        list.add(s15)
        list.add(s16)
        list.add(s17)
        list.add(s18)
        list.add(s19)
        list.add(s20)
        // The adapter gets the row layout and the card list; the row for position n is list[n].
        val adapter = CustomListAdapter(this,R.layout.activity_cardview,list)
        mListView.adapter = adapter
        // Each if is tested independently, and only one can match a given position. Positions 0,
        // 2, 6, 10, 14 and 17 start their screen without calling showInter. For example, tapping
        // "Positive Quotes" (index 3) starts F4 and then calls showInter(3), which does nothing
        // because 3 is odd.
        mListView.onItemClickListener =
            OnItemClickListener { _, _, position, _ ->
                if (position == 0) startActivity(Intent(this, F1::class.java))
                if (position == 1) {
                    // The new screen is started before showInter runs, so any ad request comes
                    // after the launch intent.
                    startActivity(Intent(this, F2::class.java))
                    showInter(position)
                }
                if (position == 2) startActivity(Intent(this, F3::class.java))
                if (position == 3) {
                    startActivity(Intent(this, F4::class.java))
                    showInter(position)
                }
                if (position == 4) {
                    startActivity(Intent(this, F5::class.java))
                    showInter(position)
                }
                if (position == 5) {
                    startActivity(Intent(this, F6::class.java))
                    showInter(position)
                }
                if (position == 6) startActivity(Intent(this, F7::class.java))
                if (position == 7) {
                    startActivity(Intent(this, F8::class.java))
                    showInter(position)
                }
                if (position == 8) {
                    startActivity(Intent(this, F9::class.java))
                    showInter(position)
                }
                if (position == 9) {
                    startActivity(Intent(this, F10::class.java))
                    showInter(position)
                }
                if (position == 10) startActivity(Intent(this, F11::class.java))
                if (position == 11) {
                    startActivity(Intent(this, F12::class.java))
                    showInter(position)
                }
                if (position == 12) {
                    startActivity(Intent(this, F13::class.java))
                    showInter(position)
                }
                if (position == 13) {
                    startActivity(Intent(this, F14::class.java))
                    showInter(position)
                }
                if (position == 14) startActivity(Intent(this, F15::class.java))
                if (position == 15) {
                    startActivity(Intent(this, F16::class.java))
                    showInter(position)
                }
                if (position == 16) {
                    startActivity(Intent(this, F17::class.java))
                    showInter(position)
                }
                if (position == 17) startActivity(Intent(this, F18::class.java))
                if (position == 18) {
                    startActivity(Intent(this, F19::class.java))
                    showInter(position)
                }
                if (position == 19) {
                    startActivity(Intent(this, F20::class.java))
                    showInter(position)
                }
            }
    }
    /**
     * The toggle consumes the home button tap to open or close the drawer; any other item falls
     * through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (abdToggle.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(item)
    }

    /**
     * A back press first only closes an open drawer; otherwise it raises the exit dialog. The
     * default back handling is never called, so this screen is left by back only through the
     * dialog's Yes button.
     */
    override fun onBackPressed() {
        if (dwLayout.isDrawerOpen(GravityCompat.START)) {
            dwLayout.closeDrawer(GravityCompat.START)
        } else if (!exit) {
            val builder1 = AlertDialog.Builder(this)
            builder1.setIcon(R.drawable.ic_warning_black)
            builder1.setTitle("Exit")
            builder1.setCancelable(false)
            builder1.setMessage("Please Five Star Rate")
            builder1.setNeutralButton("RATE US") { _, _ ->
                Toast.makeText(this, "Please Five Star Rate", Toast.LENGTH_SHORT).show()
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.samplestudio.motivationalquotes")
                    )
                )
            }
            builder1.setNegativeButton("No") { _, _ -> }
            builder1.setPositiveButton("Yes") { _, _ -> this.finish() }
            builder1.show()
        }
    }
    // Shows an interstitial only for every other item position
    private fun showInter(position :Int) {
        // Only even positions reach the load call. For example, 4 % 2 == 0 loads an ad, while 5 %
        // 2 == 1 returns without one. Of the positions passed in, 4, 8, 12, 16 and 18 load one. The
        // others do nothing: 1, 3, 5, 7, 9, 11, 13, 15 and 19.
        if (position % 2==0) {
            // Uses the same helper instance and argument as the startup request in onCreate.
            applovinAds.load_Applovin_Interstitial("show")
        }
    }
}
