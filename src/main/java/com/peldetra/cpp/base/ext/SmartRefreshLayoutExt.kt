/*
 * Ends a SmartRefreshLayout refresh or load-more and decides whether more pages exist by comparing
 * the returned item count with the page size.
 */
package com.peldetra.cpp.base.ext

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * SmartRefreshLayout扩展
 */
object SmartRefreshLayoutExt {
    /**
     * 列表状态处理
     * @param size Int?
     * @param isLoadMore Boolean
     * @param pageSize Int
     */
    fun SmartRefreshLayout.finishState(size: Int?, isLoadMore: Boolean, pageSize: Int = 20) {
        if (isLoadMore) {
            // A null size counts as 0; with the default 20, a page of 20 keeps loading on while 19
            // marks no more data.
            if ((size ?: 0) >= pageSize) {
                finishLoadMore()
            } else {
                finishLoadMoreWithNoMoreData()
            }
        } else {
            if ((size ?: 0) >= pageSize) {
                finishRefresh()
            } else {
                finishRefreshWithNoMoreData()
            }
        }
    }

    /**
     * Exposed to Java under this name, with the layout passed explicitly.
     */
    @JvmName("finishStateOf")
    fun finishState(layout: SmartRefreshLayout, size: Int?, isLoadMore: Boolean, pageSize: Int = 20) =
        layout.finishState(size, isLoadMore, pageSize)
}
