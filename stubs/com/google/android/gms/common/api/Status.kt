// Stand-in for Play services' Status (play-services-base is not on the class path): a status code
// and message, used by app/shared/ParamsHolder.failPending.
package com.google.android.gms.common.api

class Status(val statusCode: Int, val statusMessage: String? = null)
