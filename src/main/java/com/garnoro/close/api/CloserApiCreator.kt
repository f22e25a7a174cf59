/*
 * Builds the Retrofit implementation of CloserApi from a base URL and an access token. It first
 * configures Moshi for JSON, then checks that both inputs are present, then attaches the token to
 * every request through an OkHttp interceptor. Each call to createApi builds a new Moshi,
 * OkHttpClient and Retrofit instance and shares nothing with earlier calls.
 */
package com.garnoro.close.api

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.garvizo.close.channel.sdk.CloseChannelException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

internal object CloserApiCreator {

    /**
     * Adds a null-safe Date adapter so that null dates in JSON map to null instead of reaching
     * Rfc3339DateJsonAdapter.
     */
    private fun getConfiguredMoshi(): Moshi {
        val builder = Moshi.Builder()

        // Dates are read and written as RFC 3339 strings, for example "2020-01-02T03:04:05Z".
        builder.add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        // The reflective Kotlin factory comes after the specific Date adapter because Moshi tries
        // adapters in the order they were added.
        builder.add(KotlinJsonAdapterFactory())
        return builder.build()
    }

    fun createApi(baseUrl: String?, apiAccessToken: String?): CloserApi {

        val moshi = getConfiguredMoshi()

        // Both inputs are checked before any client is built, so a missing property fails at once
        // with CloseChannelException instead of at the first request.
        if (baseUrl == null) {
            throw CloseChannelException(
                "api_base_url property was not found. There should be a property called api_base_url and it should be filled with the url of the api of the Close SDK. Please consult Close documentation for more details."
            )
        }

        if (apiAccessToken == null) {
            throw CloseChannelException(
                "api_access_token property was not found. There should be a property called api_access_token and it should be filled access token of the Close SDK. Please consult Close documentation for more details."
            )
        }

        val okHttpClient = OkHttpClient.Builder().apply {
            interceptors().add(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    val requestBuilder = originalRequest.newBuilder()
                    // header() replaces any existing Api-Access-Token value rather than adding a
                    // second one. Because this is an application interceptor, it runs once per
                    // call.
                    requestBuilder.header("Api-Access-Token", apiAccessToken)
                    val request = requestBuilder.build()
                    return chain.proceed(request)
                }
            })
        }.build()

        // Retrofit requires the base URL to end in "/" and throws IllegalArgumentException here if
        // it does not.
        val retrofit = Retrofit.Builder().client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

        return retrofit.create(CloserApi::class.java)
    }
}
