/*
 * Shows a three-column grid of album photos with load-more paging, for the viewer's own album when
 * cid is null or empty and for another user's otherwise. onResume requests the first page and the
 * footer requests further pages. The LiveData observer rebuilds or extends the shared userAlbums
 * list and then refreshes the adapter. When cid is empty, a blank first item serves as the entry
 * to the shooting screen, and both the click handler and PhotosAdapter treat position 0 specially
 * in that case.
 */
package com.peldetra.cpp.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.user.UserAlbumRespBean
import com.peldetra.cpp.base.ext.SmartRefreshLayoutExt
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.base.view.SpaceItemDecoration
import com.peldetra.cpp.databinding.FragmentMyPhotosBinding
import com.peldetra.cpp.databinding.RvItemPhotoCardBinding
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.imageloader.ImageLoader
import com.peldetra.json.JsonUtil
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt
import com.scwang.smart.refresh.footer.ClassicsFooter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyPhotosFragment : Hilt_MyPhotosFragment<FragmentMyPhotosBinding>() {

    companion object {
        private const val KEY_CID = "cid"

        /**
         * A null cid is stored as null, so onViewCreated reads it back as null and the fragment
         * shows the viewer's own album.
         */
        fun newInstance(cid: String? = null): MyPhotosFragment {
            val fragment = MyPhotosFragment()
            val bundle = Bundle()
            bundle.putString("cid", cid)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var cid: String? = null

    private val minePhotosViewModel: MinePhotosViewModel by viewModels()


    /**
     * The same list instance is handed to PhotosAdapter, so the observer changes the adapter's
     * data by mutating this list and then calling notifyDataSetChanged.
     */
    private val userAlbums = mutableListOf<UserAlbumRespBean>()

    override fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentMyPhotosBinding {
        return FragmentMyPhotosBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be read here, before onResume issues the first userAlbum request with it.
        cid = arguments().getString(KEY_CID)

        binding.emptyView.tvEmptyTitle.setText(R.string.no_photos)
        // Pull-to-refresh is off, and first-page reloads come only from onResume.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(context()))
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Passing true makes the observer append the next page instead of clearing the list.
            minePhotosViewModel.userAlbum(true, cid)
        }

        // 照片墙item分割
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(2, 2, 0, 4))
        with(RecyclerViewExt) { binding.recyclerView.grid(3) }.apply {
            val adapter = PhotosAdapter(userAlbums)
            adapter.setOnItemClickListener { _, position ->
                //去拍摄页
                if (cid.isNullOrEmpty() && position == 0) {
                    ReportHelper.primarytab__shooting(context())
                    RouterHelper.toShootActivity("/app/HomeActivity", activity())
                    return@setOnItemClickListener
                }
                //去图片大图详情
                val userAlbum = adapter.getItem(position)
                // The whole item is passed to the details screen as a JSON string.
                val photo = JsonUtil.toJson(userAlbum)
                RouterHelper.toMyPhotoDetailsActivity(photo, cid)
                if (cid != null) ReportHelper.bg_pagexqy_othersalbum(context())
            }
            this.adapter = adapter

        }
        minePhotosViewModel.userAlbumsUiState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it) {
                is MinePhotosViewModel.UserAlbumsUiState.Success -> {

                    // A first-page result replaces the list and re-adds the placeholder so the
                    // shooting entry stays at position 0, while load-more results keep existing
                    // items.
                    if (!it.isLoadMore) {
                        userAlbums.clear()
                        //我的拍摄照片中添加空的item,作为拍摄入口
                        if (cid.isNullOrEmpty()) userAlbums.add(UserAlbumRespBean())
                    }

                    val photos = it.userAlbums
                    // A null page adds nothing, and finishState still receives a null size.
                    photos?.let { userAlbums.addAll(photos) }
                    // The last argument is the view model's page size: 20 when cid is empty and
                    // 21 otherwise.
                    SmartRefreshLayoutExt.finishState(binding.smartRefreshLayout, photos?.size, true, 14 + (if (cid.isNullOrEmpty()) 6 else 7))
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                is MinePhotosViewModel.UserAlbumsUiState.Error -> {
                    // A failed load only ends the footer animation as failed, and the list is left
                    // as it was.
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume reloads the first page, so the observer clears and rebuilds the whole list.
        minePhotosViewModel.userAlbum(false, cid)
    }

    /**
     * Declared inner so onBind can read the fragment's cid.
     */
    inner class PhotosAdapter(data: List<UserAlbumRespBean>) : BaseRVAdapter<UserAlbumRespBean>(data) {
        override fun onCreate(parent: ViewGroup, viewType: Int): Any = RvItemPhotoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        override fun onBind(holder: BaseRVAdapter.RVViewHolder<UserAlbumRespBean>, position: Int) {
            with(holder.viewBinding as RvItemPhotoCardBinding) {
                //我的拍摄照片第一项是拍摄图片替代
                if (cid.isNullOrEmpty() && position == 0) ivCover.setImageResource(R.drawable.ic_album_shoot_109) else with(ImageLoader) { ivCover.load(holder.item.url) }
            }
        }
    }
}
