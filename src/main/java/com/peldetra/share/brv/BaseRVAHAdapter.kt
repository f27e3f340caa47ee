/*
 * A base RecyclerView adapter that keeps a mutable item list and builds each holder from whatever
 * the subclass's onCreate returns: a ViewBinding, a layout resource id or a View. Click and
 * long-click listeners, for the whole item and for child views by id, are kept in fields and
 * SparseArrays. bindViewClickListener reads them only while a holder is being created, so they
 * should be registered before the list is first shown. On bind, the item is stored in the holder
 * before onBind runs, so subclasses can call holder.getItem(). Each data method changes the list
 * first and then sends the matching notify call.
 */
package com.peldetra.share.brv

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2

/**
 * 使用 ViewHolder 包一下 这样可以实现在 onCreateViewHolder 的时候绑定点击事件
 */
abstract class BaseRVAHAdapter<T>(data: MutableList<T>? = null) :
    RecyclerView.Adapter<BaseRVAHAdapter.RVViewHolder<T>>() {

    /**
     * setNewData replaces this reference, while setList copies into the existing list. Outside the
     * module it can only be read.
     */
    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    private var mOnItemClickListener: OnItemClickListener? = null

    private var mOnItemLongClickListener: OnItemLongClickListener? = null

    /**
     * 与上面不一样的是 View 的点击事件可以绑定更多
     */
    private val mOnItemChildClickArray = SparseArray<OnItemChildClickListener>(3)

    private val mOnItemChildLongClickArray = SparseArray<OnItemChildLongClickListener>(3)

    /**
     * Passed to setOnClickListenerV2 when a holder is created, so a change only affects holders
     * created afterward.
     */
    private var useSingleClick = true


    // ===============View Click 点击事件

    fun setUseSingleClick(enable: Boolean) {
        useSingleClick = enable
    }

    /**
     * Subclasses override this to return more than one type. getItemViewType forwards to it, and
     * the value reaches onCreate as viewType.
     */
    open fun onItemViewType(position: Int): Int{
        return 0
    }

    /**
     * 绑定 Item 点击
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    /**
     * 绑定 Item 长按
     */
    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        mOnItemLongClickListener = listener
    }

    /**
     * 绑定 Item View 点击
     */
    fun addOnItemChildClickListener(@IdRes id: Int, listener: OnItemChildClickListener) {
        mOnItemChildClickArray.put(id, listener)
    }

    /**
     * 移除 Item View 点击
     */
    fun removeOnItemChildClickListener(@IdRes id: Int) {
        mOnItemChildClickArray.remove(id)
    }

    /**
     * 绑定 Item View 长按
     */
    fun addOnItemChildLongClickListener(@IdRes id: Int, listener: OnItemChildLongClickListener) {
        mOnItemChildLongClickArray.put(id, listener)
    }

    /**
     * 移除 Item View 长按
     */
    fun removeOnItemChildLongClickListener(@IdRes id: Int) {
        mOnItemChildLongClickArray.remove(id)

    }

    // ================数据操作

    fun getItem(position: Int): T? = data.getOrNull(position)

    /**
     * Uses equals and returns -1 when the item is absent.
     */
    fun getItemPosition(item: T): Int = data.indexOf(item)

    fun notifyChanged() = notifyDataSetChanged()

    fun notifyChanged(position: Int) {
        notifyItemChanged(position)
    }

    fun notifyChanged(position: Int, payload: Any) {
        notifyItemChanged(position, payload)
    }

    fun notifyRemoved(position: Int) = notifyItemRemoved(position)

    fun notifyInserted(position: Int) = notifyItemInserted(position)

    fun notifyMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)

    fun notifyRangeChanged(positionStart: Int, itemCount: Int) =
        notifyItemRangeChanged(positionStart, itemCount)

    fun notifyRangeChanged(positionStart: Int, itemCount: Int, payload: Any) =
        notifyItemRangeChanged(positionStart, itemCount, payload)

    fun notifyRangeInserted(positionStart: Int, itemCount: Int) =
        notifyItemRangeInserted(positionStart, itemCount)

    fun notifyRangeRemoved(positionStart: Int, itemCount: Int) =
        notifyItemRangeRemoved(positionStart, itemCount)

    /**
     * The given list is kept by reference, not copied. Later outside edits to it change what the
     * adapter shows without any notify call. Null becomes a new empty list.
     */
    fun setNewData(list: MutableList<T>?) {
        if (list === data) {
            return
        }
        this.data = (list ?: arrayListOf())
        notifyDataSetChanged()
    }

    /**
     * When the caller passes the adapter's own list, it is first snapshotted with toList. Clearing
     * the list before addAll would otherwise empty the source too, leaving nothing to add.
     */
    fun setList(list: Collection<T>?) {
        if (list !== this.data) {
            data.clear()
            if (!list.isNullOrEmpty()) {
                data.addAll(list)
            }
        } else {
            if (list.isNullOrEmpty()) {
                this.data.clear()
            } else {
                val newList = list.toList()
                this.data.clear()
                this.data.addAll(newList)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * if the index more than the size of data - 1, we will ignore this invoking
     */
    fun setData(@IntRange(from = 0) index: Int, data: T) {
        // Out-of-range indexes are ignored. Negative ones are not checked here; @IntRange marks
        // non-negative as a precondition.
        if (index >= this.data.size) {
            return
        }
        this.data[index] = data
        notifyItemChanged(index)
    }

    fun addData(@IntRange(from = 0) position: Int, data: T) {
        this.data.add(position, data)
        notifyItemInserted(position)
        // Forces a full refresh when the list was empty before the insert, e.g. an empty list plus
        // one item gives size 1 == 1.
        compatibilityDataSizeChanged(1)
    }

    fun addData(data: T) {
        this.data.add(data)
        notifyItemInserted(this.data.size - 1)
        compatibilityDataSizeChanged(1)
    }

    fun addData(@IntRange(from = 0) position: Int, newData: Collection<T>) {
        this.data.addAll(position, newData)
        notifyItemRangeInserted(position, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    fun addData(newData: Collection<T>) {
        this.data.addAll(newData)
        // The start is the size after adding minus the added count: 5 items plus 3 gives size 8,
        // so the range starts at 5 with count 3.
        notifyItemRangeInserted(this.data.size - newData.size, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    fun removeAt(@IntRange(from = 0) position: Int) {
        if (position >= this.data.size) {
            return
        }
        this.data.removeAt(position)
        val internalPosition = position
        notifyItemRemoved(internalPosition)
        compatibilityDataSizeChanged(0)
        // Rebinds every item from the removed slot to the end so their holders see their new
        // positions. Removing index 3 of 10 gives range start 3, count 6. The call before it
        // forces a full refresh only when the list became empty.
        notifyItemRangeChanged(internalPosition, this.data.size - internalPosition)
    }

    fun remove(data: T) {
        val index = this.data.indexOf(data)
        if (index == -1) {
            return
        }
        removeAt(index)
    }

    /**
     * Calls notifyDataSetChanged only when the list size equals the given count, i.e. when the
     * list held nothing else.
     */
    fun compatibilityDataSizeChanged(size: Int) {
        if (data.size == size) {
            notifyDataSetChanged()
        }
    }

    /**
     * Must return a ViewBinding, a layout resource id (Int) or a View. Any other type makes
     * onCreateViewHolder throw.
     */
    abstract fun onCreate(parent: ViewGroup, viewType: Int): Any

    open fun onBind(holder: RVViewHolder<T>, position: Int) {}

    open fun onPayload(holder: RVViewHolder<T>, payloads: List<Any>) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RVViewHolder<T> {
        val ret = onCreate(parent, viewType)
        // Inflation uses the parent for layout params but does not attach, because RecyclerView
        // attaches item views itself.
        val viewHolder: RVViewHolder<T> = when (ret) {
            is ViewBinding -> {
                RVViewHolder(ret)
            }
            is Int -> {
                val itemView = LayoutInflater.from(parent.context).inflate(ret, parent, false)
                RVViewHolder(itemView)
            }
            is View -> {
                RVViewHolder(ret)
            }
            else -> {
                throw IllegalArgumentException("onCreate() return type must be ViewBinding or Int or View")
            }
        }
        bindViewClickListener(viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RVViewHolder<T>, position: Int) {
        // getItem gives null both for an out-of-range position and for a stored null item, and the
        // !! throws in either case.
        val item = getItem(position)!!
        holder.bind(item)
        onBind(holder, position)
    }

    override fun onBindViewHolder(holder: RVViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload goes only to onPayload, skipping holder.bind and onBind, so the
        // holder keeps its earlier item. An empty payload falls back to the full bind.
        if (payloads.isNotEmpty()) {
            onPayload(holder, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The id equals the position, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int {
        return onItemViewType(position)
    }

    /**
     * 绑定点击事件
     */
    private fun bindViewClickListener(viewHolder: RVViewHolder<T>) {
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListenerV2(useSingleClick) {
                // Read at click time rather than captured at creation, because a holder is reused
                // for different positions. NO_POSITION occurs while an update is pending.
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    //刷新数据时
                    return@setOnClickListenerV2
                }
                mOnItemClickListener?.onClick(it, position)
            }
        }

        if (mOnItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener {
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    //刷新数据时
                    return@setOnLongClickListener false
                }
                // A missing listener reports the long press as not consumed.
                return@setOnLongClickListener mOnItemLongClickListener?.onLongClick(
                    it,
                    position
                ) ?: false
            }
        }

        for (i in 0 until mOnItemChildClickArray.size()) {
            val childViewId = mOnItemChildClickArray.keyAt(i)
            // Returns null when the layout has no view with this id, and that id is then skipped.
            val childView = viewHolder.itemView.findViewById<View>(childViewId)
            childView?.setOnClickListenerV2(useSingleClick) {
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    //刷新数据时
                    return@setOnClickListenerV2
                }
                // Looked up by the clicked view's id at click time. A listener removed after the
                // holder was created makes the click do nothing, while ids added later never reach
                // existing holders.
                val onItemChildClickListener = mOnItemChildClickArray.get(it.id)
                onItemChildClickListener?.onItemClick(it, position)
            }
        }

        for (i in 0 until mOnItemChildLongClickArray.size()) {
            val childViewId = mOnItemChildLongClickArray.keyAt(i)
            val childView = viewHolder.itemView.findViewById<View>(childViewId)
            childView?.setOnLongClickListener {
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    //刷新数据时
                    return@setOnLongClickListener false
                }
                // Like child clicks, the listener is fetched at press time, and a missing one
                // returns false.
                val onItemChildLongClickListener = mOnItemChildLongClickArray.get(it.id)
                return@setOnLongClickListener onItemChildLongClickListener?.onItemLongClick(
                    it,
                    position
                ) ?: false
            }
        }

    }

    interface OnItemClickListener {
        fun onClick(view: View, position: Int)
    }

    interface OnItemLongClickListener {
        fun onLongClick(view: View, position: Int): Boolean
    }

    interface OnItemChildClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface OnItemChildLongClickListener {
        fun onItemLongClick(view: View, position: Int): Boolean
    }

    class RVViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set by bind on every full bind, and null until the first one.
         */
        private var _data: T? = null

        var viewBinding: ViewBinding? = null

        /**
         * Uses the binding's root as the item view and keeps the binding for getBinding.
         */
        constructor(viewBinding: ViewBinding) : this(viewBinding.root) {
            this.viewBinding = viewBinding
        }

        /**
         * layoutPosition can differ from the adapter position while updates are still pending.
         */
        fun getItemPosition(): Int = layoutPosition

        /**
         * Throws if called before the holder's first full bind.
         */
        fun getItem(): T = _data!!

        internal fun bind(item: T) {
            _data = item
        }

        @Suppress("UNCHECKED_CAST")
        inline fun <reified B : ViewBinding> getBinding(): B {
            // Throws when the holder was built from a View or layout id (binding is null), or when
            // B is not the binding's real type.
            return viewBinding as B
        }

        fun <V : View> findView(@IdRes id: Int): V? {
            // Returns null when no view has this id. V is not checked against the actual view
            // type.
            return itemView.findViewById(id)
        }

    }

}
