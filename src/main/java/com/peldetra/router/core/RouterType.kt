package com.peldetra.router.core

/**
 * 路由类型
 */
enum class RouterType {
    /**
     * Only value, so every RouterMeta built anywhere is of type ACTIVITY.
     */
    ACTIVITY,    //Activity路由
}
