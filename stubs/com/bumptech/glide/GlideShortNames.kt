/*
 * Stand-in names: Glide (served, glide 4.16) under the short names app.dispatch6.ActionHolder (its
 * image-with-progress loader kind) calls: b_2.a = the Glide of a context, whose registry (c.a())
 * takes a URL loader factory in place of its own (j); b_2.c = the request manager of a context,
 * l_2 (n = clear a target, o = a request for the downloaded file, M = its data, J = into a target).
 */
package com.bumptech.glide

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.InputStream

object b_2 {
    @JvmStatic
    fun a(context: Context): GlideHandle = GlideHandle(Glide.get(context))

    @JvmStatic
    fun c(context: Context): l_2 = l_2(Glide.with(context))
}

class GlideHandle(@JvmField val glide: Glide) {
    @JvmField
    val c: RegistryHolder = RegistryHolder(glide)
}

class RegistryHolder(private val glide: Glide) {
    fun a(): RegistryHandle = RegistryHandle(glide.registry)
}

class RegistryHandle(private val registry: Registry) {
    /** The loader of URLs as streams replaced by [factory]. */
    fun j(factory: ModelLoaderFactory<GlideUrl, InputStream>) {
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}

open class l_2(@JvmField val manager: RequestManager) {
    fun n(target: Target<*>?) {
        manager.clear(target)
    }

    fun o(): FileRequest = FileRequest(manager.asFile())

    class FileRequest(@JvmField val request: RequestBuilder<File>) {
        fun M(data: Uri?): FileRequest = FileRequest(request.load(data))

        fun J(target: Target<File>, builder: FileRequest) {
            builder.request.into(target)
        }
    }
}
