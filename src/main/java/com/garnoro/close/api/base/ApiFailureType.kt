package com.garnoro.close.api.base

import android.util.Log

/** Why a backend call failed, with the log level its report is written at. */
enum class ApiFailureType(val logLevel: Int) {
    HTTP_ERROR(Log.WARN),
    API_ERROR(Log.WARN),
    EMPTY_RESPONSE(Log.ERROR),
    DESERIALIZATION_FAILURE(Log.ERROR),
    INTERNET_OFFLINE(Log.INFO),
    UNKNOWN(Log.ERROR),
}
