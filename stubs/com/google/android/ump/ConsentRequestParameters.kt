// Stand-in for Google's UMP ConsentRequestParameters: the parameters are taken and not used.
package com.google.android.ump

class ConsentRequestParameters private constructor() {

    class Builder {

        fun setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent: Boolean): Builder = this

        fun build() = ConsentRequestParameters()
    }
}
