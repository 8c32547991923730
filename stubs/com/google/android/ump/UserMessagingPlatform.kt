// Stand-in for Google's UMP UserMessagingPlatform: there is no consent form to show, so it is
// dismissed at once, with no error, or with a form error when consent is required.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {

    @JvmStatic
    fun getConsentInformation(context: Context) = ConsentInformation(context)

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, onConsentFormDismissed: (FormError?) -> Unit) {
        onConsentFormDismissed(
            if (ConsentInformation.isConsentRequired) FormError(1, "No consent form can be shown here") else null
        )
    }
}
