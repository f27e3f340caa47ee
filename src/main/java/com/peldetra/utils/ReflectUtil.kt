/*
 * Wraps Java reflection so that each step returns null instead of throwing. A class is resolved by
 * name, then its declared fields or methods are looked up, then read or invoked. Each name-taking
 * variant resolves the class through getClass and passes it to the matching C-suffixed method, so
 * a failure at any step reaches the caller as null. Every catch discards the exception, so a
 * caller cannot tell a missing member from an access error.
 */
package com.peldetra.utils

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

object ReflectUtil {
    fun getClass(className: String?): Class<*>? {
        var tmp: Any? = null

        try {
            // A null name skips the lookup and yields null. An unknown name throws
            // ClassNotFoundException, which is caught and also yields null.
            className?.let {
                tmp = Class.forName(className)
            }
        } catch (e: Exception) {
            //ignore
        }

        return if (tmp is Class<*>) tmp as Class<*> else null
    }

    fun getClassInstance(className: String?): Any? {
        var tmp: Any? = null

        try {
            // Needs an accessible no-argument constructor; otherwise the exception is caught and
            // null is returned.
            tmp = getClass(className)?.newInstance()
        } catch (e: Exception) {
            //ignore
        }

        return tmp
    }

    fun getObjectClass(className: String?) = getObjectClassC(getClass(className))
    fun getObjectClassC(clazz: Class<*>?): Any? {
        var tmp: Any? = null

        try {
            // Reads the static INSTANCE field that a Kotlin object declaration holds, passing null
            // as the receiver because the field is static.
            tmp = clazz?.getDeclaredField("INSTANCE")?.get(null)
        } catch (e: Exception) {
            //ignore
        }

        return tmp
    }

    fun getField(className: String?, fieldName: String?) = getFieldC(getClass(className), fieldName)
    fun getFieldC(clazz: Class<*>?, fieldName: String?): Field? {
        var field: Field? = null

        try {
            if (clazz != null && fieldName != null) {
                // Only fields declared on this exact class are found, not inherited ones. Access
                // checks are switched off so that private fields can be read.
                clazz.getDeclaredField(fieldName).let {
                    it.isAccessible = true
                    field = it
                }
            }
        } catch (e: Exception) {
            //ignore
        }

        return field
    }

    fun getFiledValue(field: Field?, obj: Any? = null): Any? {
        var result: Any? = null

        try {
            // A null receiver returns null without reading, so calling with the default obj cannot
            // read a static field.
            if (field != null && obj != null) {
                result = field.get(obj)
            }
        } catch (e: Exception) {
            //ignore
        }

        return result
    }

    fun getMethod(className: String?, methodName: String?, vararg parameterTypes: Class<*>) =
        getMethodC(getClass(className), methodName, *parameterTypes)

    fun getMethodC(clazz: Class<*>?, methodName: String?, vararg parameterTypes: Class<*>): Method? {
        var method: Method? = null

        try {
            if (methodName != null && clazz != null) {
                method = clazz.getDeclaredMethod(methodName, * parameterTypes)
            }
        } catch (e: Exception) {
            //ignore
        }

        return method
    }

    fun invokeMethod(method: Method?, obj: Any?, vararg args: Any): Any? {
        var result: Any? = null

        try {
            // A null method or receiver gives null, and so does a method returning void, so null
            // alone does not mean failure.
            if (method != null && obj != null) {
                result = method.invoke(obj, * args)
            }
        } catch (e: Exception) {
            //ignore
        }

        return result
    }

    fun getTypeClass(obj: Any): Class<*>? {
        var result: Any? = null

        try {
            (obj.javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.let {
                if (it.isNotEmpty()) {
                    result = it[0]
                }
            }
        } catch (e: Exception) {
            //ignore
        }

        return if (result is Class<*>) result as Class<*> else null
    }
}
