/*
 * RecyclerView adapter configured with lambdas instead of subclassing. onCreate supplies a binding
 * for each view type, and onBind runs for each position with the holder as receiver.
 * onItemViewType picks the view types and defaults to 0 when unset.
 */
package com.peldetra.share.brv

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class QuickRVAdapter : RecyclerView.Adapter<BaseRVAdapter.RVViewHolder<Any?>>() {

    /**
     * Only reassignment refreshes the list, and it redraws every row. Changes made inside a list
     * that is already assigned send no notification.
     */
    var models: List<Any?> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var createBlock: ((parent: ViewGroup, viewType: Int) -> ViewBinding)? = null
    private var bindBlock: (BaseRVAdapter.RVViewHolder<Any?>.(position: Int) -> Unit)? = null
    private var viewTypeBlock: ((position: Int) -> Int)? = null

    fun onCreate(block: (parent: ViewGroup, viewType: Int) -> ViewBinding) {
        createBlock = block
    }

    fun onBind(block: BaseRVAdapter.RVViewHolder<Any?>.(position: Int) -> Unit) {
        bindBlock = block
    }

    fun onItemViewType(block: (position: Int) -> Int) {
        viewTypeBlock = block
    }

    override fun getItemViewType(position: Int): Int = viewTypeBlock?.invoke(position) ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRVAdapter.RVViewHolder<Any?> {
        // onCreate must be called before the first view holder is created, or creation throws.
        val create = createBlock ?: throw IllegalStateException("onCreate {} is not set")
        return BaseRVAdapter.RVViewHolder(create(parent, viewType))
    }

    override fun onBindViewHolder(holder: BaseRVAdapter.RVViewHolder<Any?>, position: Int) {
        // The item is passed to the holder's bind before the optional block runs.
        holder.bind(models[position])
        bindBlock?.invoke(holder, position)
    }

    override fun getItemCount(): Int = models.size
}
