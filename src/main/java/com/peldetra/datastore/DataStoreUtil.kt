/*
 * Keeps a process-wide map from store name to DataStore<Preferences> and offers typed get, put and
 * remove calls for Int, String, Boolean, Long, Double, Float and string sets, plus clearing a
 * whole store. Every operation first resolves its store through getDataStore. That method picks
 * the default store for a null or empty name and creates a missing store on first use, from the
 * caller's Context or else from the application context saved on the first creation. Reads take
 * one snapshot of the data flow and fall back to the caller's default, while writes go through
 * edit. Each suspend operation has a Sync twin that wraps it in runBlocking, and when no store can
 * be resolved, reads return the default and writes do nothing.
 */
package com.peldetra.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object DataStoreUtil {
    /**
     * Set by the first createDataStore call and never replaced or cleared afterwards; getDataStore
     * uses it to create stores when a caller passes no Context.
     */
    private var applicationContext: Context? = null
        
    // 默认存储名称
    private var defaultStoreName: String? = null
    // 存储所有DataStore实例的映射
    private val dataStores = mutableMapOf<String, DataStore<Preferences>>()

    /**
     * 初始化默认的数据存储
     * 
     * @param context 应用上下文
     * @param defaultStoreName 默认存储名称
     */
    @Synchronized
    fun initDefaultStore(context: Context, defaultStoreName: String = "datastore_settings") {
        // Recording the name before creating the store makes later calls with a null or empty
        // storeName resolve to this store.
        this.defaultStoreName = defaultStoreName
        // The map entry for this name is written each time this runs, so calling it again for an
        // existing name replaces the stored instance.
        createDataStore(defaultStoreName, context)
    }

    /**
     * 创建DataStore实例
     * 
     * @param storeName DataStore文件名
     * @param context 上下文
     */
    @Synchronized
    private fun createDataStore(storeName: String, context: Context) {
        // preferencesDataStore only returns a property delegate for the file named storeName; the
        // DataStore instance is obtained by the getValue call below, with the application context
        // as receiver, and ::dataStores serves merely as the required KProperty argument.
        val property = preferencesDataStore(name = storeName)
        // 委托只需要一个属性引用
        dataStores[storeName] = property.getValue(context.applicationContext, ::dataStores)
        // 保留对第一个使用的context的应用上下文引用，以便在需要时使用
        if (applicationContext == null) {
            // Only the first Context seen is kept; stores created later with other contexts do not
            // change it.
            applicationContext = context.applicationContext
        }
    }
    
    /**
     * 获取或创建指定名称的DataStore实例
     * 
     * @param context 应用上下文
     * @param storeName DataStore文件名，为null或空则使用默认存储
     * @return DataStore实例
     */
    @Synchronized
    private fun getDataStore(context: Context?, storeName: String?): DataStore<Preferences>? {
        // Resolution order in both branches is: an existing map entry, then creation with the
        // caller's Context, then creation with the saved application context, else null. Example:
        // with nothing initialized, getString("k", context = ctx) finds no default entry, runs
        // initDefaultStore(ctx) with its default name "datastore_settings" and returns that new
        // store.
        return if (storeName.isNullOrEmpty()) {
            // 使用默认存储
            if (dataStores[defaultStoreName] != null) {
                // Entries are never removed from the map, so the hit found by the test above is
                // still present here.
                dataStores[defaultStoreName]
            } else if (context != null) {
                // 如果默认存储未初始化但提供了context，则初始化
                initDefaultStore(context)
                // initDefaultStore is called without a name, so the default store created on this
                // path is always "datastore_settings".
                dataStores[defaultStoreName]
            } else if (applicationContext != null) {
                // 如果之前有使用过的context，则使用它
                initDefaultStore(applicationContext!!)
                // applicationContext only ever goes from null to a value, so it is non-null after
                // the check above.
                dataStores[defaultStoreName]
            } else {
                // Reached only when no store has been created yet and the caller gave no Context;
                // every caller turns this null into its default value or a silent return.
                null
            }
        } else {
            // 使用指定名称的存储
            if (dataStores[storeName] != null) {
                dataStores[storeName]
            } else if (context != null) {
                // 如果存储未初始化但提供了context，则初始化
                createDataStore(storeName, context)
                // If this is the first store ever created, createDataStore also saves this
                // Context's application context for later fallbacks.
                dataStores[storeName]
            } else if (applicationContext != null) {
                // 如果之前有使用过的context，则使用它
                createDataStore(storeName, applicationContext!!)
                // A named store created here keeps using the application context saved from
                // whichever call came first.
                dataStores[storeName]
            } else {
                null
            }
        }
    }

    // 异步读写方法（suspend）
    suspend fun getInt(key: String, defaultValue: Int = 0, storeName: String? = null, context: Context? = null): Int {
        // With no resolvable store the default is returned without reading any file.
        val dataStore = getDataStore(context, storeName) ?: return defaultValue
        // first() takes the current snapshot and stops collecting, so the call returns once the
        // data is loaded instead of following later changes.
        val prefs = dataStore.data.first()
        // A missing key yields defaultValue, so with the defaults 0 comes back both for an absent
        // key and for a stored 0.
        return prefs[intPreferencesKey(key)] ?: defaultValue
    }
    
    /**
     * 获取Int值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun getIntSync(key: String, defaultValue: Int = 0, storeName: String? = null, context: Context? = null): Int {
        // runBlocking holds the calling thread until getInt finishes, including the first load of
        // the store file; called on the main thread this stalls the UI for that time.
        return runBlocking {
            getInt(key, defaultValue, storeName, context)
        }
    }
    
    suspend fun putInt(key: String, value: Int, storeName: String? = null, context: Context? = null) {
        // A write with no resolvable store returns without error, so the caller cannot tell that
        // nothing was saved.
        val dataStore = getDataStore(context, storeName) ?: return
        // edit applies the block as one read-modify-write transaction and suspends until the
        // change is written.
        dataStore.edit { prefs ->
            prefs[intPreferencesKey(key)] = value
        }
    }
    
    /**
     * 保存Int值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun putIntSync(key: String, value: Int, storeName: String? = null, context: Context? = null) {
        runBlocking {
            putInt(key, value, storeName, context)
        }
    }
    
    suspend fun removeInt(key: String, storeName: String? = null, context: Context? = null) {
        val dataStore = getDataStore(context, storeName) ?: return
        // Removing a key that is not present leaves the store unchanged.
        dataStore.edit { prefs ->
            prefs.remove(intPreferencesKey(key))
        }
    }
    
    /**
     * 删除Int值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun removeIntSync(key: String, storeName: String? = null, context: Context? = null) {
        runBlocking {
            removeInt(key, storeName, context)
        }
    }

    /**
     * defaultValue is nullable, so with the defaults an absent key reads as null, not as an empty
     * string.
     */
    suspend fun getString(key: String, defaultValue: String? = null, storeName: String? = null, context: Context? = null): String? {
        val dataStore = getDataStore(context, storeName) ?: return defaultValue
        val prefs = dataStore.data.first()
        return prefs[stringPreferencesKey(key)] ?: defaultValue
    }
    
    /**
     * 获取String值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun getStringSync(key: String, defaultValue: String? = null, storeName: String? = null, context: Context? = null): String? {
        return runBlocking {
            getString(key, defaultValue, storeName, context)
        }
    }
    
    suspend fun putString(key: String, value: String, storeName: String? = null, context: Context? = null) {
        // Same resolution as every write: the store is created on first use if a Context is
        // available, otherwise the value is dropped.
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs[stringPreferencesKey(key)] = value
        }
    }
    
    /**
     * 保存String值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun putStringSync(key: String, value: String, storeName: String? = null, context: Context? = null) {
        runBlocking {
            putString(key, value, storeName, context)
        }
    }
    
    suspend fun removeString(key: String, storeName: String? = null, context: Context? = null) {
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs.remove(stringPreferencesKey(key))
        }
    }
    
    /**
     * 删除String值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun removeStringSync(key: String, storeName: String? = null, context: Context? = null) {
        runBlocking {
            removeString(key, storeName, context)
        }
    }

    /**
     * false comes back for an absent key, for a stored false and when no store can be resolved, so
     * these cases cannot be told apart.
     */
    suspend fun getBoolean(key: String, defaultValue: Boolean = false, storeName: String? = null, context: Context? = null): Boolean {
        val dataStore = getDataStore(context, storeName) ?: return defaultValue
        val prefs = dataStore.data.first()
        return prefs[booleanPreferencesKey(key)] ?: defaultValue
    }
    
    /**
     * 获取Boolean值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun getBooleanSync(key: String, defaultValue: Boolean = false, storeName: String? = null, context: Context? = null): Boolean {
        return runBlocking {
            getBoolean(key, defaultValue, storeName, context)
        }
    }
    
    suspend fun putBoolean(key: String, value: Boolean, storeName: String? = null, context: Context? = null) {
        // Writes under booleanPreferencesKey, which is the key type getBoolean reads; the same
        // name written through another typed setter is a different entry in intent only, so keep
        // each name to one type.
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs[booleanPreferencesKey(key)] = value
        }
    }
    
    /**
     * 保存Boolean值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun putBooleanSync(key: String, value: Boolean, storeName: String? = null, context: Context? = null) {
        runBlocking {
            putBoolean(key, value, storeName, context)
        }
    }
    
    suspend fun removeBoolean(key: String, storeName: String? = null, context: Context? = null) {
        // Only the Boolean-typed key for this name is named in the removal; the edit transaction
        // keeps other keys intact.
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs.remove(booleanPreferencesKey(key))
        }
    }
    
    /**
     * 删除Boolean值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun removeBooleanSync(key: String, storeName: String? = null, context: Context? = null) {
        runBlocking {
            removeBoolean(key, storeName, context)
        }
    }

    /**
     * Reads a 64-bit value; passing a Long default keeps the ?: fallback in the same type as the
     * stored value.
     */
    suspend fun getLong(key: String, defaultValue: Long = 0L, storeName: String? = null, context: Context? = null): Long {
        val dataStore = getDataStore(context, storeName) ?: return defaultValue
        val prefs = dataStore.data.first()
        return prefs[longPreferencesKey(key)] ?: defaultValue
    }
    
    /**
     * 获取Long值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun getLongSync(key: String, defaultValue: Long = 0L, storeName: String? = null, context: Context? = null): Long {
        return runBlocking {
            getLong(key, defaultValue, storeName, context)
        }
    }
    
    /**
     * Values larger than Int.MAX_VALUE, for example 3_000_000_000L, belong here rather than in
     * putInt.
     */
    suspend fun putLong(key: String, value: Long, storeName: String? = null, context: Context? = null) {
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs[longPreferencesKey(key)] = value
        }
    }
    
    /**
     * 保存Long值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun putLongSync(key: String, value: Long, storeName: String? = null, context: Context? = null) {
        runBlocking {
            putLong(key, value, storeName, context)
        }
    }
    
    suspend fun removeLong(key: String, storeName: String? = null, context: Context? = null) {
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs.remove(longPreferencesKey(key))
        }
    }
    
    /**
     * 删除Long值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun removeLongSync(key: String, storeName: String? = null, context: Context? = null) {
        runBlocking {
            removeLong(key, storeName, context)
        }
    }

    /**
     * A missing key returns 0.0 by default, so a stored 0.0 and an absent key look the same.
     */
    suspend fun getDouble(key: String, defaultValue: Double = 0.0, storeName: String? = null, context: Context? = null): Double {
        val dataStore = getDataStore(context, storeName) ?: return defaultValue
        val prefs = dataStore.data.first()
        return prefs[doublePreferencesKey(key)] ?: defaultValue
    }
    
    /**
     * 获取Double值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun getDoubleSync(key: String, defaultValue: Double = 0.0, storeName: String? = null, context: Context? = null): Double {
        return runBlocking {
            getDouble(key, defaultValue, storeName, context)
        }
    }
    
    /**
     * Doubles are stored through doublePreferencesKey, separate from the Float accessors below.
     */
    suspend fun putDouble(key: String, value: Double, storeName: String? = null, context: Context? = null) {
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs[doublePreferencesKey(key)] = value
        }
    }
    
    /**
     * 保存Double值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun putDoubleSync(key: String, value: Double, storeName: String? = null, context: Context? = null) {
        runBlocking {
            putDouble(key, value, storeName, context)
        }
    }
    
    suspend fun removeDouble(key: String, storeName: String? = null, context: Context? = null) {
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs.remove(doublePreferencesKey(key))
        }
    }
    
    /**
     * 删除Double值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun removeDoubleSync(key: String, storeName: String? = null, context: Context? = null) {
        runBlocking {
            removeDouble(key, storeName, context)
        }
    }

    /**
     * Uses floatPreferencesKey; a value written with putDouble under the same name is not meant to
     * be read back through this method.
     */
    suspend fun getFloat(key: String, defaultValue: Float = 0f, storeName: String? = null, context: Context? = null): Float {
        val dataStore = getDataStore(context, storeName) ?: return defaultValue
        val prefs = dataStore.data.first()
        return prefs[floatPreferencesKey(key)] ?: defaultValue
    }
    
    /**
     * 获取Float值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun getFloatSync(key: String, defaultValue: Float = 0f, storeName: String? = null, context: Context? = null): Float {
        return runBlocking {
            getFloat(key, defaultValue, storeName, context)
        }
    }
    
    /**
     * The Float is stored as given, without widening to Double.
     */
    suspend fun putFloat(key: String, value: Float, storeName: String? = null, context: Context? = null) {
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs[floatPreferencesKey(key)] = value
        }
    }
    
    /**
     * 保存Float值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun putFloatSync(key: String, value: Float, storeName: String? = null, context: Context? = null) {
        runBlocking {
            putFloat(key, value, storeName, context)
        }
    }
    
    suspend fun removeFloat(key: String, storeName: String? = null, context: Context? = null) {
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs.remove(floatPreferencesKey(key))
        }
    }
    
    /**
     * 删除Float值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun removeFloatSync(key: String, storeName: String? = null, context: Context? = null) {
        runBlocking {
            removeFloat(key, storeName, context)
        }
    }

    /**
     * With the defaults an absent key gives null rather than an empty set, so callers that iterate
     * must handle null.
     */
    suspend fun getStringSet(key: String, defaultValue: Set<String>? = null, storeName: String? = null, context: Context? = null): Set<String>? {
        val dataStore = getDataStore(context, storeName) ?: return defaultValue
        val prefs = dataStore.data.first()
        return prefs[stringSetPreferencesKey(key)] ?: defaultValue
    }
    
    /**
     * 获取StringSet值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun getStringSetSync(key: String, defaultValue: Set<String>? = null, storeName: String? = null, context: Context? = null): Set<String>? {
        return runBlocking {
            getStringSet(key, defaultValue, storeName, context)
        }
    }
    
    /**
     * The stored set is replaced as a whole; adding one string means reading the set, adding to it
     * and writing the result back.
     */
    suspend fun putStringSet(key: String, value: Set<String>, storeName: String? = null, context: Context? = null) {
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs[stringSetPreferencesKey(key)] = value
        }
    }
    
    /**
     * 保存StringSet值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun putStringSetSync(key: String, value: Set<String>, storeName: String? = null, context: Context? = null) {
        runBlocking {
            putStringSet(key, value, storeName, context)
        }
    }
    
    /**
     * Removes the whole set under this name, not single strings inside it.
     */
    suspend fun removeStringSet(key: String, storeName: String? = null, context: Context? = null) {
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { prefs ->
            prefs.remove(stringSetPreferencesKey(key))
        }
    }
    
    /**
     * 删除StringSet值 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun removeStringSetSync(key: String, storeName: String? = null, context: Context? = null) {
        runBlocking {
            removeStringSet(key, storeName, context)
        }
    }
    
    /**
     * 清空指定名称的数据存储中的所有内容
     */
    suspend fun clearStore(storeName: String? = null, context: Context? = null) {
        // clear removes every key in the resolved store only; other named stores keep their
        // contents, and with a null or empty name it is the default store that gets emptied.
        val dataStore = getDataStore(context, storeName) ?: return
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }
    
    /**
     * 清空指定名称的数据存储中的所有内容 - 非suspend版本
     * 注意：此方法会阻塞当前线程，请谨慎使用
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun clearStoreSync(storeName: String? = null, context: Context? = null) {
        // Blocks the caller like the other Sync variants until the clearing edit has finished.
        runBlocking {
            clearStore(storeName, context)
        }
    }
}
