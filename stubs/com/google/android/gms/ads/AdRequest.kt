// Stand-in for the AdMob SDK's AdRequest and its Builder; the extras are taken and not used.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor() {

    class Builder {

        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = this

        fun build() = AdRequest()
    }
}
