// Stand-in for Google's UMP FormError: the code and message of a consent failure.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
