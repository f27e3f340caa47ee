/*
 * Shows a paged, vertically scrolling list of medal cards, either for the viewer or for the user
 * whose cid is passed in. The fragment reads cid from its arguments, sets up the empty view and
 * the load-more footer, and observes the view model's UI state. onResume requests the first page
 * and each load-more gesture requests the next, both passing the same cid. Success states replace
 * or extend a mutable list that the inner adapter reads directly, and then the whole adapter is
 * redrawn, while error states only stop the footer's loading indicator.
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
import com.peldetra.cpp.base.data.model.user.UserMedalRespBean
import com.peldetra.cpp.base.ext.SmartRefreshLayoutExt
import com.peldetra.cpp.databinding.FragmentMyMedalsBinding
import com.peldetra.cpp.databinding.RvItemMedalCardBinding
import com.peldetra.cpp.home.HomeActivity
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt
import com.peldetra.share.ext.ViewExt
import com.scwang.smart.refresh.footer.ClassicsFooter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyMedalsFragment : Hilt_MyMedalsFragment<FragmentMyMedalsBinding>() {
    private val mineMedalsViewModel by viewModels<MineMedalsViewModel>()


    companion object {
        private const val KEY_CID = "cid"

        // cid defaults to null, which the fragment treats as the viewer's own medals; even a null
        // value is stored under the key.
        fun newInstance(cid: String? = null) = MyMedalsFragment().apply {
            arguments = Bundle().apply { putString(KEY_CID, cid) }
        }
    }

    private var cid: String? = null

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyMedalsBinding {
        return FragmentMyMedalsBinding.inflate(inflater, container, false)
    }

    /**
     * The fragment owns this list and hands the same instance to MedalsAdapter, so any change made
     * here is what the adapter shows once it is notified.
     */
    private val userMedals = mutableListOf<UserMedalRespBean>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cid = arguments().getString(KEY_CID)
        // A null or empty cid selects the viewer's own empty state with an action button.
        // Otherwise only the title for another user's empty list is set, and the button keeps the
        // visibility it has in the layout.
        if (cid.isNullOrEmpty()) {
            binding.emptyView.let { e ->
                e.tvEmptyTitle.setText(if (mineMedalsViewModel.haveMoreSalmon()) R.string.no_medals else R.string.no_medals_salmon)
                e.btnAction.setText(if (mineMedalsViewModel.haveMoreSalmon()) R.string.to_join else R.string.to_review)
                e.btnAction.isVisible = true
                with(ViewExt) {
                    // The branch is chosen again at click time by calling haveMoreSalmon, so it
                    // can differ from the texts set when the view was created. Both casts assume
                    // the host activity is HomeActivity; any other host throws ClassCastException.
                    e.btnAction.setOnClickListenerV2 {
                        if (mineMedalsViewModel.haveMoreSalmon()) {
                            (activity() as HomeActivity).toFragmentChampionship()
                            ReportHelper.bg_page_personal__bg_cups(context(), true)
                        } else {
                            (activity() as HomeActivity).toFragmentReview()
                            ReportHelper.bg_page_personal__bg_cups(context(), false)
                        }
                    }
                }
            }
        } else {
            binding.emptyView.tvEmptyTitle.setText(R.string.other_no_medals)
        }
        binding.smartRefreshLayout.let { s ->
            s.setEnableRefresh(false)
            s.setRefreshFooter(ClassicsFooter(context()))
            s.setOnLoadMoreListener {
                mineMedalsViewModel.userMedal(true, cid)
            }
        }
        binding.recyclerView.let { r ->
            with(RecyclerViewExt) {
                r.linear(RecyclerView.VERTICAL).adapter = MedalsAdapter(userMedals)
            }
        }
        mineMedalsViewModel.userMedalsUiState.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it) {
                is MineMedalsViewModel.UserMedalsUiState.Success -> {
                    // Only a first-page result clears the list and decides whether the empty view
                    // is shown; load-more results never change it. A first page with a null or
                    // empty list clears the cards and shows the empty view.
                    if (!it.isLoadMore) {
                        userMedals.clear()
                        binding.emptyView.root.isVisible = (it.userMedals.isNullOrEmpty())
                    }
                    it.userMedals?.run { userMedals.addAll(this) }
                    // Hands the footer the count just received, or null when none came back,
                    // together with the fixed value 20.
                    SmartRefreshLayoutExt.finishState(
                        binding.smartRefreshLayout,
                        it.userMedals?.size,
                        true,
                        20
                    )
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                is MineMedalsViewModel.UserMedalsUiState.Error -> {
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads the first page and, through
        // the observer, replaces the whole list.
        mineMedalsViewModel.userMedal(false, cid)

    }

    inner class MedalsAdapter(data: MutableList<UserMedalRespBean>) :
        BaseRVAdapter<UserMedalRespBean>(data) {
        override fun onCreate(parent: ViewGroup, viewType: Int): Any {
            return RvItemMedalCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(holder: RVViewHolder<UserMedalRespBean>, position: Int) {
            holder.viewBinding.let { h ->
                (h as RvItemMedalCardBinding).let { b ->
                    holder.item.let { i ->
                        when (i.medalType) {
                            1 -> {
                                b.ivMedal.setImageResource(R.drawable.ic_medal_1)
                                b.tvMedal.setText(R.string.medal_1)
                            }
                            2 -> {
                                b.ivMedal.setImageResource(R.drawable.ic_medal_2)
                                b.tvMedal.setText(R.string.medal_2)
                            }
                            3 -> {
                                b.ivMedal.setImageResource(R.drawable.ic_medal_3)
                                b.tvMedal.setText(R.string.medal_3)
                            }
                        }
                        b.tvTitle.text = "#${i.theme}"
                        // totalSeats is passed as the format argument of the people_number string.
                        b.tvBits.text = resources.getString(R.string.people_number, i.totalSeats)
                    }
                }
            }
        }

    }


}
