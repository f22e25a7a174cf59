package di

import androidx.room.Room
import app.auth.AuthViewModel
import app.auth2.LocationImageApi
import app.auth3.AuthRepository
import app.ui.photo.ImageViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import network.EnvelopedFactory
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.sportid.SportIdEnvironment
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import gender.GenderConverter
import nu.veldezo.sportid.data.db.SportIdDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * The SportID Koin definitions that app/settings2/CaseDispatchFunction registers, chosen by case
 * id (the numbering of app/home/DefinitionLambda): 15 the database, 16 its DAO, 19 the auth
 * repository, 20 the account (location and avatar) service, 21 and 22 the view models, 23 the
 * SportID Moshi and 24 the SportID Retrofit (both asked for under the "sport_id" qualifier).
 */
class NodeChain(val caseId: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (caseId) {
        15 -> Room.databaseBuilder(scope.androidContext(), SportIdDatabase::class.java, "database_sport_id.db")
            .addTypeConverter(GenderConverter)
            .fallbackToDestructiveMigration()
            .build()
        16 -> scope.get<SportIdDatabase>().getDao()
        19 -> AuthRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        20 -> scope.get<Retrofit>(named("sport_id")).create(LocationImageApi::class.java)
        21 -> AuthViewModel(scope.get(), scope.get(), scope.get())
        22 -> ImageViewModel(scope.get())
        // The same Moshi and Retrofit as di2's utilsModule and repositoryModule build.
        23 -> Moshi.Builder()
            .add(EnvelopedFactory)
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(CountryAdapter())
            .build()
        else -> Retrofit.Builder()
            .baseUrl(SportIdEnvironment.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>(named("sport_id"))))
            .build()
    }
}
