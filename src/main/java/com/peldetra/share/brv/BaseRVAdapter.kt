/*
 * Adapts a caller-owned, possibly null list to a RecyclerView, where subclasses only describe how
 * items are built and bound. onCreateViewHolder asks onCreate for a ViewBinding, layout id or
 * View, wraps it in an RVViewHolder, and attaches the registered click and long-click listeners
 * once. onBindViewHolder stores the item in the holder before calling onBind, and non-empty
 * payload binds go to onPayload instead. Listeners must be set before holders are created, because
 * each holder is wired only at creation.
 */
package com.peldetra.share.brv

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2

/**
 * The list is only read, never changed; a null list counts as zero items, and the caller must
 * follow its own changes with the notify helpers below.
 */
abstract class BaseRVAdapter<T>(
    private val data: List<T>?
) : RecyclerView.Adapter<BaseRVAdapter.RVViewHolder<T>>() {

    /**
     * The value must be a ViewBinding, a layout resource Int or a View; any other type makes
     * onCreateViewHolder throw IllegalArgumentException.
     */
    abstract fun onCreate(parent: ViewGroup, viewType: Int): Any

    open fun onBind(holder: RVViewHolder<T>, position: Int) {

    }

    /**
     * Called only for non-empty payloads, and holder.bind is skipped on that path, so holder.item
     * still returns the item from the last full bind.
     */
    open fun onPayload(holder: RVViewHolder<T>, payloads: MutableList<Any>) {

    }

    /**
     * The returned value comes back as viewType in onCreate; the default 0 gives every position
     * one type.
     */
    open fun onItemViewType(position: Int): Int {
        return 0
    }

    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnItemLongClickListener: OnItemLongClickListener? = null
    /**
     * Keyed by child view id; 3 is only the initial capacity.
     */
    private val mOnItemChildClickArray = SparseArray<OnItemChildClickListener>(3)
    private val mOnItemChildLongClickArray = SparseArray<OnItemChildLongClickListener>(3)
    /**
     * Passed to setOnClickListenerV2 when a holder is created, so changing it affects only holders
     * created afterwards.
     */
    private var useSingleClick = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RVViewHolder<T> {
        val createResult = onCreate(parent, viewType)
        val holder = when (createResult) {
            is ViewBinding -> RVViewHolder<T>(createResult)
            is Int -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(createResult, parent, false)
                RVViewHolder<T>(itemView)
            }
            is View -> RVViewHolder<T>(createResult)
            else -> {
                throw IllegalArgumentException("onCreate() return type must be ViewBinding or Int or View")
            }
        }
        // If a listener is null at this point, no handler is attached to this holder, and setting
        // it later does not reach this holder.
        bindViewClickListener(holder)
        return holder
    }

    private fun bindViewClickListener(viewHolder: RVViewHolder<T>) {
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListenerV2(useSingleClick) {
                // The position is read at click time so it follows moves; NO_POSITION, for example
                // for a holder being removed, drops the click.
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListenerV2
                }
                mOnItemClickListener?.onClick(it, position)
            }
        }
        if (mOnItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener {
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnLongClickListener false
                }
                // Yields false when the listener was cleared after creation, so the long click is
                // not consumed.
                return@setOnLongClickListener mOnItemLongClickListener?.onLongClick(
                    it,
                    position
                ) ?: false
            }
        }
        mOnItemChildClickArray.size().let {
            for (index in 0 until it) {
                val id = mOnItemChildClickArray.keyAt(index)
                // Ids missing from this layout are skipped; the listener is looked up by it.id at
                // click time, so a removed listener turns the click into a no-op.
                viewHolder.itemView.findViewById<View?>(id)?.setOnClickListenerV2(useSingleClick) {
                    val position = viewHolder.adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnClickListenerV2
                    }
                    mOnItemChildClickArray[it.id]?.onItemClick(it, position)
                }
            }
        }
        mOnItemChildLongClickArray.size().let {
            for (index in 0 until it) {
                val id = mOnItemChildLongClickArray.keyAt(index)
                viewHolder.itemView.findViewById<View?>(id)?.setOnLongClickListener {
                    val position = viewHolder.adapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnLongClickListener false
                    }
                    // Returns false, leaving the long click unconsumed, when no listener is
                    // registered for this id at click time.
                    return@setOnLongClickListener mOnItemChildLongClickArray[it.id]?.onItemLongClick(
                        it,
                        position
                    ) ?: false
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RVViewHolder<T>, position: Int) {
        // getItem returns null for an out-of-range position or a null element, and the !! then
        // throws NullPointerException.
        val item = getItem(position)!!
        holder.bind(item)
        // bind runs first so holder.item is already set inside onBind.
        onBind(holder, position)
    }

    override fun onBindViewHolder(
        holder: RVViewHolder<T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            onPayload(holder, payloads)
        } else {
            // With empty payloads the superclass falls back to the two-argument onBindViewHolder,
            // which is a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return onItemViewType(position)
    }

    class RVViewHolder<T> : RecyclerView.ViewHolder {
        /**
         * Null until the first bind; reading item earlier throws NullPointerException.
         */
        private var _data: T? = null

        /**
         * layoutPosition can differ from the adapter position between a data change and the next
         * layout.
         */
        val itemPosition: Int
            get() = layoutPosition

        val item: T
            get() = _data!!

        var viewBinding: ViewBinding? = null

        /**
         * JvmName avoids a JVM signature clash with the getter generated for item; viewBinding's
         * getter below has the same clash.
         */
        @JvmName("requireItem")
        fun getItem(): T = item

        @JvmName("requireViewBinding")
        fun getViewBinding(): ViewBinding? = viewBinding

        internal fun bind(item: T) {
            this._data = item
        }

        constructor(itemView: View) : super(itemView)
        /**
         * The binding root becomes itemView.
         */
        constructor(viewBinding: ViewBinding) : this(viewBinding.root) {
            this.viewBinding = viewBinding
        }

        /**
         * Throws if this holder was built from a layout id or View, or if the binding is a
         * different class.
         */
        inline fun <reified B : ViewBinding> getBinding(): B = (viewBinding as B)

        /**
         * The !! throws when no view with this id exists in the item.
         */
        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!
    }

    fun interface OnItemClickListener {
        fun onClick(view: View, position: Int)
    }

    fun interface OnItemLongClickListener {
        /**
         * @return true if the callback consumed the long click, false otherwise.
         */
        fun onLongClick(view: View, position: Int): Boolean
    }

    fun interface OnItemChildClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun interface OnItemChildLongClickListener {

        /**
         * @return true if the callback consumed the long click, false otherwise.
         */
        fun onItemLongClick(view: View, position: Int): Boolean
    }

    /**
     * Ids equal positions, so an item's id changes whenever it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setUseSingleClick(enable: Boolean) {
        useSingleClick = enable
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        mOnItemLongClickListener = listener
    }

    /**
     * A second put for the same id replaces the earlier listener.
     */
    fun addOnItemChildClickListener(@IdRes id: Int, listener: OnItemChildClickListener) {
        mOnItemChildClickArray.put(id, listener)
    }

    fun removeOnItemChildClickListener(@IdRes id: Int) {
        mOnItemChildClickArray.remove(id)
    }

    fun addOnItemChildLongClickListener(@IdRes id: Int, listener: OnItemChildLongClickListener) {
        mOnItemChildLongClickArray.put(id, listener)
    }

    fun removeOnItemChildLongClickListener(@IdRes id: Int) {
        mOnItemChildLongClickArray.remove(id)
    }

    /**
     * With three items, position 3 or -1 returns null, as does a null list.
     */
    fun getItem(position: Int): T? {
        return data?.getOrNull(position)
    }

    /**
     * Linear scan that compares with equals; for [a, b, a] and a, it returns 0. Returns -1 when
     * the item is absent or the list is null.
     */
    fun getItemPosition(item: T): Int {
        return data?.let {
            var theItem: T
            for (i in it.indices) {
                theItem = it[i]
                if (item == theItem) {
                    return i
                }
            }
            return -1
        } ?: -1
    }

    fun notifyChanged() {
        notifyDataSetChanged()
    }

    fun notifyChanged(position: Int) {
        notifyItemChanged(position)
    }

    fun notifyChanged(position: Int, payload: Any) {
        notifyItemChanged(position, payload)
    }

    fun notifyRemoved(position: Int) {
        notifyItemRemoved(position)
    }

    fun notifyInserted(position: Int) {
        notifyItemInserted(position)
    }

    fun notifyMoved(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
    }

    fun notifyRangeChanged(positionStart: Int, itemCount: Int) {
        notifyItemRangeChanged(positionStart, itemCount)
    }

    fun notifyRangeChanged(positionStart: Int, itemCount: Int, payload: Any) {
        notifyItemRangeChanged(positionStart, itemCount, payload)
    }

    fun notifyRangeInserted(positionStart: Int, itemCount: Int) {
        notifyItemRangeInserted(positionStart, itemCount)
    }

    fun notifyRangeRemoved(positionStart: Int, itemCount: Int) {
        notifyItemRangeRemoved(positionStart, itemCount)
    }
}
