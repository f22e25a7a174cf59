/*
 * Acts as a one-argument callback whose behaviour is fixed by the type code given at construction,
 * and which works from the stored context. Codes 0 and 1 cast the argument to a KoinModule and
 * register a singleton Context definition backed by a ContextProvider. Code 0 also registers the
 * same factory under Application. Code 2 returns a MeasurementRepository built from the platform
 * MeasurementManager. Any other code sets two fields on the object read from d0.d_2.g and returns
 * that object.
 */
package app.inject

import android.adservices.measurement.MeasurementManager
import android.app.Application
import android.content.Context
import androidx.camera.core.CameraX
import dsl.DslHelper
import factory.BeanFactory
import measurement.MeasurementRepository
import modules.KoinModule
import org.koin.core.definition.Kind
import qualifiers.Qualifiers

class AppModule(private val context: Context, private val type: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (type) {
            // Single Context definition, also bound as Application
            0 -> {
                val module = arg as KoinModule
                val provider = ContextProvider(context, 0)
                val primaryType = Context::class
                val scopeQualifier = Qualifiers.c
                val definition = Ij.b_2(scopeQualifier, primaryType, null, provider, Kind.Singleton)
                val key = DslHelper.A(primaryType, null, scopeQualifier)
                val factory = BeanFactory(definition)
                module.a(key, factory, false)
                // The factory object created above is registered a second time under the
                // Application key, so both keys resolve to one definition.
                val secondaryType = Application::class
                definition.f = definition.f + secondaryType
                module.a(DslHelper.A(secondaryType, null, scopeQualifier), factory, true)
                Unit
            }

            // Single Context definition
            1 -> {
                val module = arg as KoinModule
                val provider = ContextProvider(context, 1)
                val primaryType = Context::class
                val scopeQualifier = Qualifiers.c
                val definition = Ij.b_2(scopeQualifier, primaryType, null, provider, Kind.Singleton)
                module.a(DslHelper.A(primaryType, null, scopeQualifier), BeanFactory(definition), false)
                Unit
            }

            2 -> {
                // The argument is only cast, and a non-Context throws ClassCastException; the
                // repository is built from the stored context.
                arg as Context
                MeasurementRepository(MeasurementManager.get(context))
            }

            else -> {
                val cameraX = arg as CameraX
                val provider = d0.d_2.g
                provider.d = cameraX
                provider.e = S7.e_2.l(context)
                provider
            }
        }
    }
}
