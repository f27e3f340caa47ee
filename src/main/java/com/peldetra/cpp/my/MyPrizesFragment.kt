/*
 * Shows a vertical, paged list of prize cards, either for the current user when no cid is given or
 * for another user identified by cid. Each resume asks MinePrizesViewModel for the first page, and
 * reaching the list bottom asks for further pages with the same cid. The observed UI state clears
 * or extends one shared list, which the adapter reads directly. For the current user, the empty
 * view's text and button depend on haveMoreSalmon(). Its button switches HomeActivity to another
 * screen and reports which one was chosen.
 */
package com.peldetra.cpp.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.common.PrizeInfoRespBean
import com.peldetra.cpp.base.ext.SmartRefreshLayoutExt.finishState
import com.peldetra.cpp.base.view.SpaceItemDecoration
import com.peldetra.cpp.databinding.FragmentMyPrizesBinding
import com.peldetra.cpp.databinding.RvItemPrizeCardBinding
import com.peldetra.cpp.home.HomeActivity
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt.linear
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.scwang.smart.refresh.footer.ClassicsFooter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyPrizesFragment : Hilt_MyPrizesFragment<FragmentMyPrizesBinding>() {
    private val minePrizesViewModel: MinePrizesViewModel by viewModels()
    /**
     * This same list instance is handed to PrizesAdapter, so it must be mutated in place, never
     * reassigned, for notifyDataSetChanged to show new rows.
     */
    private val userPrizes = mutableListOf<PrizeInfoRespBean>()
    private var cid: String? = null

    override fun onInflateLayout(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMyPrizesBinding {
        return FragmentMyPrizesBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cid = arguments().getString(KEY_CID)
        // A null or empty cid selects current-user mode with the action button; any other cid only
        // changes the title, and the button keeps its layout visibility.
        if (cid.isNullOrEmpty()) {
            binding.emptyView.tvEmptyTitle.setText(
                if (minePrizesViewModel.haveMoreSalmon()) {
                    R.string.no_prizes
                } else {
                    R.string.no_prizes_salmon
                }
            )
            binding.emptyView.btnAction.setText(
                if (minePrizesViewModel.haveMoreSalmon()) {
                    R.string.to_join
                } else {
                    R.string.to_review
                }
            )
            binding.emptyView.btnAction.visibility = View.VISIBLE
            binding.emptyView.btnAction.setOnClickListenerV2 {
                // haveMoreSalmon() is checked again at click time, not reused from when the labels
                // were set.
                if (minePrizesViewModel.haveMoreSalmon()) {
                    (activity() as HomeActivity).toFragmentChampionship()
                    ReportHelper.bg_page_personal__bg_award(context(), true)
                } else {
                    (activity() as HomeActivity).toFragmentReview()
                    ReportHelper.bg_page_personal__bg_award(context(), false)
                }
            }
        } else {
            binding.emptyView.tvEmptyTitle.setText(R.string.other_no_prizes)
        }
        // Pull-to-refresh is off because onResume reloads the first page instead.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(context()))
        binding.smartRefreshLayout.setOnLoadMoreListener {
            minePrizesViewModel.userPrize(true, cid)
        }
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, 2, 2))
        binding.recyclerView.linear(RecyclerView.VERTICAL).adapter = PrizesAdapter(userPrizes)
        minePrizesViewModel.userPrizesUiState.observe(viewLifecycleOwner) {
            if (it is MinePrizesViewModel.UserPrizesUiState.Success) {
                // Only a first-page result clears the list and decides the empty view, so an empty
                // load-more page never shows it.
                if (!it.isLoadMore) {
                    userPrizes.clear()
                    binding.emptyView.root.isVisible = it.userPrizes.isNullOrEmpty()
                }
                it.userPrizes?.let { data ->
                    userPrizes.addAll(data)
                }
                binding.smartRefreshLayout.finishState(it.userPrizes?.size, true, 20)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            } else if (it is MinePrizesViewModel.UserPrizesUiState.Error) {
                // On failure only the load-more footer is finished as unsuccessful; the list and
                // empty view stay as they were.
                binding.smartRefreshLayout.finishLoadMore(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen reloads the first page for the
        // same cid.
        minePrizesViewModel.userPrize(false, cid)
    }

    inner class PrizesAdapter(data: List<PrizeInfoRespBean>) :
        BaseRVAdapter<PrizeInfoRespBean>(data) {
        override fun onCreate(parent: ViewGroup, viewType: Int): Any {
            return RvItemPrizeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(holder: BaseRVAdapter.RVViewHolder<PrizeInfoRespBean>, position: Int) {
            // This cast depends on onCreate always inflating RvItemPrizeCardBinding.
            val binding = holder.viewBinding as RvItemPrizeCardBinding
            val item = holder.item
            binding.ivCover.load(item.img)
            binding.tvTitle.text = item.name
            binding.tvSubtitle.text = item.spec
        }
    }

    companion object {
        private const val KEY_CID = "cid"

        /**
         * Omitting cid stores null, which onViewCreated treats as current-user mode.
         */
        fun newInstance(cid: String? = null): MyPrizesFragment {
            return MyPrizesFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CID, cid)
                }
            }
        }
    }
}
