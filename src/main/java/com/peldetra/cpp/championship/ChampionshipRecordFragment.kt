/*
 * Lists championship records that ChampionshipRecordViewModel fetches page by page, filtered by
 * one of three status tabs, and shows an empty view when nothing comes back. Tab taps and onResume
 * request a fresh first page for the selected status, and the load-more footer appends later
 * pages. The observed UI state drives the loading dialog, the shared championshipRecords list and
 * the footer. Each record row holds a nested list of its PK rounds built by RecordItemAdapter.
 * Both adapters read the fragment's selectedStatus, so the active tab also shapes each row's
 * layout.
 */
package com.peldetra.cpp.championship

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.championship.CupInfoRespBean
import com.peldetra.cpp.base.data.model.pk.PkInfoRespBean
import com.peldetra.cpp.base.data.model.user.UserPkHistoryRespBean
import com.peldetra.cpp.base.ext.SmartRefreshLayoutExt.finishState
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.FragmentChampionshipRecordBinding
import com.peldetra.cpp.databinding.RvItemChampionshipRecordBinding
import com.peldetra.cpp.databinding.RvItemChampionshipRecordItemBinding
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.dialog.ShareDialogFragment
import com.peldetra.cpp.home.HomeActivity
import com.peldetra.cpp.utils.DateUtil
import com.peldetra.cpp.utils.ReportHelper.bg_page_result__check_result
import com.peldetra.cpp.utils.ReportHelper.bg_page_result__marking
import com.peldetra.cpp.utils.ReportHelper.bg_page_result__share_tourney
import com.peldetra.cpp.utils.ReportHelper.bg_page_result__share_vote
import com.peldetra.cpp.utils.ReportHelper.bg_page_result__tourney
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.json.JsonUtil
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt.linear
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.scwang.smart.refresh.footer.ClassicsFooter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChampionshipRecordFragment :
    Hilt_ChampionshipRecordFragment<FragmentChampionshipRecordBinding>() {
    private val championshipRecordViewModel: ChampionshipRecordViewModel by viewModels()
    /**
     * Backing list handed to RecordAdapter; the state observer clears and refills it in place,
     * then notifies the adapter, so it must stay the same instance for the fragment's life.
     */
    private val championshipRecords: MutableList<UserPkHistoryRespBean> = ArrayList()
    /**
     * Built on first use, which is the first Loading state, and reused for every later request.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(context())
    }

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChampionshipRecordBinding = FragmentChampionshipRecordBinding.inflate(
        inflater,
        container,
        false
    )

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty view's title and button text both follow haveMoreSalmon(), and the click
        // handler below checks it again at tap time to pick the destination.
        binding.emptyView.tvEmptyTitle.setText(
            if (championshipRecordViewModel.haveMoreSalmon()) R.string.no_records
            else R.string.no_records_salmon
        )
        binding.emptyView.btnAction.setText(
            if (championshipRecordViewModel.haveMoreSalmon()) R.string.to_join_championship
            else R.string.to_review
        )
        binding.emptyView.btnAction.visibility = View.VISIBLE
        binding.emptyView.btnAction.setOnClickListenerV2 {
            if (championshipRecordViewModel.haveMoreSalmon()) {
                (parentFragment as ChampionshipFragment).toFragmentHomeChampionship()
                bg_page_result__tourney(context())
            } else {
                (activity() as HomeActivity).toFragmentReview()
                bg_page_result__marking(context())
            }
        }
        binding.tvRecruit.setOnClickListenerV2 {
            // Each tab passes refresh = true, so switching tabs replaces the list with page one of
            // that status.
            selectCupStatus(1, true)
        }
        binding.tvProgress.setOnClickListenerV2 {
            selectCupStatus(2, true)
        }
        binding.tvEnd.setOnClickListenerV2 {
            selectCupStatus(3, true)
        }
        binding.recyclerView.linear(RecyclerView.VERTICAL).adapter = RecordAdapter(championshipRecords)
        // Pull-to-refresh is off, so fresh loads come only from tab taps and onResume, while the
        // footer drives paging with the current selectedStatus.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(context()))
        binding.smartRefreshLayout.setOnLoadMoreListener {
            championshipRecordViewModel.getPkHistory(
                isLoadMore = true,
                status = selectedStatus
            )
        }
        championshipRecordViewModel.championshipRecordUiState.observe(viewLifecycleOwner) {
            // Null states are ignored. Any state other than Loading dismisses the dialog, so both
            // Success and Error close it.
            it ?: return@observe
            if (it is ChampionshipRecordViewModel.ChampionshipRecordUiState.Loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
            if (it is ChampionshipRecordViewModel.ChampionshipRecordUiState.Success) {
                // A success that is not a load-more replaces the list, and a load-more appends.
                // Example: with 10 rows shown, a load-more returning 10 more makes 20, and a tab
                // tap returning 3 rows leaves 3.
                if (!it.isLoadMore) {
                    championshipRecords.clear()
                }
                it.championshipRecords?.let { list ->
                    championshipRecords.addAll(list)
                }
                // finishState receives the size of the page just received, not the merged total.
                binding.smartRefreshLayout.finishState(it.championshipRecords?.size, true)
                binding.recyclerView.adapter?.notifyDataSetChanged()
                // The empty view or the list is chosen from the total after merging.
                updateStatusUi(championshipRecords.size)
            } else if (it is ChampionshipRecordViewModel.ChampionshipRecordUiState.Error) {
                // On Error the list and its visibility keep their last contents; only the footer
                // is closed as failed and the message is toasted.
                binding.smartRefreshLayout.finishLoadMore(false)
                Toast.makeText(context(), it.msg, Toast.LENGTH_SHORT).show()
            }
        }
        // Only marks the first tab. There is no request here because onResume, which runs after
        // onViewCreated, asks for the first page.
        selectCupStatus(1, false)
    }

    // 1 = recruiting, 2 = in progress, 3 = ended
    private var selectedStatus: Int = 1

    /**
     * Records the tab, highlights exactly one of the three tab views and, when refresh is true,
     * asks for page one of that status. A type outside 1..3 leaves every tab unselected.
     */
    private fun selectCupStatus(type: Int, refresh: Boolean) {
        selectedStatus = type
        binding.tvRecruit.isSelected = selectedStatus == 1
        binding.tvProgress.isSelected = selectedStatus == 2
        binding.tvEnd.isSelected = selectedStatus == 3
        if (refresh) {
            championshipRecordViewModel.getPkHistory(
                isLoadMore = false,
                status = selectedStatus
            )
        }
    }

    /**
     * Reloads page one for the current tab every time the fragment resumes, which drops any pages
     * loaded by scrolling.
     */
    override fun onResume() {
        super.onResume()
        championshipRecordViewModel.getPkHistory(
            isLoadMore = false,
            status = selectedStatus
        )
    }

    private fun updateStatusUi(championshipSize: Int) {
        // A count of zero or less shows the empty view instead of the list.
        if (championshipSize <= 0) {
            binding.emptyView.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    inner class RecordAdapter(data: MutableList<UserPkHistoryRespBean>?) :
        BaseRVAdapter<UserPkHistoryRespBean>(
            data
        ) {
        @SuppressLint("SetTextI18n")
        override fun onCreate(parent: ViewGroup, viewType: Int): Any =
            RvItemChampionshipRecordBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )

        override fun onBind(holder: RVViewHolder<UserPkHistoryRespBean>, position: Int) {
            val binding = holder.viewBinding as RvItemChampionshipRecordBinding
            val item = holder.item
            binding.tvTitle.text = "#${item.theme}"
            // Ended cups (status 3) get a grey title. Other rows cycle through colors by position,
            // e.g. position 5 gives 5 % 4 = 1, the second color.
            if (item.status != 3) {
                binding.tvTitle.setBackgroundResource(colors[position % colors.size])
            } else {
                binding.tvTitle.setBackgroundResource(R.color.c_C2C2CC)
            }
            when (item.status) {
                1 -> {
                    binding.tvShare.setText(R.string.share_join)
                    binding.tvShare.visibility = View.VISIBLE
                }

                2 -> {
                    // reversed()?.getOrNull(0) picks the last PK in pkResults, e.g. [r1, r2, r3]
                    // yields r3. The vote share is offered only when that PK has at least two
                    // competitors.
                    val pk = item.pkResults?.reversed()?.getOrNull(0)
                    val competitors = pk?.competitors
                    if ((competitors?.size ?: 0) > 1) {
                        binding.tvShare.setText(R.string.share_vote)
                        binding.tvShare.visibility = View.VISIBLE
                    } else {
                        binding.tvShare.visibility = View.GONE
                    }
                }

                else -> {
                    binding.tvShare.visibility = View.GONE
                }
            }
            // The click checks item.status again and does nothing for statuses other than 1 and 2.
            binding.tvShare.setOnClickListenerV2 {
                when (item.status) {
                    1 -> {
                        // The join share uses the first prize's image, which is null when there
                        // are no prizes.
                        ShareDialogFragment.newInstanceByJoin(
                            pgType = "bg_page_result",
                            cupNo = item.cupNo,
                            prizeUrl = item.prizes?.getOrNull(0)?.img
                        ).show(childFragmentManager, "ShareDialogFragment")
                        bg_page_result__share_tourney(context())
                    }

                    2 -> {
                        val pk = item.pkResults?.reversed()?.getOrNull(0)
                        // Uses the same last PK as the visibility check, together with the work
                        // URLs of its first two competitors.
                        val workUrl0 = pk?.competitors?.getOrNull(0)?.workUrl
                        val workUrl1 = pk?.competitors?.getOrNull(1)?.workUrl
                        ShareDialogFragment.newInstanceByVote(
                            pgType = "bg_page_result",
                            cupNo = item.cupNo,
                            pkNo = pk?.pkNo,
                            workUrl = workUrl0,
                            workUrl2 = workUrl1
                        ).show(childFragmentManager, "ShareDialogFragment")
                        bg_page_result__share_vote(context())
                    }
                }
            }
            // The fragment's selected tab, not item.status, decides whether the recruit countdown
            // and seat count are shown.
            if (selectedStatus == 1) {
                binding.tvTime.text = resources.getString(
                    R.string.recruit_countdown,
                    DateUtil.remainingDDHH(
                        stamp = item.recruitEnd,
                        dd = resources.getString(R.string.days),
                        hh = resources.getString(R.string.hours)
                    )
                )
                binding.tvBits.text = resources.getString(
                    R.string.seats,
                    item.currentSeat,
                    item.totalSeat
                )
                binding.llRecruit.visibility = View.VISIBLE
            } else {
                binding.llRecruit.visibility = View.GONE
            }
            binding.tvTitle.setOnClickListenerV2 {
                RouterHelper.toChampionshipDetailsActivity(
                    JsonUtil.toJson(CupInfoRespBean(cupNo = item.cupNo, theme = item.theme))
                )
            }
            // A fresh RecordItemAdapter is attached on every bind, so a recycled row never keeps
            // another record's rounds.
            val rvRecords = binding.recyclerView.linear(RecyclerView.VERTICAL)
            val itemAdapter = RecordItemAdapter(item.pkResults)
            // i is the tapped round's position. Recruiting cups open the cup details, and any
            // other status opens the record details with the whole record as JSON and that index.
            itemAdapter.setOnItemClickListener { _, i ->
                if (item.status == 1) {
                    RouterHelper.toChampionshipDetailsActivity(
                        JsonUtil.toJson(
                            CupInfoRespBean(
                                cupNo = item.cupNo,
                                theme = item.theme
                            )
                        )
                    )
                } else {
                    bg_page_result__check_result(context())
                    RouterHelper.toChampionshipRecordDetailsActivity(
                        JsonUtil.toJson(item),
                        i
                    )
                }
            }
            rvRecords.adapter = itemAdapter
        }

        /**
         * Four title background colors, picked by row position modulo the list size.
         */
        private val colors = listOf(
            R.color.c_fc553e,
            R.color.c_00c97b,
            R.color.c_ffda52,
            R.color.c_5b78ff
        )
    }

    inner class RecordItemAdapter(data: List<PkInfoRespBean>?) :
        BaseRVAdapter<PkInfoRespBean>(
            data
        ) {
        @SuppressLint("SetTextI18n")
        override fun onCreate(parent: ViewGroup, viewType: Int): Any =
            RvItemChampionshipRecordItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        override fun onBind(holder: RVViewHolder<PkInfoRespBean>, position: Int) {
            val binding = holder.viewBinding as RvItemChampionshipRecordItemBinding
            val item = holder.item
            // Index 0 fills the left side and index 1 the right. A missing competitor shows the
            // waiting text, and a present one without a nickName shows no_name.
            val competitors0 = item.competitors?.getOrNull(0)
            binding.ivLeftCover.load(
                competitors0?.workUrl,
                R.drawable.ic_default_cover_user
            )
            binding.tvLeftName.text = competitors0?.let {
                it.nickName ?: getString(R.string.no_name)
            } ?: getString(R.string.waiting)
            // The winner badge needs a non-empty cid equal to winCid, so a null or empty cid never
            // matches, even when winCid is also null or empty.
            binding.ivLeftWin.visibility =
                if (competitors0?.cid.isNullOrEmpty().not() && competitors0?.cid == item.winCid)
                    View.VISIBLE
                else
                    View.GONE
            val competitors1 = item.competitors?.getOrNull(1)

            binding.ivRightCover.load(
                competitors1?.workUrl,
                R.drawable.ic_default_cover_user
            )
            binding.tvRightName.text = competitors1?.let {
                it.nickName ?: getString(R.string.no_name)
            } ?: getString(R.string.waiting)
            binding.ivRightWin.visibility =
                if (competitors1?.cid.isNullOrEmpty().not() && competitors1?.cid == item.winCid)
                    View.VISIBLE
                else
                    View.GONE
            // The separator line is hidden above the first round only.
            if (position == 0) {
                binding.vLine.visibility = View.GONE
            } else {
                binding.vLine.visibility = View.VISIBLE
            }
            // On the ended tab every round reads as finished and the state label is hidden. On
            // other tabs the label appears only for rounds with status 3, and the text shows the
            // round number.
            if (selectedStatus == 3) {
                binding.tvState.visibility = View.GONE
                binding.tvRounds.text = context().resources.getString(R.string.already_end)
            } else {
                binding.tvState.visibility = if (item.status == 3) View.VISIBLE else View.GONE
                binding.tvRounds.text =
                    context().resources.getString(R.string.rounds, item.round)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the tab starts at 1 and the data comes from the view model.
         */
        fun newInstance(): ChampionshipRecordFragment {
            return ChampionshipRecordFragment()
        }
    }
}
