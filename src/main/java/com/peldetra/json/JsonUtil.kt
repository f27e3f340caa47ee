package com.peldetra.json

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Json工具类
 */
object JsonUtil {

    /**
     * Shared with Retrofit's converter. Unknown fields are skipped, and a null or missing value
     * leaves a Kotlin parameter at its default.
     */
    private val mapper: ObjectMapper = ObjectMapper()
        .registerModule(
            KotlinModule.Builder()
                .enable(KotlinFeature.NullIsSameAsDefault)
                .build()
        )
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    fun getJsonMapper(): ObjectMapper = mapper

    fun <T> toBean(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            mapper.readValue(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> toBean(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            mapper.readValue(json, mapper.typeFactory.constructType(type))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> toBean(json: String?, type: JsonTypes<T>): T? = toBean<T>(json, type as Type)

    fun <T> toList(json: String?, clazz: Class<T>): List<T>? {
        if (json.isNullOrEmpty()) return null
        return try {
            mapper.readValue(json, mapper.typeFactory.constructCollectionType(List::class.java, clazz))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads json, or defaultJson when json is empty or can't be read.
     */
    fun <T> fromJson(json: String?, defaultJson: String, clazz: Class<T>): T? =
        toBean(json, clazz) ?: toBean(defaultJson, clazz)

    fun toJson(obj: Any?): String? {
        if (obj == null) return null
        return try {
            mapper.writeValueAsString(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 泛型类型, e.g. JsonType(List::class.java, Bean::class.java) for List<Bean>
     */
    open class JsonType(private val raw: Class<*>, private vararg val args: Type) : ParameterizedType {
        override fun getRawType(): Type = raw

        override fun getActualTypeArguments(): Array<out Type> = args

        override fun getOwnerType(): Type? = null

        override fun toString(): String = "${raw.name}<${args.joinToString { it.typeName }}>"
    }

    /**
     * JsonType that also names the type it stands for, so toBean can infer its result from it.
     */
    class JsonTypes<T>(raw: Class<*>, vararg args: Type) : JsonType(raw, *args)
}
