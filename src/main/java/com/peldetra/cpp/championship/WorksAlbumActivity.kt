/*
 * Lets the user pick one of their album works to enter a championship, shows their pet profile and
 * balances, and pages the album in a four-column grid. Arguments from the router bundle fill the
 * fields and WorksAlbumCache in onCreate. onResume asks the view model for the account and the
 * first album page, and three LiveData observers write the results back into the views and the
 * shared userAlbums list. Position 0 of that list is a placeholder for shooting or uploading, so
 * real works start at 1. The join button is enabled only while selectedIndex points past the
 * placeholder.
 */
package com.peldetra.cpp.championship

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.user.UserAlbumRespBean
import com.peldetra.cpp.base.ext.SmartRefreshLayoutExt.finishState
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityWorksAlbumBinding
import com.peldetra.cpp.databinding.RvItemWorksAlbumCardBinding
import com.peldetra.imageloader.ImageLoader
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt.grid
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.scwang.smart.refresh.footer.ClassicsFooter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 作品相册
 */
@AndroidEntryPoint
class WorksAlbumActivity : Hilt_WorksAlbumActivity<ActivityWorksAlbumBinding>() {
    private var cupNo: String? = null
    private var recruitEnd: String? = null
    private var prizeUrl: String? = null
    /**
     * -1 means nothing is selected; 0 is never a valid selection because it is the shoot/upload
     * placeholder.
     */
    private var selectedIndex: Int = -1

    private val worksAlbumViewModel by viewModels<WorksAlbumViewModel>()

    /**
     * Backing list handed to AlbumAdapter; observers mutate it in place and then notify the
     * adapter, so it must stay the same instance.
     */
    private val userAlbums = arrayListOf<UserAlbumRespBean>()

    private var costSalmon = 0L
    private var costFish = 0L

    /**
     * Last salmon balance from the account query; the join-error handler compares it with
     * costSalmon to decide between a toast and the result screen.
     */
    private var balanceSalmon = 0L
    private var balanceFish = 0L

    override fun onInflateLayout() = ActivityWorksAlbumBinding.inflate(layoutInflater)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Preselects position 1, the first real work after the placeholder, so the join button
        // becomes enabled.
        selectedIndex = 1
        updateBtnUiState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //解析参数
        val bundle = RouterHelper.getBundle(intent)
        if (bundle != null) {
            cupNo = bundle.getString("cupNo")
            recruitEnd = bundle.getString("recruitEnd")
            // getLong falls back to 0 when the key is absent, so a missing cost shows as 0 and is
            // sent as 0.
            costSalmon = bundle.getLong("costSalmon")
            prizeUrl = bundle.getString("prizeUrl")
            binding.bottomBar.tvCost.text = costSalmon.toString()
            binding.bottomBar.ivCost.setImageResource(R.drawable.ic_salmon)

            // Stored here and cleared in onDestroy, so the cache lives as long as this activity.
            WorksAlbumCache.setCache(cupNo, recruitEnd, costSalmon, prizeUrl)
        }

        binding.titleBar.setLeftClickListener { finish() }

        //空记录
        binding.emptyView.tvEmptyTitle.setText(R.string.no_works_tip)
        binding.emptyView.btnAction.setText(R.string.go_upload_shoot)

        //显示
        binding.emptyView.btnAction.visibility = View.VISIBLE
        //点击事件
        binding.emptyView.btnAction.setOnClickListenerV2 {
            RouterHelper.toShootActivity("/app/WorksAlbumActivity", this@WorksAlbumActivity)
        }

        //参加锦标赛
        binding.bottomBar.btnAction.setOnClickListenerV2 {
            // The bounds check excludes the placeholder at 0 and any index left over after the
            // list shrank on reload.
            if (selectedIndex > 0 && selectedIndex < userAlbums.size && !cupNo.isNullOrEmpty()) {
                val workNo = userAlbums[selectedIndex].workNo
                worksAlbumViewModel.cupTakePart(cupNo!!, workNo!!, costSalmon)
            }
        }
        binding.bottomBar.btnAction.setText(R.string.join_championship)

        binding.smartRefreshLayout.apply {
            // Pull-to-refresh is off; the first page is reloaded from onResume, and the footer
            // only drives load-more.
            setEnableRefresh(false)
            setRefreshFooter(ClassicsFooter(this@WorksAlbumActivity))
            setOnLoadMoreListener {
                worksAlbumViewModel
                    .userAlbum(true) //加载更多
            }
        }

        binding.recyclerView.grid(4).apply {
            val albumAdapter = AlbumAdapter(userAlbums)
            // Position 0 opens the shoot flow; any other position toggles selection. Example: with
            // 3 selected, tapping 3 sets -1 and tapping 5 sets 5.
            albumAdapter.setOnItemClickListener { _, position ->
                if (position == 0) {
                    //拍摄、上传
                    RouterHelper.toShootActivity("/app/WorksAlbumActivity", this@WorksAlbumActivity)
                } else {
                    //选择/取消
                    selectedIndex = if (selectedIndex == position) -1 else position
                    // The full notifyDataSetChanged that follows makes onBind redraw the mark on
                    // both the old and new selection.
                    updateBtnUiState()
                    //刷新
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
            adapter = albumAdapter
        }

        worksAlbumViewModel.cupTakePartUiState.observe(this) { cupTakePartUiState ->
            if (null == cupTakePartUiState) return@observe

            when (cupTakePartUiState) {
                //报名成功
                is WorksAlbumViewModel.CupTakePartUiState.Success -> {
                    //显示
                    RouterHelper.toChampionshipJoinResultActivity(true,
                        recruitEnd,
                        cupNo,
                        prizeUrl)
                    //退出
                    finish()
                }
                //报名失败
                is WorksAlbumViewModel.CupTakePartUiState.Error -> {
                    //余额不足
                    if (balanceSalmon < costSalmon) {
                        // Uses the balance from the most recent account query. Example: balance 30
                        // and cost 50 show the toast and keep the screen open; balance 80 with the
                        // same error opens the failure result and finishes.
                        Toast.makeText(this, R.string.insufficient_balance, Toast.LENGTH_SHORT).show()
                    } else {
                        RouterHelper.toChampionshipJoinResultActivity(false, null, cupNo)
                        //退出
                        finish()
                    }
                }
                else -> {}
            }
        }

        worksAlbumViewModel.userQueryAccountUiStateUiState.observe(this) { userQueryAccountUiState ->
            if (null == userQueryAccountUiState) return@observe

            when (userQueryAccountUiState) {
                is WorksAlbumViewModel.UserQueryAccountUiState.Success -> {
                    val userQueryAccountRespBean = userQueryAccountUiState.userQueryAccountRespBean

                    //头像图像
                    binding.bottomBar.sivCover.load(userQueryAccountRespBean.petHeadImg, R.drawable.ic_default_cover_user)
                    // Falls back to a "no name" string when the nickname is null.
                    binding.bottomBar.tvTitle.text = userQueryAccountRespBean.petNickName ?: getString(R.string.no_name)
                    //余额
                    userQueryAccountRespBean.accountList?.let {
                        // Accounts that are neither fish nor salmon are ignored, and if a type
                        // appears twice the later entry wins.
                        for (accountBean in it) {
                            if (accountBean.isFish) {
                                balanceFish = accountBean.balance
                                binding.bottomBar.tvFish.text = accountBean.balance.toString()
                            } else if (accountBean.isSalmon) {
                                balanceSalmon = accountBean.balance
                                binding.bottomBar.tvSalmon.text = accountBean.balance.toString()
                            }
                        }
                    }
                }
                is WorksAlbumViewModel.UserQueryAccountUiState.Error -> {}
                else -> {}
            }
        }

        worksAlbumViewModel.userAlbumsUiState.observe(this) { userAlbumsUiState ->
            if (null == userAlbumsUiState) return@observe

            when (userAlbumsUiState) {
                is WorksAlbumViewModel.UserAlbumsUiState.Success -> {
                    // Size before appending, used as the start of the inserted range for
                    // load-more.
                    val originSize = userAlbums.size

                    //非加载更多，重置列表
                    if (!userAlbumsUiState.isLoadMore) {
                        // A fresh load rebuilds the list with the placeholder first; selectedIndex
                        // is not reset, so it now refers to whatever item sits at that position.
                        userAlbums.clear()
                        //先放一个用于拍摄/上传
                        userAlbums.add(UserAlbumRespBean())

                        //无数据时显示空视图
                        binding.clEmptyView.visibility =
                            if (userAlbumsUiState.userAlbums.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                    //添加
                    userAlbumsUiState.userAlbums?.let { userAlbums.addAll(it) }

                    //结束加载状态
                    binding.smartRefreshLayout.finishState(userAlbumsUiState.userAlbums?.size, true, 40)

                    //刷新
                    if (userAlbumsUiState.isLoadMore) {
                        // Example: placeholder plus 40 works gives originSize 41; a page of 40
                        // more is reported as inserted at positions 41 through 80.
                        binding.recyclerView.adapter?.notifyItemRangeInserted(
                            originSize,
                            userAlbumsUiState.userAlbums?.size ?: 0
                        )
                    } else {
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
                is WorksAlbumViewModel.UserAlbumsUiState.Error -> {
                    // Marks the load-more attempt as failed so the footer leaves its loading
                    // state.
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
                else -> {}
            }
        }
    }

    /**
     * 刷新UI
     */
    fun updateBtnUiState() {
        //选中作品后才可加入锦标赛
        binding.bottomBar.btnAction.isEnabled = selectedIndex > 0
    }

    /**
     * Runs on every return to the screen, so balances and the first page are refetched after
     * coming back from the shoot flow.
     */
    override fun onResume() {
        super.onResume()

        //用户账户
        worksAlbumViewModel.userQueryAccount()
        //用户相册
        worksAlbumViewModel.userAlbum(false)
    }

    override fun onDestroy() {
        // Cleared before super so the cache is gone once this screen is destroyed.
        WorksAlbumCache.clearCache()
        super.onDestroy()
    }

    /**
     * Inner so onBind can read the activity's selectedIndex directly.
     */
    inner class AlbumAdapter(data: List<UserAlbumRespBean>) : BaseRVAdapter<UserAlbumRespBean>(data) {
        override fun onCreate(parent: ViewGroup, viewType: Int): ViewBinding {
            return RvItemWorksAlbumCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(
            holder: RVViewHolder<UserAlbumRespBean>,
            position: Int,
        ) {
            val viewBinding = holder.viewBinding as RvItemWorksAlbumCardBinding
            // The placeholder always shows the shoot icon and never the selection mark, even if
            // selectedIndex were 0.
            if (position == 0) {
                viewBinding.ivCover.setImageResource(R.drawable.ic_album_shoot)
                viewBinding.ivSelected.visibility = View.INVISIBLE
            } else {
                viewBinding.ivCover.load(holder.item.url)
                // Both branches set visibility explicitly because recycled holders may still carry
                // the mark from another position.
                if (position == selectedIndex) {
                    viewBinding.ivSelected.visibility = View.VISIBLE
                } else {
                    viewBinding.ivSelected.visibility = View.INVISIBLE
                }
            }
        }
    }
}
