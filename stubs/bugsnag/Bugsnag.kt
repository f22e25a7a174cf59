/*
 * Stand-in for the crash reporter (Bugsnag), which is not on the class path: the readable facade
 * (Bugsnag, BreadcrumbType, OnErrorCallback) and the short-named classes the app start uses
 * (l_2 = the Bugsnag entry point, p_2 = Client, s_2 = its config internals, r1_2/s1_2 = user and
 * user state). Nothing is sent anywhere: notified errors, breadcrumbs and metadata are kept in
 * memory so that a run or a test can read them.
 */
package com.bugsnag.android

import android.content.Context
import android.os.Bundle

enum class BreadcrumbType { ERROR, LOG, MANUAL, NAVIGATION, PROCESS, REQUEST, STATE, USER }

fun interface OnErrorCallback {
    fun onError(event: Any?): Boolean
}

/** A plugin the client loads when it starts (the HTTP tracing plugin is one). */
interface Plugin {
    fun load(client: p_2) {}
    fun unload() {}
}

class Breadcrumb(val message: String, val metadata: Map<String, Any?>, val type: BreadcrumbType)

/** Log of the reporter's own warnings. */
class ReporterLogger {
    val warnings = mutableListOf<String>()
    fun g(message: String) { warnings.add(message) }
}

/** Metadata store: sections of key/value maps. */
class MetadataStore {
    val a: MutableMap<String, Any?> = LinkedHashMap()
}

class MetadataState {
    @JvmField val a = MetadataStore()

    /** Clears a key of a section, or the whole section when the key is null. */
    fun a(section: String, key: String?) {
        if (key == null) a.a.remove(section) else (a.a[section] as? MutableMap<*, *>)?.remove(key)
    }
}

/** The user the reports are tied to. */
class r1_2(val id: String?, val email: String?, val name: String?)

/** Holds the current user; a() tells observers the user changed. */
class s1_2 {
    @JvmField var a: r1_2? = null
    @JvmField var changes = 0
    fun a() { changes++ }
}

/** Enabled error types; b = NDK crashes. */
class ErrorTypes {
    @JvmField var a = true
    @JvmField var b = true
    @JvmField var c = true
}

/** Config internals. */
class s_2 {
    @JvmField var D: Set<String> = emptySet()
    @JvmField val o = ErrorTypes()
    @JvmField val G: MutableSet<Plugin> = LinkedHashSet()
    @JvmField var h: String? = null
    @JvmField var apiKey: String? = null
}

/** Configuration read from the manifest's meta-data. */
class Configuration(apiKey: String?) {
    val impl = s_2().also { it.apiKey = apiKey }
    val nullValues = mutableListOf<String>()
    fun logNullValue(name: String) { nullValues.add(name) }
}

/** The client. */
class p_2(val context: Context, val config: Configuration) {
    @JvmField val q = ReporterLogger()
    @JvmField val b = MetadataState()
    @JvmField val g: java.util.concurrent.atomic.AtomicReference<s1_2> =
        java.util.concurrent.atomic.AtomicReference(s1_2())
    val errors = mutableListOf<Throwable>()
    val breadcrumbs = mutableListOf<Breadcrumb>()

    init {
        (config.impl.G).forEach { it.load(this) }
    }

    /** Adds a metadata section. */
    fun a(section: String, values: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        val existing = b.a.a.getOrPut(section) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
        existing.putAll(values)
    }

    fun notify(throwable: Throwable, onError: OnErrorCallback?) {
        if (onError == null || onError.onError(throwable)) errors.add(throwable)
    }

    fun leaveBreadcrumb(message: String, metadata: Map<String, Any?>, type: BreadcrumbType) {
        breadcrumbs.add(Breadcrumb(message, metadata, type))
    }
}

/** The Bugsnag entry point: start lock, started client, manifest config, null-element check. */
object l_2 {
    @JvmField val a = Any()
    @JvmField var b: p_2? = null

    /** The started client; fails like the real one when start was never called. */
    @JvmStatic fun e(): p_2 = b ?: throw IllegalStateException(
        "You must call Bugsnag.start before any other Bugsnag methods"
    )

    /** Reads the configuration from the manifest meta-data (key com.bugsnag.android.API_KEY). */
    @JvmStatic fun i(metaData: Bundle?): Configuration =
        Configuration(metaData?.getString("com.bugsnag.android.API_KEY"))

    /** True when the collection is null or holds a null element. */
    @JvmStatic fun b(values: Collection<*>?): Boolean = values == null || values.any { it == null }
}

/** Readable facade over the same client. */
object Bugsnag {
    @JvmStatic fun getClient(): p_2 = l_2.e()
    @JvmStatic fun leaveBreadcrumb(message: String) =
        getClient().leaveBreadcrumb(message, emptyMap(), BreadcrumbType.MANUAL)
    /** Drops a metadata section from later reports (the stand-in keeps none). */
    @JvmStatic fun clearMetadata(section: String) {}
}
