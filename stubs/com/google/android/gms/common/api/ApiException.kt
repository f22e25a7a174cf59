// Stand-in for Play services' ApiException (play-services-base is not on the class path): an
// exception carrying the failed call's Status.
package com.google.android.gms.common.api

class ApiException(val status: Status) :
    Exception("${status.statusCode}: ${status.statusMessage.orEmpty()}") {
    val statusCode: Int get() = status.statusCode
}
