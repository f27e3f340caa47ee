/*
 * Wraps Glide: view extensions load a url into an ImageView with optional placeholder, empty and
 * error drawables, or bypass memory and disk cache, while loadBitMap delivers a decoded bitmap to
 * a callback. It also reports and clears Glide's disk cache. loadUrl only adds null-safety on the
 * view before delegating to load. View requests go through GlideApp; loadBitMap uses plain Glide
 * with the given context.
 */
package com.peldetra.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.peldetra.imageloader.config.GlideApp
import java.io.File

/**
 * Description: 图片加载框架
 */
object ImageLoader {

    /**
     * 加载图片
     */
    fun ImageView?.loadUrl(
        url: String?,
        @DrawableRes placeholderResId: Int? = null,
        @DrawableRes emptyResId: Int? = null,
        @DrawableRes errorResId: Int? = null
    ) {
        this?.load(url, placeholderResId, emptyResId, errorResId)
    }


    fun ImageView.load(
        url: String?,
        @DrawableRes placeholderResId: Int? = null,
        @DrawableRes emptyResId: Int? = null,
        @DrawableRes errorResId: Int? = null
    ) {
        // The empty drawable is used only when emptyResId is given; with a null or empty url and
        // no emptyResId, the url is still handed to Glide.
        if (url.isNullOrEmpty() && emptyResId != null) {
            setImageResource(emptyResId)
            return
        }
        var builder = GlideApp.with(this).load(url)
        if (placeholderResId != null) {
            builder = builder.placeholder(placeholderResId)
        }
        if (errorResId != null) {
            builder = builder.error(errorResId)
        }
        // into binds the request to this view, replacing any earlier request on it.
        builder.into(this)
    }

    /**
     * 加载图片，不使用缓存
     */
    fun ImageView.loadNoCache(
        url: String?,
        @DrawableRes placeholderResId: Int? = null
    ) {
        // Neither cache is read or written, so every call fetches and decodes the url again.
        var builder = GlideApp.with(this)
            .load(url)
            .skipMemoryCache(true) //不缓存到内存
            .diskCacheStrategy(DiskCacheStrategy.NONE) //不缓存到SD卡
        if (placeholderResId != null) {
            builder = builder.placeholder(placeholderResId)
        }
        builder.into(this)
    }

    /**
     * 获取Glide造成的缓存大小 返回值：M
     */
    fun getDiskCacheSize(context: Context): Long {
        // Integer division truncates: 1,572,864 bytes (1.5 MB) gives 1.
        return getDirSizeF(GlideApp.getPhotoCacheDir(context)) / 1024 / 1024
    }

    /**
     * 清除缓存
     */
    fun clearDiskCache(context: Context) {
        GlideApp.get(context).clearDiskCache()
    }

    /**
     * Recursively sums file lengths; a null, missing or non-directory path, or a listing that
     * returns null, counts as 0.
     */
    private fun getDirSizeF(dir: File?): Long {
        var dirSize = 0L
        if (dir?.isDirectory == true) {
            dir.listFiles()?.forEach {
                dirSize += if (it.isDirectory) {
                    getDirSizeF(it)
                } else {
                    it.length()
                }
            }
        }
        return dirSize
    }

    fun loadBitMap(
        context: Context,
        url: String?,
        width: Int?,
        height: Int?,
        callback: (Bitmap?) -> Unit
    ) {
        var mRequestBuilder = Glide.with(context).asBitmap().load(url)
        // Resizes only when both sizes are positive; otherwise the CustomTarget's default original
        // size applies.
        if (width != null && height != null && width > 0 && height > 0) {
            mRequestBuilder = mRequestBuilder.override(width, height)
        }
        mRequestBuilder.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                callback(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit

            // Failure is reported as null rather than an error drawable.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }
        })
    }
}
