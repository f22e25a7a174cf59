package di2

import app.auth.AuthViewModel
import app.auth2.LocationImageApi
import app.auth2.UserAuthApi
import app.config.ConfigBridge
import app.database.UserDao
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import network.EnvelopedFactory
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.sportid.SportIdEnvironment
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

// The Koin modules of the SportID sign-in service that AppModules lists.

/** What the platform gives: the build configuration and the store of the signed-in user. */
fun platformModule() = module {
    single { ConfigBridge() }
    single { UserDao() }
}

/** The SportID JSON (answers wrapped as {"data": ...}, RFC 3339 dates, countries by code). */
fun utilsModule() = module {
    single(named("sport_id")) {
        Moshi.Builder()
            .add(EnvelopedFactory)
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(CountryAdapter())
            .build()
    }
}

/** The SportID service, reached at [SportIdEnvironment.baseUrl]. */
fun repositoryModule() = module {
    single(named("sport_id")) {
        Retrofit.Builder()
            .baseUrl(SportIdEnvironment.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(get(named("sport_id"))))
            .build()
    }
    single { get<Retrofit>(named("sport_id")).create(UserAuthApi::class.java) }
    single { get<Retrofit>(named("sport_id")).create(LocationImageApi::class.java) }
}

/** The view models of the SportID screens. */
fun pagesModule() = module {
    viewModel { AuthViewModel(get(), get(), get()) }
}
