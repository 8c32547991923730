/*
 * Runs the consent flow at launch and then hands off to MenuActivity. onCreate asks the User
 * Messaging Platform for updated consent info and shows the consent form if required. Each outcome
 * that lets the app continue goes to initializeMobileAdsSdk: consent that allows ads, a form
 * error, or a failed info request. The callbacks and the immediate canRequestAds check at the end
 * of onCreate may both fire. A one-shot flag therefore makes sure the menu starts once and this
 * activity finishes once.
 */
package cigarette.livewallpaper

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import lib.myfirebase.MyFirebase
import lib.mylibutils.MyLog

import mylibsutil.util.UtilActivity

class CMPActivity : AppCompatActivity() {

    private val TAG: String = "DebugCMPActivity"
    private var consentInformation: ConsentInformation? = null
    /**
     * Set on the first entry to initializeMobileAdsSdk; every later call returns early.
     */
    private var isInitializeMobileAdsSdk = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UtilActivity.requestFullScreen(this)
        setContentView(R.layout.activity_cmp)

        MyFirebase.sendEvent(this, MyFirebaseEvent.CMPActivity)
        ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("DC029E12F7DCC522894B438BD36CFAB8")
            .addTestDeviceHashedId("97D07647F41C8A6B586FACCA4B6E27E8")
            .addTestDeviceHashedId("C3DBA3A12C8651357ABB0E553D4AA31C")
            .addTestDeviceHashedId("207E2DDD4DE9AD3308B4CC8D56F1B9A8")
            .build()
        val consentRequest = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        MyLog.d(TAG, "Init")
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // On success the form may be shown; the menu opens once consent allows ad requests, or
        // when the form could not be loaded or shown.
        consentInformation?.requestConsentInfoUpdate(this, consentRequest,
            {
                MyLog.d(TAG, "loadAndShowConsentFormIfRequired")
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { loadAndShowError ->
                    MyLog.d(TAG, "loadAndShowError")
                    MyLog.d(TAG, String.format("%s: %s", loadAndShowError?.errorCode, loadAndShowError?.message))
                    // A form error also lets the app continue. With no error, the menu opens only
                    // if the resulting consent allows ad requests.
                    if (loadAndShowError != null || consentInformation?.canRequestAds() == true) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            { requestConsentError ->
                MyLog.d(TAG, "requestConsentError")
                MyLog.d(TAG, String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message))
                initializeMobileAdsSdk()
            })

        // If consent from an earlier session already allows ads, the menu opens without waiting
        // for the asynchronous update.
        if (consentInformation?.canRequestAds() == true) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        MyLog.d(TAG, "Call initializeMobileAdsSdk")
        // Handles the double call, for example cached consent seen in onCreate followed by the
        // update callback.
        if (isInitializeMobileAdsSdk) return
        isInitializeMobileAdsSdk = true

        try {
            startActivity(Intent(this, MenuActivity::class.java))
        } catch (e: ActivityNotFoundException) {
        }
        // finish runs even when the menu activity could not be started.
        finish()
    }

    override fun onBackPressed() {
    }

}
