package com.peldetra.router.core

/**
 * 路由组接口
 *
 */
interface IRouterGroup {
    /**
     * 加载组路由
     *
     * @return 此组内含有路由元数据的map
     */
    fun loadRouterMetas(): Map<String, RouterMeta>
}
