/*
 * Provides Hilt with singleton Retrofit and OkHttpClient instances, both taken from ApiUtil.
 */
package com.peldetra.network.di

import android.content.Context
import com.peldetra.network.ApiUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
object NetworkHiltModule {

    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context): Retrofit {
        // Both providers call init before reading ApiUtil, so neither relies on the other having
        // been resolved first.
        ApiUtil.init(context)
        return ApiUtil.getRetrofit()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient {
        ApiUtil.init(context)
        return ApiUtil.getOkHttpClient()
    }

}
