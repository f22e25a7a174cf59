// Short-named stand-in for Koin's view-model lookup of an activity
// (org.koin.androidx.viewmodel getViewModel), as app/di/factories/LambdaProvider.kt calls it: the
// owner producer gives the store (and the saved-state owner), the activity's Koin scope builds the
// view model. s1_2.o (the fragment form) hands on to [resolve].
package com.google.android.gms.internal.measurement

import android.content.ComponentCallbacks
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import viewmodel.ViewModelOwner
import kotlin.reflect.KClass

object q1_2 {
    @JvmStatic
    fun <T : ViewModel> j(owner: Any, clazz: KClass<T>, ownerProducer: () -> Any?): T =
        resolve(owner as ComponentCallbacks, ownerProducer(), clazz)

    /**
     * The view model of [clazz] in the store of [storeOwner] (the scope owner's own store when the
     * producer gave none), created by [scopeOwner]'s Koin scope with the saved-state owner's extras.
     */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> resolve(scopeOwner: ComponentCallbacks, storeOwner: Any?, clazz: KClass<T>): T {
        val store = (storeOwner as? ViewModelStoreOwner) ?: scopeOwner as ViewModelStoreOwner
        val stateOwner = (store as? ViewModelOwner)?.stateRegistry ?: store
        val extras = (stateOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: (scopeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        return resolveViewModel(clazz, store.viewModelStore, null, extras, null, scopeOwner.getKoinScope(), null)
    }

    /** Fetches [url]'s bytes on a worker thread (the viewer calls from its click handler); null when it fails. */
    private fun fetchImage(url: String): ByteArray? {
        var bytes: ByteArray? = null
        val worker = Thread {
            bytes = runCatching { java.net.URL(url).openStream().use { it.readBytes() } }.getOrNull()
        }
        worker.start()
        worker.join()
        return bytes
    }

    /** Saves the image at [url] to the device's pictures (MediaStore); its uri, or null when it could not be saved. */
    @JvmStatic
    fun d(context: android.content.Context, url: String): android.net.Uri? {
        val bytes = fetchImage(url) ?: return null
        val values = android.content.ContentValues().apply {
            put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "close_" + System.currentTimeMillis() + ".jpg")
            put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return runCatching { resolver.openOutputStream(uri)?.use { it.write(bytes) }; uri }.getOrNull()
    }

    /** Writes the image at [url] to a shared cache file (named [name], or after the time) for a share sheet; its file-provider uri, or null. */
    @JvmStatic
    fun e(context: android.content.Context, url: String, name: String?): android.net.Uri? {
        val bytes = fetchImage(url) ?: return null
        val dir = java.io.File(context.cacheDir, "Close Shared").apply { mkdirs() }
        val file = java.io.File(dir, (name ?: ("close_" + System.currentTimeMillis())) + ".jpg")
        return runCatching {
            file.writeBytes(bytes)
            androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }.getOrNull()
    }

    /**
     * The weather alert sheet's row (app/weather2/WeatherForecastItems, type 0): app.weather2's
     * WeatherAlertItem in [composer]'s composition.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(
        alertText: String, severity: String, areas: String, issuedTime: String, expireTime: String, onClick: () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            app.weather2.WeatherAlertItem(alertText, severity, areas, issuedTime, expireTime, onClick)
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
