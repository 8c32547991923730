// Stand-in for the AdMob SDK's AdValue (paid-event revenue); no ad is ever paid for here.
package com.google.android.gms.ads

/**
 * Empty here, while the SDK's AdValue carries value micros, a currency code and a precision type.
 */
class AdValue
