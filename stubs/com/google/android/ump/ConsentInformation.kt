// Stand-in for Google's UMP ConsentInformation: every update succeeds, and unless consent is set as
// required, ads may be requested once one has (kept in SharedPreferences for the next launch).
package com.google.android.ump

import android.app.Activity
import android.content.Context

class ConsentInformation(context: Context) {

    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccess: () -> Unit,
        onConsentInfoUpdateFailure: (FormError) -> Unit
    ) {
        if (!isConsentRequired) preferences.edit().putBoolean(KEY_CAN_REQUEST_ADS, true).apply()
        // Success is called synchronously and failure never is, while UMP asks its server and
        // calls back later.
        onConsentInfoUpdateSuccess()
    }

    fun canRequestAds() = preferences.getBoolean(KEY_CAN_REQUEST_ADS, false)

    companion object {
        const val PREFERENCES = "ump_consent"
        const val KEY_CAN_REQUEST_ADS = "canRequestAds"

        /** Consent required: ads wait for a form, which can't be shown here. Off by default. */
        var isConsentRequired = false
    }
}
