/*
 * Builds up one navigation request. A RouterInfo carries the path and group it inherits from
 * RouterMeta, plus a Uri, an extras Bundle, an action, Intent-style flags, an options Bundle and
 * two animation ids. Callers chain with* calls, each of which writes one field or one Bundle entry
 * and returns the same object. The chain ends with one of the navigation overloads, which hands
 * this object to Router.navigation together with the context, request code or launcher. Entries
 * written before a later with(bundle) call are lost, because that call swaps the whole extras
 * Bundle.
 */
package com.peldetra.router.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Nullable
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import java.io.Serializable

/**
 * 路由信息荷载器
 */
class RouterInfo(path: String? = null, group: String? = null, uri: Uri? = null, bundle: Bundle? = null) :
    RouterMeta() {

    /**
     * action 意图
     */
    private var action: String? = null

    /**
     * Flags 意图
     */
    private var flags = 0

    /**
     * 由ActivityOptionsCompat转出的Bundle
     */
    private var optionsBundle: Bundle? = null

    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this null is assigned
     * before init calls setUri and the constructor's uri survives. If init were moved above this
     * line, it would be reset to null.
     */
    private var uri: Uri? = null

    fun getUri(): Uri? {
        return uri
    }

    /**
     * 载荷Bundle
     */
    private var extrasBundle: Bundle

    /**
     * Never null, because init falls back to an empty Bundle and with(bundle) ignores null.
     */
    fun getExtrasBundle(): Bundle {
        return extrasBundle
    }

    /**
     * Zero unless withFlags or addFlags has run.
     */
    fun getFlags(): Int {
        return flags
    }

    fun getAction(): String? {
        return action
    }

    fun getOptionsBundle(): Bundle? {
        return optionsBundle
    }

    fun getEnterAnim(): Int {
        return enterAnim
    }

    fun getExitAnim(): Int {
        return exitAnim
    }

    /**
     * Activity动画
     */
    private var enterAnim = -1
    /**
     * Both start at -1 and change only together, through withAnim.
     */
    private var exitAnim = -1

    /**
     * extrasBundle has no initializer, so it must be assigned here. A bundle supplied by the
     * caller is used as is, not copied, so later with* calls also show up in the caller's Bundle.
     * setPath and setGroup return RouterMeta, so they are called as separate statements.
     */
    init {
        setPath(path)
        setGroup(group)
        setUri(uri)
        extrasBundle = bundle ?: Bundle()
    }

    /**
     * Returns RouterInfo, unlike the inherited setPath and setGroup, which return RouterMeta.
     * Chaining after setUri therefore keeps the with* methods available.
     */
    fun setUri(uri: Uri?): RouterInfo {
        this.uri = uri
        return this
    }

    /**
     * Hands this request to Router.navigation with only a context, which may be null.
     */
    fun navigation(context: Context? = null) {
        Router.navigation(routerInfo = this, context = context)
    }

    /**
     * Passes the Activity and requestCode through to Router.navigation.
     */
    fun navigation(mContext: Activity?, requestCode: Int) {
        Router.navigation(routerInfo = this, context = mContext, requestCode = requestCode)
    }

    fun navigation(mContext: FragmentActivity?, launcher: ActivityResultLauncher<Intent>) {
        // Passes -1 as requestCode and supplies the launcher instead.
        Router.navigation(routerInfo = this, context = mContext, requestCode = -1, launcher = launcher)
    }

    fun with(bundle: Bundle?): RouterInfo {
        // A null argument keeps the current extras. A non-null one replaces them entirely and
        // drops every entry added earlier: withInt("a", 1).with(b) leaves no "a" unless b has one.
        if (bundle != null) {
            this.extrasBundle = bundle
        }
        return this
    }

    fun withFlags(flag: Int): RouterInfo {
        // Overwrites any earlier flags, whereas addFlags merges them.
        this.flags = flag
        return this
    }

    fun addFlags(flags: Int): RouterInfo {
        // Bitwise OR keeps earlier bits: flags 1 followed by addFlags(4) gives 5, and adding 4
        // again still gives 5.
        this.flags = this.flags or flags
        return this
    }

    fun withString(
        @Nullable key:
        String?, @Nullable
        value: String?
    ): RouterInfo {
        // Like every with* writer, this puts into the current extrasBundle, so a repeated key
        // replaces the earlier value, even one of another type.
        extrasBundle.putString(key, value)
        return this
    }

    fun withBoolean(
        @Nullable key:
        String?, value: Boolean
    ): RouterInfo {
        extrasBundle.putBoolean(key, value)
        return this
    }

    fun withShort(
        @Nullable
        key: String?, value: Short
    ): RouterInfo {
        extrasBundle.putShort(key, value)
        return this

    }

    fun withInt(
        @Nullable
        key: String?, value: Int
    ): RouterInfo {
        extrasBundle.putInt(key, value)
        return this
    }

    fun withLong(
        @Nullable
        key: String?, value: Long
    ): RouterInfo {
        extrasBundle.putLong(key, value)
        return this
    }

    fun withDouble(
        @Nullable
        key: String?, value: Double
    ): RouterInfo {
        extrasBundle.putDouble(key, value)
        return this
    }

    fun withByte(
        @Nullable
        key: String?, value: Byte
    ): RouterInfo {
        extrasBundle.putByte(key, value)
        return this
    }

    fun withChar(
        @Nullable
        key: String?, value: Char
    ): RouterInfo {
        extrasBundle.putChar(key, value)
        return this
    }

    fun withFloat(
        @Nullable
        key: String?, value: Float
    ): RouterInfo {
        extrasBundle.putFloat(key, value)
        return this
    }

    fun withCharSequence(
        @Nullable
        key: String?, @Nullable
        value: CharSequence?
    ): RouterInfo {
        extrasBundle.putCharSequence(key, value)
        return this
    }

    fun withParcelable(
        @Nullable
        key: String?, @Nullable
        value: Parcelable?
    ): RouterInfo {
        extrasBundle.putParcelable(key, value)
        return this
    }

    fun withParcelableArray(
        @Nullable
        key: String?, @Nullable
        value: Array<Parcelable?>?
    ): RouterInfo {
        extrasBundle.putParcelableArray(key, value)
        return this
    }

    fun withParcelableArrayList(
        @Nullable
        key: String?, @Nullable
        value: ArrayList<out Parcelable?>?
    ): RouterInfo {
        extrasBundle.putParcelableArrayList(key, value)
        return this
    }

    fun withSparseParcelableArray(
        @Nullable
        key: String?, @Nullable
        value: SparseArray<out Parcelable?>?
    ): RouterInfo {
        extrasBundle.putSparseParcelableArray(key, value)
        return this
    }

    fun withIntegerArrayList(
        @Nullable
        key: String?, @Nullable
        value: ArrayList<Int?>?
    ): RouterInfo {
        extrasBundle.putIntegerArrayList(key, value)
        return this
    }

    fun withStringArrayList(
        @Nullable
        key: String?, @Nullable
        value: ArrayList<String?>?
    ): RouterInfo {
        extrasBundle.putStringArrayList(key, value)
        return this
    }

    fun withCharSequenceArrayList(
        @Nullable
        key: String?, @Nullable
        value: ArrayList<CharSequence?>?
    ): RouterInfo {
        extrasBundle.putCharSequenceArrayList(key, value)
        return this
    }

    fun withSerializable(
        @Nullable
        key: String?, @Nullable
        value: Serializable?
    ): RouterInfo {
        extrasBundle.putSerializable(key, value)
        return this
    }

    fun withByteArray(
        @Nullable
        key: String?, @Nullable
        value: ByteArray?
    ): RouterInfo {
        extrasBundle.putByteArray(key, value)
        return this
    }

    fun withShortArray(
        @Nullable
        key: String?, @Nullable
        value: ShortArray?
    ): RouterInfo {
        extrasBundle.putShortArray(key, value)
        return this
    }

    fun withLongArray(
        @Nullable
        key: String?, @Nullable
        value: LongArray?
    ): RouterInfo {
        extrasBundle.putLongArray(key, value)
        return this
    }

    fun withCharArray(
        @Nullable
        key: String?, @Nullable
        value: CharArray?
    ): RouterInfo {
        extrasBundle.putCharArray(key, value)
        return this
    }

    fun withFloatArray(
        @Nullable
        key: String?, @Nullable
        value: FloatArray?
    ): RouterInfo {
        extrasBundle.putFloatArray(key, value)
        return this
    }


    fun withCharSequenceArray(
        @Nullable
        key: String?, @Nullable
        value: Array<CharSequence?>?
    ): RouterInfo {
        extrasBundle.putCharSequenceArray(key, value)
        return this
    }

    fun withBundle(
        @Nullable
        key: String?, @Nullable
        value: Bundle?
    ): RouterInfo {
        // Nests value as a single entry under key, unlike with(bundle), which replaces the whole
        // extras Bundle.
        extrasBundle.putBundle(key, value)
        return this
    }

    fun withAction(action: String?): RouterInfo {
        // Passing null clears an action set earlier.
        this.action = action
        return this
    }

    fun withActivityOptionsCompat(compat: ActivityOptionsCompat?): RouterInfo {
        // A null compat is ignored, so an earlier options Bundle stays. Only the Bundle form of
        // the compat is kept, not the compat itself.
        if (compat != null) {
            optionsBundle = compat.toBundle()
        }
        return this
    }

    fun withAnim(enterAnim: Int, exitAnim: Int): RouterInfo {
        this.enterAnim = enterAnim
        this.exitAnim = exitAnim
        return this
    }

    override fun toString(): String {
        // Lists only the fields declared here; type, targetClass, path and group from RouterMeta
        // are left out.
        return "RouterInfo(uri=$uri, extrasBundle=$extrasBundle, flags=$flags, action=$action, optionsBundle=$optionsBundle, enterAnim=$enterAnim, exitAnim=$exitAnim)"
    }


}
