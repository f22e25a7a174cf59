/*
 * Describes one failed API call: its failure type, plus an optional code, message and the Retrofit
 * call that failed. The overloaded constructors fill whichever of these the caller has. toString
 * renders the failure for logs and prints the call as its request body, with token and pub_key
 * values masked.
 */
package com.garnoro.close.api.base

import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Call
import java.util.regex.Pattern

class ApiFailure(
    val failureType: ApiFailureType
) {
    /**
     * The code is the API's context code or the HTTP status, depending on which check failed, and
     * it stays null for exception failures.
     */
    var code: Long? = null
    var message: String? = null
    var call: Call<*>? = null

    constructor(failureType: ApiFailureType, code: Long?, message: String?, call: Call<*>) : this(failureType) {
        this.code = code
        this.message = message
        this.call = call
    }

    constructor(failureType: ApiFailureType, code: Long?, message: String?) : this(failureType) {
        this.code = code
        this.message = message
    }

    constructor(failureType: ApiFailureType, message: String?, call: Call<*>) : this(failureType) {
        this.message = message
        this.call = call
    }

    constructor(failureType: ApiFailureType, message: String?) : this(failureType) {
        this.message = message
    }

    /**
     * Returns "" when there is no call or no body, and also when anything goes wrong, so toString
     * never throws because of the body.
     */
    private fun callToString(call: Call<*>?): String {
        return try {
            val buffer = Buffer()
            if (call?.request()?.body != null) {
                (call.request().body as RequestBody).writeTo(buffer)
                val apiBody = buffer.readUtf8()
                // Masks token and public key values in the request body
                apiBody
                    .replace(
                        Pattern
                            .compile(""""token"\s*:\s*"([^"]{4})[^"]*"""")
                            .toRegex(),
                        """"token":"$1...hidden""""
                    )
                    .replace(
                        Pattern
                            .compile(""""pub_key"\s*:\s*"[^"]*([^"]{16})"""")
                            .toRegex(),
                        """"pub_key":"hidden...$1""""
                    )
            } else {
                ""
            }
        } catch (e: Throwable) {
            ""
        }
    }

    override fun toString(): String {
        return "ApiFailure(failureType=$failureType, code=$code, message=$message, call=${callToString(call)})"
    }
}
