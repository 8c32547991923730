// Stand-in for Google's UMP ConsentDebugSettings: debug settings are taken and not used.
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor() {

    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {

        fun setDebugGeography(debugGeography: Int): Builder = this

        fun addTestDeviceHashedId(hashedId: String): Builder = this

        fun build() = ConsentDebugSettings()
    }
}
