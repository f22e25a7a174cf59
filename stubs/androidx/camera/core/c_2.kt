/*
 * Short-named grab-bag of view helpers under a library-internal name. H = the
 * core-ktx doAfterTextChanged listener that hands the text on as a String. Other parts add the
 * members they call below.
 */
package androidx.camera.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

object c_2 {

    /** Calls [onChanged] with the new text after each edit of [view] (none when there is no view). */
    @JvmStatic
    fun H(view: TextView?, onChanged: (String) -> Any?) {
        view?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onChanged(s?.toString() ?: "")
            }
        })
    }

    /** The view-model factory of a Hilt fragment (hands on to com.bumptech.glide.c_2.w). */
    @JvmStatic
    fun w(fragment: androidx.fragment.app.Fragment, delegate: androidx.lifecycle.ViewModelProvider.Factory): androidx.lifecycle.ViewModelProvider.Factory =
        com.bumptech.glide.c_2.w(fragment, delegate)

    /** Q for a switch-class view action (ViewActionHandler): handed the laid-out view as its first argument. */
    @JvmStatic
    fun Q(view: android.view.View, action: (Any?, Any?, Any?) -> Any?) {
        Q(view) { v: android.view.View -> action(v, null, null) }
    }

    /** Runs [action] once [view] is laid out (core-ktx doOnLayout). */
    @JvmStatic
    fun Q(view: android.view.View, action: (android.view.View) -> Unit) {
        if (view.isLaidOut && !view.isLayoutRequested) {
            action(view)
        } else {
            view.addOnLayoutChangeListener(object : android.view.View.OnLayoutChangeListener {
                override fun onLayoutChange(v: android.view.View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    v.removeOnLayoutChangeListener(this)
                    action(v)
                }
            })
        }
    }

    /**
     * Shows [view] only while every one of [features] is enabled (and, when [visible] is false,
     * only if it is already showing); when all are enabled [onEnabled] gets the view.
     */
    @JvmStatic
    fun i(view: android.view.View, features: Array<nu.veldezo.event_core.global.Feature>, visible: Boolean, onEnabled: (Any?) -> Any?) {
        val containsAll = features.all { it.isEnabled() }
        view.visibility = if (!containsAll || !visible && view.visibility != android.view.View.VISIBLE) android.view.View.GONE else android.view.View.VISIBLE
        if (containsAll) {
            onEnabled.invoke(view)
        }
    }

    // The browser package that supports custom tabs, found once (app/util3/ListUtils.openUrlInCustomTab)
    @JvmField
    var b: String? = null

    // kotlin-reflect's function-type helpers on the stand-in type model (app/util3/ListUtils.writeTypeDescriptor):
    // E isSuspendFunctionType, z receiver type, v context receivers, A value parameter projections,
    // B return type, n createFunctionType.
    private fun functionFqName(type: kotlin.reflect.jvm.internal.impl.types.w_2): String =
        (type.J().a() as? descriptors.ClassDescriptor)?.let { descriptorutils.DescriptorNames.fqNameUnsafeOf(it) }.orEmpty()

    @JvmStatic
    fun E(type: kotlin.reflect.jvm.internal.impl.types.w_2): Boolean =
        functionFqName(type).startsWith("kotlin.coroutines.SuspendFunction")

    @JvmStatic
    fun z(type: kotlin.reflect.jvm.internal.impl.types.w_2): kotlin.reflect.jvm.internal.impl.types.w_2? = null

    @JvmStatic
    fun v(type: kotlin.reflect.jvm.internal.impl.types.w_2): List<kotlin.reflect.jvm.internal.impl.types.w_2> = emptyList()

    @JvmStatic
    fun A(type: kotlin.reflect.jvm.internal.impl.types.w_2): List<Any?> = type.w().dropLast(1)

    @JvmStatic
    fun B(type: kotlin.reflect.jvm.internal.impl.types.w_2): kotlin.reflect.jvm.internal.impl.types.w_2 =
        (type.w().last() as kotlin.reflect.jvm.internal.impl.types.M_2).b()

    @JvmStatic
    fun n(
        builtIns: Any?,
        annotations: Any?,
        receiverType: kotlin.reflect.jvm.internal.impl.types.w_2?,
        contextReceiverTypes: List<kotlin.reflect.jvm.internal.impl.types.w_2>,
        parameterTypes: List<Any?>,
        returnType: kotlin.reflect.jvm.internal.impl.types.w_2,
        suspendFunction: Boolean,
    ): kotlin.reflect.jvm.internal.impl.types.w_2 {
        val parameters = contextReceiverTypes + listOfNotNull(receiverType) + parameterTypes
        val arity = parameters.size
        val name = if (suspendFunction) "kotlin.coroutines.SuspendFunction$arity" else "kotlin.Function$arity"
        val arguments =
            (parameters + returnType).map {
                it as? kotlin.reflect.jvm.internal.impl.types.M_2
                    ?: kotlin.reflect.jvm.internal.impl.types.M_2(
                        kotlin.reflect.jvm.internal.impl.types.Variance.INVARIANT,
                        it as kotlin.reflect.jvm.internal.impl.types.w_2,
                    )
            }
        return kotlin.reflect.jvm.internal.impl.types.w_2(
            kotlin.reflect.jvm.internal.impl.types.J_2(builtins.DefaultBuiltIns.classOf(name)),
            arguments,
            false,
            annotations,
        )
    }
    /** A debug line in the log (CameraX's Logger.d). */
    @JvmStatic
    fun o(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    /** A warning line in the log (CameraX's Logger.w). */
    @JvmStatic
    fun r(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }

    /** A 24dp icon at [modifier] (app.timeline.ActionLambda kind 3), drawn with the served Image. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(modifier: androidx.compose.ui.Modifier, icon: androidx.compose.ui.graphics.vector.ImageVector, composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.Image(icon, null, modifier)
        }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed)
    }

    /**
     * The favourites ranking list at [modifier] (app/compare/ScreenContentLambda2 kind 0): one line
     * per entry in order, "place. name" (a participant's full name, any other entry as its text).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(modifier: androidx.compose.ui.Modifier, ranking: List<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(modifier) {
                ranking.forEachIndexed { index, entry ->
                    val participant = entry as? nu.veldezo.event_core.data.model.Participant
                    androidx.compose.material.Text("${index + 1}. ${participant?.getFullName() ?: entry.toString()}")
                }
            }
        }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * A Plus subscribe card at [modifier] (app/billing/ui/SubscribeContentLambda is its compiled
     * restart form): its [title], [subtitle], [message] and the [buttonText] of its way on, one under
     * the other; no file of this version draws more of it or says where its button leads.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun f(modifier: androidx.compose.ui.Modifier, raceId: Long, title: String, subtitle: String, message: String, buttonText: String, style: Int,
          composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(modifier) {
                listOf(title, subtitle, message, buttonText).forEach { androidx.compose.material.Text(it) }
            }
        }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
    }
}
