/*
 * Adapts the generated bind(View) of the settings features binding to the one-argument Callback,
 * so a caller holding only a View gets the binding back.
 */
package app.settings2

import android.view.View

import callback.Callback

import nu.veldezo.event_core.databinding.FragmentSettingsFeaturesBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object FeaturesBindingFunction : FunctionReferenceImpl(
    1,
    FragmentSettingsFeaturesBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentSettingsFeaturesBinding;",
    0
), Callback {
    override fun invoke(p1: Any?): Any? = FragmentSettingsFeaturesBinding.bind(p1 as View)
}
