/*
 * Wraps AppLovin's ad service for one activity. Each call asks the SDK for the next
 * interstitial-sized ad. When the listener receives it and the action was "show", the ad is
 * rendered over that activity at once.
 */
package com.brarenor.motivationalquotes

import android.app.Activity

import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

// Built in a field initializer, before the activity has a context: only load_Applovin_Interstitial
// touches it.
class ApplovinAds(private val activity: Activity) {
    // Asks AppLovin for an interstitial; with "show" it is shown as soon as it arrives.
    fun load_Applovin_Interstitial(action: String) {
        val sdk = AppLovinSdk.getInstance(activity)
        sdk.adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                // The ad arrives later in this listener, so showing has to happen here, not after
                // loadNextAd returns. Any action other than "show" only fetches an ad.
                if (action == "show") AppLovinInterstitialAd.create(sdk, activity).showAndRender(ad)
            }

            override fun failedToReceiveAd(errorCode: Int) {}
        })
    }
}
