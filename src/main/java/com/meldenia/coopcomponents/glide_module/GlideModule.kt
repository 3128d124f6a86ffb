package com.meldenia.coopcomponents.glide_module

import android.content.Context
import app.api.ApiServiceBuilder
import app.glide.module.a_2
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import s8.h_2
import java.io.InputStream

class GlideModule : a_2() {
    override fun a(context: Context, glide: Glide, registry: Registry) {
        // Image loads from h_2 to InputStream go through OkHttp built by
        // ApiServiceBuilder.okHttpClient().
        registry.r(h_2::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(ApiServiceBuilder.okHttpClient()))
    }
}
