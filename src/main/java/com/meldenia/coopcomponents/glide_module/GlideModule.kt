/*
 * Registers the app's Glide module so that network images load through the same OkHttp client
 * factory the API layer uses.
 */
package com.meldenia.coopcomponents.glide_module

import android.content.Context
import app.api.ApiServiceBuilder
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream

class GlideModule : AppGlideModule() {
    /**
     * Glide calls this while it builds its singleton; replace drops the default loader for this
     * model and data pair instead of adding a second one beside it.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Image loads from GlideUrl to InputStream go through OkHttp built by
        // ApiServiceBuilder.createOkHttpClient().
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(ApiServiceBuilder.createOkHttpClient()))
    }
}
