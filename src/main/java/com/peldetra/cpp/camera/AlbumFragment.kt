/*
 * Shows a four-column grid of device media from MediaStore, filtered by the type id passed in
 * through newInstance and loaded 40 items per page. onResume reloads page one, and the footer's
 * load-more fetches the next page. Both go through loadData, which queries on the IO dispatcher
 * and then, on the view lifecycle scope, updates the albums list and notifies the adapter. Tapping
 * a cell hands that item's data value to the hosting AlbumActivity.
 */
package com.peldetra.cpp.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.ext.SmartRefreshLayoutExt.finishState
import com.peldetra.cpp.databinding.FragmentAlbumBinding
import com.peldetra.cpp.databinding.RvItemWorksAlbumCardBinding
import com.peldetra.cpp.utils.DateUtil
import com.peldetra.imageloader.ImageLoader
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt.grid
import com.peldetra.utils.MediaStoreUtil
import com.peldetra.utils.MediaStoreUtil.MediaFileBean
import com.scwang.smart.refresh.footer.ClassicsFooter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AlbumFragment : Hilt_AlbumFragment<FragmentAlbumBinding>() {

    companion object {
        private const val KEY_TYPE_ID = "type_id"

        /**
         * The type is stored in the arguments Bundle so it survives fragment recreation, and
         * typeId reads it back lazily.
         */
        fun newInstance(type: Int) = AlbumFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE_ID, type)
            }
        }
    }

    /**
     * Holds a string resource id that loadData compares with R.string.photo and R.string.video;
     * any other value selects both images and videos.
     */
    private val typeId by lazy { arguments().getInt(KEY_TYPE_ID) }

    override fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentAlbumBinding {
        return FragmentAlbumBinding.inflate(inflater, container, false)
    }

    /**
     * Backing list for the grid; the same instance is given to AlbumAdapter, so each change made
     * in loadData is followed by a notify call.
     */
    private val albums = mutableListOf<MediaFileBean>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is off, so page one comes only from onResume and later pages only from
        // the footer's load-more.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(context()))
        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadData(isLoadMore = true)
        }

        // The click handler casts the host to AlbumActivity and requires the item's data to be
        // non-null.
        binding.recyclerView.grid(4).adapter = AlbumAdapter(albums).also { adapter ->
            adapter.setOnItemClickListener { _, position ->
                (activity() as AlbumActivity).toNextPage(albums[position].data!!)
            }
        }
    }

    /**
     * Page index of the last request, which stays 0 until the first load.
     */
    private var pageNo = 0

    private fun loadData(isLoadMore: Boolean) {
        // A fresh load resets to page 1 and each load-more advances by one, so two load-mores
        // after a refresh request pages 2 and then 3.
        if (isLoadMore) pageNo += 1 else pageNo = 1

        val hasImage: Boolean
        val hasVideo: Boolean
        when (typeId) {
            R.string.photo -> {
                hasImage = true
                hasVideo = false
            }

            R.string.video -> {
                hasImage = false
                hasVideo = true
            }

            else -> {
                hasImage = true
                hasVideo = true
            }
        }
        // Copied into a local so the coroutine queries the page chosen now, even if pageNo changes
        // before the query runs.
        val page = pageNo
        viewLifecycleScope().launch {
            val data = withContext(Dispatchers.IO) {
                // Passes the image and video flags, false, the page and a page size of 40.
                MediaStoreUtil.loadMedias(context(), hasImage, hasVideo, false, page, 40)
            }
            // Taken before any clearing, so on load-more it is the first inserted position: with
            // 40 items and 40 new ones, rows 40 to 79 are inserted.
            val oldSize = albums.size
            if (!isLoadMore) albums.clear()
            albums.addAll(data)
            // Passes the returned count together with the same page size of 40 to the footer.
            binding.smartRefreshLayout.finishState(data.size, true, 40)
            if (isLoadMore) {
                binding.recyclerView.adapter?.notifyItemRangeInserted(oldSize, data.size)
            } else {
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page one and replaces the whole list.
        loadData(isLoadMore = false)
    }

    inner class AlbumAdapter(data: MutableList<MediaFileBean>) :
        BaseRVAdapter<MediaFileBean>(data) {

        override fun onCreate(parent: ViewGroup, viewType: Int): RvItemWorksAlbumCardBinding {
            return RvItemWorksAlbumCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        @Suppress("DataFlowIssue")
        override fun onBind(holder: RVViewHolder<MediaFileBean>, position: Int) {
            val binding = holder.viewBinding as RvItemWorksAlbumCardBinding
            val item = holder.item
            binding.ivCover.load(item.data)
            // Only videos show the duration label; for photos it is INVISIBLE, so it still takes
            // up its space in the layout.
            if (item.isVideo) {
                binding.tvTime.visibility = View.VISIBLE
                binding.tvTime.text = DateUtil.msToHHMMSSorMMSS(item.duration)
            } else {
                binding.tvTime.visibility = View.INVISIBLE
            }
        }
    }
}
