/*
 * Holds the routing entry for one destination: a RouterType, the target class, the path and the
 * group name. The no-arg constructor leaves type as ACTIVITY and the rest null. The four-argument
 * constructor and build fill all of them in one step. The setters change them afterwards, each
 * returning this for chaining.
 */
package com.peldetra.router.core

/**
 * 路由信息映射
 */
open class RouterMeta() {

    /**
     * 路由类型
     */
    private var type: RouterType = RouterType.ACTIVITY

    /**
     * 目标类
     */
    private var targetClass: Class<*>? = null

    /**
     * 路由地址
     */
    private var path: String? = null

    /**
     * 路由所属组名称
     */
    private var group: String? = null

    constructor(
        targetClass: Class<*>?,
        path: String?,
        group: String?,
        type: RouterType = RouterType.ACTIVITY
    ) : this() {
        this.type = type
        this.targetClass = targetClass
        this.path = path
        this.group = group
    }

    companion object {

        /**
         * 构建方法
         */
        fun build(targetClass: Class<*>?, path: String?, group: String?, type: RouterType = RouterType.ACTIVITY): RouterMeta {
            // Same result as calling the four-argument constructor directly.
            return RouterMeta(targetClass, path, group, type)
        }
    }

    fun getType(): RouterType {
        return type
    }

    fun getTargetClass(): Class<*>? {
        return targetClass
    }

    fun getPath(): String? {
        return path
    }

    fun getGroup(): String? {
        return group
    }

    fun setType(type: RouterType): RouterMeta {
        this.type = type
        return this
    }

    fun setTargetClass(targetClass: Class<*>?): RouterMeta {
        this.targetClass = targetClass
        return this
    }
    /**
     * These setters return RouterMeta, so on a RouterInfo a chain that continues after them sees
     * only RouterMeta members.
     */
    fun setPath(path: String?): RouterMeta {
        this.path = path
        return this
    }

    fun setGroup(group: String?): RouterMeta {
        this.group = group
        return this
    }

    override fun toString(): String {
        return "RouterMeta(type=$type, targetClass=$targetClass, path=$path, group=$group)"
    }


}
