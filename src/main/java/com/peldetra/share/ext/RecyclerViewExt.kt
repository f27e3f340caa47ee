/*
 * Extension helpers that set a linear, grid or staggered layout manager on a RecyclerView, or
 * build and attach a QuickRVAdapter. Each layout helper replaces any current layout manager and
 * returns the same RecyclerView, so the calls can be chained.
 */
package com.peldetra.share.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.peldetra.share.brv.QuickRVAdapter

/**
 * @Description ：RecyclerView
 */
object RecyclerViewExt {

    /**
     * 线性布局
     */
    fun RecyclerView.linear(
        @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
        reverseLayout: Boolean = false
    ): RecyclerView {
        layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
        return this
    }

    /**
     * 创建网格格式的布局管理器
     */
    fun RecyclerView.grid(
        spanCount: Int, @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
        reverseLayout: Boolean = false
    ): RecyclerView {
        layoutManager = GridLayoutManager(context, spanCount, orientation, reverseLayout)
        return this
    }

    /**
     * 创建瀑布流布局
     */
    fun RecyclerView.staggered(
        spanCount: Int,
        @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
        reverseLayout: Boolean = false
    ): RecyclerView {
        // StaggeredGridLayoutManager takes no context or reverse flag in this constructor, so
        // reverseLayout is set on the new instance afterwards.
        layoutManager = StaggeredGridLayoutManager(spanCount, orientation).apply {
            this.reverseLayout = reverseLayout
        }
        return this
    }

    /**
     * 创建QuickRVAdapter并设置给RecyclerView
     */
    fun RecyclerView.quickAdapter(block: QuickRVAdapter.(recyclerView: RecyclerView) -> Unit): QuickRVAdapter {
        return QuickRVAdapter().apply {
            // The caller's block runs before setAdapter, so anything it sets up is already in
            // place when the RecyclerView receives the adapter.
            block(this@quickAdapter)
            setAdapter(this)
        }
    }
}
