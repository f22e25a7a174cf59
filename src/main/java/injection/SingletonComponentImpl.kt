package injection

import app.billing.PlusPaymentManager
import config.ConfigBridge
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import json.JsonProvider
import kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2
import modules.AppModule
import monitoring.HttpTracingPlugin
import serialization.JsonMapper

/**
 * The application's component (Hilt's SingletonC), written by hand as no annotation processor runs
 * here. It holds one shared instance of each binding the application reads, created on first use,
 * and builds the retained component of each activity.
 */
class SingletonComponentImpl(@JvmField val appModule: AppModule) : EventApplicationInjector, ob.c_2 {

    @JvmField
    val moshiProvider: Provider<JsonMapper> = DoubleCheck.provider(Provider { JsonProvider.moshi })

    @JvmField
    val configBridgeProvider: Provider<ConfigBridge> = DoubleCheck.provider(Provider { ConfigBridge() })

    @JvmField
    val bugsnagOkHttpPluginProvider: Provider<HttpTracingPlugin> =
        DoubleCheck.provider(Provider { HttpTracingPlugin() })

    @JvmField
    val sessionManagerProvider: Provider<PlusPaymentManager> =
        DoubleCheck.provider(Provider { PlusPaymentManager(appModule.context) })

    override fun retainedComponent(holder: l_2): Any = ActivityRetainedComponentImpl(this, holder)
}
