/*
 * Hands Glide's component registry one entry that pairs the ImageKey model class and the
 * InputStream data class with a MapController built from 0.
 */
package com.garnoro.close.ui.library

import app.glide.BaseAppGlideModule
import app.image.ImageKey
import app.ui.MapController
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.io.InputStream

class CloseAppGlideModule : BaseAppGlideModule()
{
    public override fun registerComponents(context: Context, glide: Glide, registry: Registry)
    {
        registry.a(ImageKey::class.java, InputStream::class.java, MapController(0))
    }
}
