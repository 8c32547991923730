// Replacement for the maker's private UtilLibKotlin (lib.mylibutils): the device's country code.
package lib.mylibutils

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object UtilLibKotlin {

    /**
     * The upper-case country code of the SIM, else of the mobile network, else of the default
     * locale; "" when none of them has one.
     */
    fun getCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return listOf(telephony.simCountryIso, telephony.networkCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrEmpty() }
            .orEmpty()
            .uppercase(Locale.ROOT)
    }
}
