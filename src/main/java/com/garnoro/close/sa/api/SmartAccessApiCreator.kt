/*
 * Builds SmartAccessApi instances. Moshi handles Kotlin classes and RFC 3339 dates, and OkHttp
 * logs full exchanges to the supplied logger. Retrofit resolves paths against baseUrl. Every
 * createApi call builds a new client, so changing baseUrl only affects APIs created after the
 * change.
 */
package com.garnoro.close.sa.api

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

object SmartAccessApiCreator {

    /** Base URL of the SmartAccess service; a test points it at a local server. */
    var baseUrl: String = "https://www-prod.gate.example/api/mobileapp/"

    private fun getConfiguredMoshi(): Moshi {
        return Moshi.Builder().apply {
            // nullSafe makes null date values read and write as null instead of failing inside the
            // adapter.
            add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            add(KotlinJsonAdapterFactory())
        }.build()
    }

    /** The client's in-memory log writer, handed to the HTTP logging interceptor. */
    fun createApi(logger: app.logging.LogWriter): SmartAccessApi =
        createApi(HttpLoggingInterceptor.Logger { message -> logger.log(message) })

    fun createApi(logger: HttpLoggingInterceptor.Logger): SmartAccessApi {

        val moshi = SmartAccessApiCreator.getConfiguredMoshi()

        val logging = HttpLoggingInterceptor(logger)
        // BODY level logs headers and full bodies, including tokens and public keys, which
        // SmartAccessApiCallback masks before using the log.
        logging.level = HttpLoggingInterceptor.Level.BODY

        val httpClientBuilder = OkHttpClient().newBuilder()
        httpClientBuilder.interceptors().add(logging)
        val httpClient = httpClientBuilder.build()

        return Retrofit.Builder()
            .client(httpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(SmartAccessApi::class.java)
    }
}
