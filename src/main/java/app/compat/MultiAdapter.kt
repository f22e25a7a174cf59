/*
 * Reads and converts the values held in `target`, with behavior chosen by the constructor that set
 * `type` and `target`. Many methods cast `target` to one specific class, so a method only works on
 * an instance built around that class. Examples are `NestedScrollView` for scrolling, `Bundle` for
 * notification reads, `BufferPool` for `encode` and `CallableContainer` for the visitor methods.
 * The notification readers all go through `getString`, which resolves "gcm.n." keys.
 * `getJsonArray`, `getInteger` and the typed getters parse that text and log failures under the
 * key shortened by `stripNotificationPrefix`. The `CopyBuilder` setters return this unchanged, so
 * a chain of them always ends in `build` returning `target`.
 */
package app.compat

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EdgeEffect
import androidx.appcompat.view.menu.MenuBuilder
import androidx.camera.camera2.internal.X_2
import androidx.core.widget.NestedScrollView
import annotations.AnnotationSet
import audio.AudioApi29
import audio.AudioApi32
import audio.AudioRenderer
import audio.AudioSettings
import audio.DispatchTask
import checks.Results
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import core.ReflectionError
import declarations.ConstructorElement
import app.coroutine.CoroutineScope
import declarations.InvitationService
import declarations.LayoutNode
import declarations.ModuleElement
import declarations.NodeMeasureState
import declarations.PackageElement
import declarations.ParameterElement
import declarations.ParticipantDao2
import declarations.ProfileViewModel
import declarations.ReceiverElement
import declarations.ValueElement
import definitions.Definition
import descriptors.CopyBuilder
import descriptors.DeclarationOwner
import descriptors.DescriptorVisitor
import descriptors.FunctionElement
import descriptors.VisibilityLevel
import encoding.EncodeOptions
import encoding.Encoder
import events.EventLog
import introspection.ReflectionText
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.MissingFormatArgumentException
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.name.g_2
import kotlin.reflect.jvm.internal.impl.types.w_2
import loading.LoadOptions
import loading.LoadSource
import org.json.JSONArray
import org.json.JSONException
import pool.BufferPool
import reflect.CallableContainer
import reflect.FunctionRef
import reflect.MutablePropertyRef0
import reflect.MutablePropertyRef1
import reflect.MutablePropertyRef2
import reflect.PropertyRef0
import reflect.PropertyRef1
import reflect.PropertyRef2
import reflection.InstanceAllocator
import reflection.ObjectFactory
import registry.Registry
import scrolling.FlingTarget
import sqlite.DatabaseConfig
import sqlite.DatabaseHandle
import sqlite.DatabaseHelper
import storage.StoreHolder
import stubs.FunctionStub
import timing.Throttle
import longlist.ArrayUtils
import util.Logger

/**
 * Shared implementation whose role is selected by [type]; [target] holds the object it works on.
 */
class MultiAdapter : FlingTarget, CopyBuilder, Encoder, MenuBuilder.Callback, ObjectFactory, DescriptorVisitor {
    /**
     * Fixed at construction; `construct` branches on it, taking the `Class` path for 21 and the
     * `Constructor` path for every other value.
     */
    @JvmField
    val type: Int

    /**
     * Each method casts this to the class it needs, so calling a method whose cast does not match
     * throws `ClassCastException`. The (Int, Boolean) constructor leaves it null.
     */
    @JvmField
    var target: Any? = null

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Like the other `CopyBuilder` setters in this class, nothing is recorded; only `build` has an
     * effect.
     */
    override fun setHiddenForResolution(): CopyBuilder {
        return this
    }

    override fun setKind(kind: CallableMemberDescriptor.Kind): CopyBuilder {
        return this
    }

    /**
     * The package, receiver, scope, layout node, parameter, module, value and invitation-service
     * visits all produce null; only functions, constructors, getters, setters and properties map
     * to references.
     */
    override fun visitPackage(descriptor: PackageElement?, data: Unit?): Any? {
        return null
    }

    /**
     * Zero velocity returns false without touching the view. Otherwise any running fling is
     * stopped first, and the velocity is truncated toward zero before being passed to the view's
     * `e`, so 1234.9 becomes 1234.
     */
    override fun fling(velocity: Float): Boolean {
        if (velocity == 0.0F) {
            return false
        }
        stopFling()
        (target as NestedScrollView).e(velocity.toInt())
        return true
    }

    override fun setName(name: g_2): CopyBuilder {
        return this
    }

    /**
     * Negates the view's vertical scroll factor, so a factor of 64 is returned as -64.
     */
    override fun getScrollFactor(): Float {
        return -(target as NestedScrollView).getVerticalScrollFactorCompat()
    }

    /**
     * For type 21, `target` is a `Class` allocated by `InstanceAllocator`, and any exception is
     * wrapped in a `RuntimeException` naming the class. For other types, `target` is a
     * `Constructor` invoked with no arguments.
     */
    override fun construct(): Any? {
        return when (this.type) {
            21 -> {
                val cls = target as Class<*>
                try {
                    InstanceAllocator.INSTANCE.newInstance(cls)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + cls +
                                ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val constructor = target as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionText.describe(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // Unwraps the reflective wrapper, so the exception thrown inside the
                    // constructor itself becomes the cause.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionText.describe(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Calls `abortAnimation` on the view's `d`; `fling` relies on this before starting a new one.
     */
    override fun stopFling() {
        (target as NestedScrollView).d.abortAnimation()
    }

    override fun setSignatureChange(): CopyBuilder {
        return this
    }

    /**
     * Disabled events are dropped; only enabled ones record their index.
     */
    fun onEvent(index: Int, enabled: Boolean) {
        val log = target as EventLog
        if (enabled) {
            log.record(index)
        }
    }

    /**
     * `ensureOpen` and `open` run under the helper's lock, so no other code synchronizing on the
     * same helper can run between them. A null result from `open` yields null rather than a
     * handle.
     */
    fun openDatabase(): DatabaseHandle? {
        val holder = target as StoreHolder
        val helper = holder.helper as DatabaseHelper
        val database = synchronized(helper) {
            holder.ensureOpen(true)
            helper.open((holder.config as DatabaseConfig).name)
        }
        if (database != null) {
            return DatabaseHandle(database)
        }
        return null
    }

    /**
     * "1" and any case of "true" give true. A missing key gives null, and `parseBoolean(null)` is
     * false.
     */
    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * A missing or empty value returns null silently. A non-numeric value such as "12a" is logged
     * with the stripped key, so "gcm.n.x" is shown as "x", and also returns null.
     */
    fun getInteger(key: String): Int? {
        val value = getString(key)
        return if (!TextUtils.isEmpty(value)) {
            try {
                value!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key)
                            + "(" + value + ") into an int"
                )
                null
            }
        } else {
            null
        }
    }

    /**
     * Returns null for a missing, empty or malformed value; only the malformed case is logged.
     */
    fun getJsonArray(key: String): JSONArray? {
        val value = getString(key)
        var json: JSONArray? = null
        if (!TextUtils.isEmpty(value)) {
            try {
                json = JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key)
                            + ": " + value + ", falling back to default"
                )
            }
        }
        return json
    }

    /**
     * Expects exactly three entries: a color string, then two numbers. For example ["#FF0000",
     * 100, 200] gives [parsed color, 100, 200]. A wrong length, an unparseable color
     * (`Color.parseColor` throws `IllegalArgumentException`) or a parsed value of -16777216 is
     * logged and gives null. Missing or non-numeric numbers become 0 through `optInt`.
     */
    fun getLightSettings(): IntArray? {
        val lightSettings = getJsonArray("gcm.n.light_settings")
        if (lightSettings == null) {
            return null
        } else {
            val lightSettingsColor = IntArray(3)
            try {
                if (lightSettings.length() != 3) {
                    throw JSONException("lightSettings don't have all three fields")
                }
                val color = Color.parseColor(lightSettings.optString(0))
                if (color == -16777216) {
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                lightSettingsColor[0] = color
                lightSettingsColor[1] = lightSettings.optInt(1)
                lightSettingsColor[2] = lightSettings.optInt(2)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams", "LightSettings is invalid: "
                            + lightSettings + ". Skipping setting LightSettings"
                )
                return null
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "NotificationParams", "LightSettings is invalid: "
                            + lightSettings
                            + ". " + e.message + ". Skipping setting LightSettings"
                )
                return null
            }
            return lightSettingsColor
        }
    }

    /**
     * Reads key + "_loc_args". `optString` turns every element into text, so [3, "a"] becomes
     * ["3", "a"].
     */
    fun getLocalizedArgs(key: String): Array<out Any?>? {
        val openWindowExceptParentSetOptionalElementsParams = getJsonArray(key + "_loc_args")
        if (openWindowExceptParentSetOptionalElementsParams == null) {
            return null
        }
        val newSize = openWindowExceptParentSetOptionalElementsParams.length()
        val args = arrayOfNulls<String>(newSize)
        for (i in 0 until newSize) {
            args[i] = openWindowExceptParentSetOptionalElementsParams.optString(i)
        }
        return args
    }

    /**
     * Goes through `getString`, so the "gcm.notification." fallback applies to the "_loc_key"
     * entry as well.
     */
    fun getLocalizedKey(key: String): String? {
        return getString(key + "_loc_key")
    }

    fun getEventTime(): Long? {
        val string = getString("gcm.n.event_time")
        if (!TextUtils.isEmpty(string)) {
            try {
                return string!!.toLong()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time")
                            + "(" + string + ") into a long"
                )
                return null
            }
        }
        return null
    }

    /**
     * A literal value for the key wins. Otherwise the "_loc_key" entry names a string resource in
     * `packageName`. An id of 0 means no such resource and gives null. If "_loc_args" exists, it
     * fills the format; too few arguments throw `MissingFormatArgumentException`, which is logged
     * and gives null.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val string = getString(key)
        if (!TextUtils.isEmpty(string)) {
            return string
        }
        val resourceName = getLocalizedKey(key)
        if (TextUtils.isEmpty(resourceName)) {
            return null
        }
        val id = resources.getIdentifier(resourceName, "string", packageName)
        if (id == 0) {
            Log.w(
                "NotificationParams",
                stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
            )
            return null
        }
        val args = getLocalizedArgs(key)
        if (args == null) {
            val message = resources.getString(id)
            return message
        } else {
            return try {
                val message = resources.getString(id, *args)
                message
            } catch (e: MissingFormatArgumentException) {
                Log.w(
                    "NotificationParams",
                    "Missing format argument for " +
                            stripNotificationPrefix(key) + ": " + args.contentToString() + " Default value will be used.",
                    e
                )
                null
            }
        }
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key when only that one is present.
    fun getString(key: String): String? {
        val bundle = target as Bundle
        var notificationKey = key
        // The fallback is tried only when the exact key is absent. For example, a missing
        // "gcm.n.title" with "gcm.notification.title" present returns the latter's value. If
        // neither key exists, the original key is read and yields null.
        if (!bundle.containsKey(notificationKey) && notificationKey.startsWith("gcm.n.")) {
            val noGoogleTranslatedKey = if (!notificationKey.startsWith("gcm.n.")) {
                notificationKey
            } else {
                notificationKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(noGoogleTranslatedKey)) {
                notificationKey = noGoogleTranslatedKey
            }
        }
        return bundle.getString(notificationKey)
    }

    /**
     * At least two entries are required; zero or one is logged and gives null. [0, 200, 100]
     * becomes the longs 0, 200, 100. Non-numeric entries become 0 through `optLong`.
     */
    fun getVibrateTimings(): LongArray? {
        val vibrateTimings = getJsonArray("gcm.n.vibrate_timings")
        if (vibrateTimings == null) {
            return null
        } else {
            return try {
                if (vibrateTimings.length() <= 1) {
                    throw JSONException("vibrateTimings have invalid length")
                }
                val vibrateTimingsArrays = LongArray(vibrateTimings.length())
                for (i in vibrateTimingsArrays.indices) {
                    vibrateTimingsArrays[i] = vibrateTimings.optLong(i)
                }
                vibrateTimingsArrays
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams", "User defined vibrateTimings is invalid: "
                            + vibrateTimings + ". Skipping setting vibrateTimings."
                )
                return null
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams", "User defined vibrateTimings is invalid: "
                            + vibrateTimings + ". Skipping setting vibrateTimings."
                )
                return null
            }
        }
    }

    /**
     * The error is always logged, but a `DispatchTask` with code 6 is posted only when the
     * dispatcher has a handler; otherwise nothing is dispatched.
     */
    fun onAudioSinkError(e: Exception) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(DispatchTask(dispatcher, e, 6))
        }
    }

    // Keeps only the analytics entries and the sender.
    fun analyticsData(): Bundle {
        val source = target as Bundle
        // Removal happens on a copy, so the source bundle stays unchanged and its key set is not
        // modified while being iterated.
        val bundle = Bundle(source)
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    override fun setTypeParameters(list: List<*>?): CopyBuilder {
        return this
    }

    /**
     * The registry's result is handed to `Results.consume` rather than returned.
     */
    fun register(definition: Definition) {
        Results.consume((target as Registry).register(definition))
    }

    override fun visitReceiver(descriptor: ReceiverElement?, data: Unit?): Any? {
        return null
    }

    /**
     * Returns `target` as a `FunctionStub` regardless of any setter called before it.
     */
    override fun build(): FunctionElement {
        return target as FunctionStub
    }

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): CopyBuilder {
        return this
    }

    override fun visitScope(descriptor: CoroutineScope?, data: Unit?): Any? {
        return null
    }

    override fun visitLayoutNode(descriptor: LayoutNode?, data: Unit?): Any? {
        return null
    }

    override fun setModality(modality: Modality?): CopyBuilder {
        return this
    }

    override fun visitParameter(descriptor: ParameterElement?, data: Unit?): Any? {
        return null
    }

    override fun setDropOriginal(): CopyBuilder {
        return this
    }

    /**
     * Getters, setters and constructors all delegate here, so each of them yields a `FunctionRef`
     * as well.
     */
    override fun visitGetter(descriptor: ProfileViewModel, data: Unit?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun setReturnType(type: w_2): CopyBuilder {
        return this
    }

    /**
     * Copies the stream into the file through a 65536-byte buffer taken from the pool. It returns
     * true only when every chunk was written and the first close succeeded. An `IOException`
     * returns false and is logged only at debug level. The `finally` block closes the file again,
     * ignoring errors, and always returns the buffer to the pool.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = target as BufferPool
        val buffer = pool.acquire(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            pool.release(buffer)
        }
        return success
    }

    /**
     * Wraps the descriptor together with the `CallableContainer` in `target`.
     */
    override fun visitFunction(descriptor: FunctionElement, data: Unit?): Any? {
        return FunctionRef(target as CallableContainer, descriptor)
    }

    override fun setPreserveSource(): CopyBuilder {
        return this
    }

    override fun setSynthesized(): CopyBuilder {
        return this
    }

    /**
     * Choosing the already selected item with a reselect listener calls that listener and returns
     * true. Otherwise the result is true only when a selection listener exists and returned false;
     * with no listener, or one returning true, the result is false.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val view = target as BottomNavigationView
        if (view.reselectedListener != null && item.itemId == view.selectedItemId) {
            (view.reselectedListener as NavigationBarView.OnItemReselectedListener).onNavigationItemReselected(item)
            return true
        }
        val listener = view.selectedListener
        return listener != null && !listener.onNavigationItemSelected(item)
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}

    override fun setHiddenToOvercomeClash(): CopyBuilder {
        return this
    }

    override fun visitModule(descriptor: ModuleElement?, data: Unit?): Any? {
        return null
    }

    override fun visitValue(descriptor: ValueElement?, data: Unit?): Any? {
        return null
    }

    /**
     * Counts the dispatch and extension receivers (0 to 2) and picks the reference of that arity,
     * using the mutable variants for a var. For example, a var with only a dispatch receiver gives
     * `MutablePropertyRef1`.
     */
    override fun visitProperty(descriptor: ParticipantDao2, data: Unit?): Any? {
        val container = target as CallableContainer
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
                (if (descriptor.extensionReceiver != null) 1 else 0)
        if (descriptor.isVar) {
            if (receiverCount == 0) {
                return MutablePropertyRef0(container, descriptor)
            }
            if (receiverCount == 1) {
                return MutablePropertyRef1(container, descriptor)
            }
            if (receiverCount == 2) {
                return MutablePropertyRef2(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return PropertyRef0(container, descriptor)
            }
            if (receiverCount == 1) {
                return PropertyRef1(container, descriptor)
            }
            if (receiverCount == 2) {
                return PropertyRef2(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: $descriptor")
    }

    override fun setVisibility(visibility: VisibilityLevel): CopyBuilder {
        return this
    }

    override fun setOwner(owner: DeclarationOwner): CopyBuilder {
        return this
    }

    override fun setJustForTypeSubstitution(): CopyBuilder {
        return this
    }

    override fun visitInvitationService(descriptor: InvitationService?, data: Unit?): Any? {
        return null
    }

    override fun visitConstructor(descriptor: ConstructorElement, data: Unit?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun visitSetter(descriptor: NodeMeasureState, data: Unit?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun setReceiver(receiver: CoroutineScope?): CopyBuilder {
        return this
    }

    /**
     * Only the type is set; `target` stays null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Tagged 27 with the source as `target`.
     */
    constructor(source: LoadSource, options: LoadOptions) {
        this.type = 27
        this.target = source
    }

    /**
     * 12 creates a `Registry`, 13 creates `EventLog(13)`, and any other value creates
     * `Throttle(500L)`.
     */
    constructor(type: Int) {
        this.type = type
        target = when (type) {
            12 -> Registry()
            13 -> EventLog(13)
            else -> Throttle(500L)
        }
    }

    /**
     * Tagged 11 with the group's overlay as `target`.
     */
    constructor(group: ViewGroup) {
        this.type = 11
        target = group.overlay
    }

    /**
     * Tagged 18. Content type, flags and usage are always set. Capture policy is set only from Q
     * upward and spatialization behavior only from S_V2 upward, both checked against
     * `ArrayUtils.SDK_INT`.
     */
    constructor(settings: AudioSettings) {
        this.type = 18
        val builder = AudioAttributes.Builder().setContentType(settings.contentType).setFlags(settings.flags)
            .setUsage(settings.usage)
        val sdkLevel = ArrayUtils.SDK_INT
        if (sdkLevel >= Build.VERSION_CODES.Q) {
            AudioApi29.setAllowedCapturePolicy(builder, settings.allowedCapturePolicy)
        }
        if (sdkLevel >= Build.VERSION_CODES.S_V2) {
            AudioApi32.setSpatializationBehavior(builder, settings.spatializationBehavior)
        }
        target = builder.build()
    }

    /**
     * Tagged 3. A null bundle throws `NullPointerException` with the message "data". The bundle is
     * copied, so later changes to the caller's bundle do not affect reads.
     */
    constructor(bundle: Bundle?) {
        this.type = 3
        if (bundle == null) {
            throw NullPointerException("data")
        }
        target = Bundle(bundle)
    }

    /**
     * Tagged 0 with a new `EdgeEffect` as `target`.
     */
    constructor(context: Context) {
        this.type = 0
        target = EdgeEffect(context)
    }

    companion object {
        @JvmStatic
        fun getDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return EdgeEffectApi31.getDistance(effect)
            }
            return 0.0F
        }

        @JvmStatic
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") ||
                    "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectApi21.onPull(effect, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }
    }
}
