/*
 * Bundles many unrelated two-argument callbacks into one class, with caseId choosing the
 * behaviour: composing screen content, fold steps over coroutine contexts, strings and scroll
 * orientations, serializer lookup, saver state pairs, SportId dependency definitions and character
 * lookup. Arguments arrive untyped and each branch casts them, so a mismatched pair throws
 * ClassCastException. Every definition branch except 17 and 23 pulls dependencies from its Scope
 * with get, so those must be registered. The file suppression lets the code reach internal
 * declarations such as CombinedContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.json.JsonConfig
import app.serialization.EmptyModule
import app.serialization.nullable
import app.ui.ScreenContent
import app.ui.util.serializerForCollection
import app.ui.util.serializersForTypes
import app.util.Analytics
import app.util.ApiBuilder
import app.auth3.AuthRepository
import app.auth.AuthViewModel
import app.util.CommonHelpers
import app.util.ConfigBridge
import app.util.DateAdapter
import org.koin.core.scope.Scope
import di.DependencyContainer
import network.EnvelopedFactory
import app.util.GenderConverter
import app.util.HttpClient
import app.ui.photo.ImageViewModel
import app.util.LazyVirtualScrollOrientation
import app.util.LifecycleObserverList
import app.auth2.LocationImageApi
import app.json.ModelAdapterFactory
import app.util.Moshi
import app.util.Qualifier
import app.gesture.scroll.ScrollState
import app.queue.SlotArrays
import app.auth2.SportIdAuthenticator
import app.auth2.SportIdHeadersInterceptor
import app.util.SportIdRequestInterceptor
import app.auth2.UserAuthApi
import app.util.ViewBindings
import app.gesture.scroll.ZoomState
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.sportid.SportIdEnvironment
import nu.veldezo.sportid.data.db.SportIdDatabase

/**
 * marker is ignored; only caseId decides the branch.
 */
class DefinitionLambda(val caseId: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : Function2<Any?, Any?, Any?> {

    // The single-argument constructor always selects case 0.
    constructor(@Suppress("UNUSED_PARAMETER") caseId: Int) : this(0, 0)

    /**
     * caseId values outside 0 to 25, including negative ones, fall to the final character-lookup
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> {
            p1 as Composer
            p2 as Int
            // p2 is cast but not used; fixed changed flags are passed instead.
            ScreenContent(p1, updateChangedFlags(1))
            Unit
        }
        1 -> {
            p1 as Boolean
            p1
        }
        2 -> {
            p1 as CoroutineContext
            p2 as CoroutineContext.Element
            p1.plus(p2)
        }
        3 -> {
            p1 as CoroutineContext
            p2 as CoroutineContext.Element
            p1.plus(p2)
        }
        4 -> {
            p1 as Float
            Unit
        }
        5 -> {
            p1 as Int
            p1 + 1
        }
        6 -> {
            // A non-Int p1 counts as 1. With an orientation in p2, p1 = 0 returns that orientation
            // and p1 = 2 gives 3. If p2 is not an orientation, p1 passes through unchanged.
            if (p2 is LazyVirtualScrollOrientation) ((p1 as? Int) ?: 1).let { if (it == 0) p2 else it + 1 } else p1
        }
        7 -> {
            // Keeps p1 when it is non-null, otherwise p2 if it is an orientation, else null.
            p1 as LazyVirtualScrollOrientation?
            p1 ?: p2 as? LazyVirtualScrollOrientation
        }
        8 -> {
            p1 as SlotArrays
        }
        9 -> {
            p1 as KClass<*>
            p2 as List<KType>
            // The !! throws if the lookup yields null; the classifier lambda reads p2[0].
            serializersForTypes(EmptyModule, p2, true)!!.let { serializers ->
                serializerForCollection(p1, serializers) { p2[0].classifier }
            }
        }
        10 -> {
            p1 as KClass<*>
            p2 as List<KType>
            // Same lookup as case 9, wrapped as nullable when a serializer is found.
            serializersForTypes(EmptyModule, p2, true)!!.let { serializers ->
                serializerForCollection(p1, serializers) { p2[0].classifier }
            }?.let { nullable(it) }
        }
        11 -> {
            // Both saver branches return state as a pair, here (scrollOffset, isEnabled) and below
            // (zoom, zoomEnabled).
            p1 as SaverScope
            p2 as ScrollState
            (p2.scrollOffset to p2.isEnabled)
        }
        12 -> {
            p1 as SaverScope
            p2 as ZoomState
            (p2.zoom to p2.zoomEnabled)
        }
        13 -> {
            p1 as String
            p2 as CoroutineContext.Element
            // Joins elements with commas: "" and A give "A", then "A" and B give "A, B".
            if (p1.isEmpty()) p2.toString() else "$p1, $p2"
        }
        14 -> {
            // Adds the element to the context while keeping the continuation interceptor outermost.
            p1 as CoroutineContext
            p2 as CoroutineContext.Element
            // Example: p1 = [Job, Dispatcher] and p2 = Name removes any old Name, finds
            // Dispatcher, leaves Job and returns ((Job, Name), Dispatcher). If p2 is itself an
            // interceptor, it replaces the old one and still ends outermost through the
            // null-interceptor branch.
            val minusKey = p1.minusKey(p2.key)
            // A context holding only p2's key collapses to p2 alone.
            if (minusKey == EmptyCoroutineContext) p2 else {
                val interceptor = minusKey[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(
                    minusKey,
                    p2
                ) else {
                    val left = minusKey.minusKey(ContinuationInterceptor)
                    if (left == EmptyCoroutineContext) CombinedContext(
                        p2,
                        interceptor
                    ) else CombinedContext(
                        CombinedContext(left, p2),
                        interceptor
                    )
                }
            }
        }
        15 -> {
            p1 as Scope
            p2 as LifecycleObserverList
            val context = CommonHelpers.resolveContext(p1)
            val moshi = p1.get<Moshi>(Qualifier("sport_id"), null)
            // Uses the Moshi qualified "sport_id" for the gender converter. The destructive
            // fallback drops and rebuilds tables, losing stored data, instead of failing when no
            // migration path exists.
            Room.databaseBuilder(
                context,
                SportIdDatabase::class.java,
                "database_sport_id.db"
            ).addTypeConverter(GenderConverter(moshi))
                .fallbackToDestructiveMigration(true)
                .build()
        }
        16 -> {
            p1 as Scope
            p2 as LifecycleObserverList
            // Resolves the database from the same scope, so the database definition must be
            // registered there.
            p1.get<SportIdDatabase>(null, null).payloadDao
        }
        17 -> {
            p1 as Scope
            p2 as LifecycleObserverList
            Analytics(FirebaseAnalytics.getInstance(CommonHelpers.resolveContext(p1)))
        }
        18 -> {
            p1 as Scope
            p2 as LifecycleObserverList
            AuthRepository(
                p1.get<ConfigBridge>(null, null),
                p1.get<UserAuthApi>(null, null),
                p1.get<LocationImageApi>(null, null),
                p1.get<DependencyContainer>(null, null),
                p1.get<Analytics>(null, null)
            )
        }
        19 -> {
            p1 as Scope
            p2 as LifecycleObserverList
            // Both API interfaces are created by the factory registered under the "sport_id"
            // qualifier.
            p1.get<ModelAdapterFactory>(
                Qualifier("sport_id"),
                null
            ).create(UserAuthApi::class.java)
        }
        20 -> {
            p1 as Scope
            p2 as LifecycleObserverList
            p1.get<ModelAdapterFactory>(
                Qualifier("sport_id"),
                null
            ).create(LocationImageApi::class.java)
        }
        21 -> {
            p1 as Scope
            p2 as LifecycleObserverList
            AuthViewModel(
                p1.get<SavedStateHandle>(null, null),
                p1.get<AuthRepository>(null, null),
                p1.get<Analytics>(null, null)
            )
        }
        22 -> {
            p1 as Scope
            p2 as LifecycleObserverList
            ImageViewModel(p1.get<AuthRepository>(null, null))
        }
        23 -> {
            p1 as Scope
            p2 as LifecycleObserverList
            // Adapters are registered in this order on one JsonConfig before the Moshi instance is
            // built.
            Moshi(JsonConfig().apply {
                add(SportIdHeadersInterceptor)
                add(Date::class.java, DateAdapter(9).nullSafe())
                add(CountryAdapter())
            })
        }
        24 -> {
            p1 as Scope
            p2 as LifecycleObserverList
            val moshi = p1.get<Moshi>(
                Qualifier("sport_id"),
                null
            )
            // Wraps the SportId request interceptor and authenticator into a new client that the
            // API builder uses.
            val clientBuilder = HttpClient().newBuilder()
            clientBuilder.interceptors.add(SportIdRequestInterceptor())
            clientBuilder.authenticator = SportIdAuthenticator()
            val apiBuilder = ApiBuilder(18)
            apiBuilder.client = HttpClient(clientBuilder)
            // The factory list is cast to ArrayList so that both factories built from the same
            // Moshi can be appended, kept in this order.
            val converterFactories = apiBuilder.converterFactories as ArrayList<Any?>
            converterFactories.add(EnvelopedFactory(moshi))
            converterFactories.add(EnvelopedFactory.create(moshi))
            // The base URL comes from SportIdEnvironment, so the built API targets that
            // environment.
            apiBuilder.baseUrl(SportIdEnvironment.baseUrl)
            apiBuilder.build()
        }
        25 -> {
            p1 as CharSequence
            p2 as Int
            // Indexing throws when p2 is outside 0 until the length.
            p1[p2]
        }
        else -> {
            p1 as ViewBindings
            p2 as Int
            // Same lookup on the binding's text.
            p1.text[p2]
        }
    }
}
