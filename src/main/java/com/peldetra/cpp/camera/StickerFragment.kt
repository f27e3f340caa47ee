/*
 * Shows one sticker category as a paged four-column grid, downloads a sticker's file on its first
 * tap and hands a downloaded sticker to the activity-scoped StickerViewModel. Pages come from the
 * fragment-scoped view model's stickerListQuery, and its LiveData results are copied into the
 * stickers list, which the adapter shares by reference, before the grid is redrawn. Each item's
 * downloadProgress holds its download state: -1 means not downloaded, 100 means ready, and other
 * values mean a download is running. Build instances with newInstance so the category arguments
 * exist before the lazy fields read them.
 */
package com.peldetra.cpp.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.facebook.drawee.backends.pipeline.Fresco
import com.peldetra.cpp.base.data.model.sticker.StickerInfo
import com.peldetra.cpp.base.ext.SmartRefreshLayoutExt.finishState
import com.peldetra.cpp.camera.StickerFragmentViewModel.StickerListQueryUiState.Success
import com.peldetra.cpp.databinding.FragmentStickerBinding
import com.peldetra.cpp.databinding.RvItemStickerBinding
import com.peldetra.cpp.utils.PathUtil
import com.peldetra.network.ApiUtil
import com.peldetra.network.download.DownloadStatus
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.brv.BaseRVAdapter.RVViewHolder
import com.peldetra.share.ext.RecyclerViewExt.grid
import com.scwang.smart.refresh.footer.ClassicsFooter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StickerFragment : Hilt_StickerFragment<FragmentStickerBinding>() {
    private val stickerFragmentViewModel by viewModels<StickerFragmentViewModel>()
    internal val stickerViewModel by activityViewModels<StickerViewModel>()
    /**
     * The adapter is given this same list, so changing it and then notifying the adapter is how
     * new pages appear on screen.
     */
    private val stickers = mutableListOf<StickerInfo>()

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_CATEGORY_NAME = "categoryName"

        fun newInstance(categoryId: Int, categoryName: String): StickerFragment {
            val fragment = StickerFragment()
            Bundle().let {
                it.putInt(KEY_CATEGORY_ID, categoryId)
                it.putString(KEY_CATEGORY_NAME, categoryName)
                fragment.arguments = it
            }
            return fragment
        }
    }

    /**
     * Read once, on first use, from the arguments set in newInstance.
     */
    private val categoryId by lazy { arguments().getInt(KEY_CATEGORY_ID) }
    private val categoryName by lazy { arguments().getString(KEY_CATEGORY_NAME) }

    override fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentStickerBinding {
        return FragmentStickerBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off, so paging happens only through the footer, and each load-more
        // requests the next page.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(context()))
        binding.smartRefreshLayout.setOnLoadMoreListener { loadData(true) }
        // The view returned by grid is the one that gets the adapter below.
        val gridRecyclerView = binding.recyclerView.grid(4)
        val stickerAdapter = StickerAdapter(stickers)
        stickerAdapter.setOnItemClickListener { _, position ->
            lifecycleScope.launch {
                // The item is looked up by position when the coroutine runs, and a null result
                // means the tap does nothing.
                val sticker = stickerAdapter.getItem(position)
                sticker?.apply {
                    // -1: not downloaded yet, 100: downloaded
                    when (downloadProgress) {
                        -1 -> {
                            // Setting 0 before the download starts means a second tap during the
                            // download matches neither -1 nor 100, so it is ignored.
                            downloadProgress = 0
                            ApiUtil.download(
                                materialUrl!!, PathUtil.getStickersPath(context()), hashName(), false) {
                                when(it) {
                                    is DownloadStatus.Progress -> {
                                        println("Progress: ${it.value}")
                                        // Progress is stored on the item so that a row rebound
                                        // after scrolling shows it. The view is only updated
                                        // directly when the row currently has a view holder.
                                        stickerAdapter.getItem(position)?.downloadProgress = it.value
                                        val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                                        if (viewHolder is RVViewHolder<*>) {
                                            val itemBinding = (viewHolder.viewBinding as RvItemStickerBinding)
                                            itemBinding.ivDownload.setProgress(it.value.toFloat())
                                        }
                                    }
                                    is DownloadStatus.Done -> {
                                        // Marking the item 100 sends later taps straight to the
                                        // ready branch.
                                        stickerAdapter.getItem(position)?.downloadProgress = 100
                                        val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                                        if (viewHolder is RVViewHolder<*>) {
                                            val itemBinding = (viewHolder.viewBinding as RvItemStickerBinding)
                                            itemBinding.ivDownload.setProgress(100f)
                                        }
                                        // The sticker is only handed on after its file has
                                        // finished downloading.
                                        stickerViewModel.clickSticker(sticker)
                                    }
                                    is DownloadStatus.Error -> {
                                        // Resetting to -1 lets the next tap start the download
                                        // again.
                                        stickerAdapter.getItem(position)?.downloadProgress = -1
                                        val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                                        if (viewHolder is RVViewHolder<*>) {
                                            val itemBinding = (viewHolder.viewBinding as RvItemStickerBinding)
                                            itemBinding.ivDownload.setProgress(-1f)
                                        }
                                    }
                                }
                            }
                        }
                        100 -> {
                            stickerViewModel.clickSticker(sticker)
                        }
                    }
                }
            }
        }
        gridRecyclerView.adapter = stickerAdapter
        stickerFragmentViewModel.stickerListQueryUiState.observe(viewLifecycleOwner) {
            when(it) {
                is Success -> {
                    // A first-page result replaces the list, while a load-more result is appended
                    // to it.
                    if (!it.isLoadMore) {
                        stickers.clear()
                    }
                    it.stickers?.forEach { item ->
                        item.categoryId = categoryId
                        item.categoryName = categoryName
                        stickers.add(item)
                    }
                    binding.smartRefreshLayout.finishState(
                        it.stickers?.size,
                        true
                    )
                    // The whole grid is redrawn because items may have been replaced as well as
                    // appended.
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                is StickerFragmentViewModel.StickerListQueryUiState.Error -> {
                    // On failure only the load-more footer is closed as failed, and the list
                    // already shown stays as it is.
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
                else -> {}
            }
        }
        // Requests the first page, which clears any earlier items when it arrives.
        loadData(false)
    }

    private fun loadData(isLoadMore: Boolean) {
        stickerFragmentViewModel.stickerListQuery(context(), isLoadMore, categoryId)
    }

    inner class StickerAdapter(data: MutableList<StickerInfo>) : BaseRVAdapter<StickerInfo>(data) {
        override fun onCreate(parent: ViewGroup, viewType: Int): Any {
            return RvItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(holder: RVViewHolder<StickerInfo>, position: Int) {
            val binding = holder.viewBinding as RvItemStickerBinding
            val item = holder.item
            binding.sdvSticker.controller = Fresco.newDraweeControllerBuilder()
                .setUri(item.coverUrl)
                .setAutoPlayAnimations(true)
                .build()
            // The stored downloadProgress is bound directly, so -1 and 100 reach the progress view
            // as they are.
            binding.ivDownload.setProgress(item.downloadProgress.toFloat())
        }
    }
}
