/*
 * Shows the championship home screen: a banner carousel of recruiting cups and two horizontal
 * lists of in-progress and ended cups. Each onResume asks the view model to reload. The observed
 * UI state shows or hides a loading dialog. On success it refills three fragment-owned lists that
 * the adapters hold by reference, refreshes the views, sets which sections are visible, and may
 * open a guide dialog. Tapping any card reports an event and routes to a details screen, passing
 * the cup as JSON.
 */
package com.peldetra.cpp.championship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.championship.CupInfoRespBean
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.championship.ChampionshipHomeViewModel.ChampionshipsUiState
import com.peldetra.cpp.databinding.BannerItemChampionshipBinding
import com.peldetra.cpp.databinding.FragmentChampionshipHomeBinding
import com.peldetra.cpp.databinding.RvItemChampionshipCardBinding
import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.guide.GuideChampionshipDialogFragment
import com.peldetra.cpp.utils.DateUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.json.JsonUtil
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt.linear
import com.youth.banner.adapter.BannerAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChampionshipHomeFragment : Hilt_ChampionshipHomeFragment<FragmentChampionshipHomeBinding>() {

    companion object {
        fun newInstance() = ChampionshipHomeFragment()
    }

    private val championshipHomeViewModel: ChampionshipHomeViewModel by viewModels()
    /**
     * Created lazily on first show, so context() is only read once the fragment is attached.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(context())
    }

    /**
     * The adapters below keep references to these three lists, so they must be changed in place
     * with clear and addAll, never reassigned, or the views would keep the old contents.
     */
    private val recruitChampionships: MutableList<CupInfoRespBean> = ArrayList()
    private val inProgressChampionships: MutableList<CupInfoRespBean> = ArrayList()
    private val endChampionships: MutableList<CupInfoRespBean> = ArrayList()

    override fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentChampionshipHomeBinding {
        return FragmentChampionshipHomeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyView.tvEmptyTitle.setText(R.string.no_championships)
        binding.emptyView.ivEmptyEmoji.setImageResource(R.drawable.ic_emoji_normal_yellow)
        // The banner lifecycle observer ties autoplay to the view lifecycle. The click listener's
        // cast holds because the banner adapter is built over CupInfoRespBean items.
        binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(ChampionshipBannerAdapter(recruitChampionships))
            .setBannerGalleryEffect(
                0,
                45,
                0,
                1.0f
            )
            .setOnBannerListener { data, position ->
                data as CupInfoRespBean
                // The event label is theme and cupNo joined by string concatenation.
                ReportHelper.bg_page_championship__join(context(), data.theme + data.cupNo)
                toChampionshipDetailsActivity(data)
            }
            .start()
        binding.rvVote.apply {
            linear(RecyclerView.HORIZONTAL).apply {
                val adapter = ChampionshipsAdapter(inProgressChampionships)
                // Each click reads getItem again. A null item makes the label parts null and
                // passes null on to the details route.
                adapter.setOnItemClickListener { _, position ->
                    ReportHelper.bg_page_championship__playing(
                        context(),
                        adapter.getItem(position)?.theme + adapter.getItem(position)?.cupNo
                    )
                    toChampionshipDetailsActivity(adapter.getItem(position))
                }
                this.adapter = adapter
            }
        }
        binding.rvEnd.apply {
            linear(RecyclerView.HORIZONTAL).apply {
                val adapter = ChampionshipsAdapter(endChampionships)
                adapter.setOnItemClickListener { _, position ->
                    ReportHelper.bg_page_championship__end(
                        context(),
                        adapter.getItem(position)?.theme + adapter.getItem(position)?.cupNo
                    )
                    toChampionshipDetailsActivity(adapter.getItem(position))
                }
                this.adapter = adapter
            }
        }
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed, and
        // binding is only touched while it exists.
        championshipHomeViewModel.championshipsUiState.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Every non-Loading state closes the dialog, including Success and Error.
            if (it is ChampionshipsUiState.Loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }

            if (it is ChampionshipsUiState.Success) {
                // A null list in the state leaves its section empty rather than keeping the
                // previous data.
                recruitChampionships.clear()
                inProgressChampionships.clear()
                endChampionships.clear()

                it.recruitChampionships?.let {
                    recruitChampionships.addAll(it)
                }
                it.inProgressChampionships?.let {
                    inProgressChampionships.addAll(it)
                }
                it.endChampionships?.let {
                    endChampionships.addAll(it)
                }

                // The banner is given the list again through setDatas. The two RecyclerViews
                // already share their lists, so they only need a full refresh.
                binding.banner.setDatas(recruitChampionships)
                binding.rvVote.adapter?.notifyDataSetChanged()
                binding.rvEnd.adapter?.notifyDataSetChanged()

                binding.banner.isVisible = recruitChampionships.size != 0
                // The empty view depends only on recruiting cups. If there are none but the other
                // sections have data, the empty view still shows above them.
                binding.emptyView.root.isVisible = recruitChampionships.size == 0
                binding.tvVote.isVisible = inProgressChampionships.size != 0
                binding.tvEnd.isVisible = endChampionships.size != 0

                // Checked on every Success, and Success follows each onResume reload, so the view
                // model's check alone decides whether the guide repeats.
                if (championshipHomeViewModel.checkShowGuideChampionship()) {
                    // Recruiting championships the user has not joined yet
                    if (recruitChampionships.filter { it.cupStatus == 1 && it.hasTakeParted == false }.isNotEmpty()) {
                        ReportHelper.bg_noviceguidance__bg_cansai(context())
                        val guideChampionshipDialogFragment = GuideChampionshipDialogFragment.newInstance()
                        guideChampionshipDialogFragment.setActionBtnClickListener() {
                        }
                        guideChampionshipDialogFragment.show(
                            childFragmentManager,
                            "GuideChampionshipDialogFragment"
                        )
                    } else {
                        ReportHelper.bg_noviceguidance__bg_nocompetition(context())
                        val colorHeaderDialogFragment =
                            ColorHeaderDialogFragment.newInstanceByNoChampionship(context())
                        // The no-championship dialog closes itself when its action button is
                        // pressed.
                        colorHeaderDialogFragment.setActionBtnClickListener() {
                            colorHeaderDialogFragment.dismiss()
                        }
                        colorHeaderDialogFragment.show(
                            childFragmentManager,
                            "ColorHeaderDialogFragment_newInstanceByNoChampionship"
                        )
                    }
                }
            }

            if (it is ChampionshipsUiState.Error) {
                // Shows the error's msg briefly. The lists keep whatever the last Success put in
                // them.
                Toast.makeText(context(), it.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a details screen refreshes all three
        // sections. Banner autoplay restarts here and is stopped in onPause.
        championshipHomeViewModel.getCupMainPage()
        binding.banner.start()
    }

    override fun onPause() {
        super.onPause()
        binding.banner.stop()
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not outlive the fragment's view.
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    private fun toChampionshipDetailsActivity(data: CupInfoRespBean?) {
        // The details screen receives the whole cup serialized to a JSON string, not an id.
        RouterHelper.toChampionshipDetailsActivity(JsonUtil.toJson(data))
    }

    /**
     * Inner so onBind can read the fragment's resources for the rounds text.
     */
    inner class ChampionshipsAdapter(data: MutableList<CupInfoRespBean>) :
        BaseRVAdapter<CupInfoRespBean>(data) {

        override fun onCreate(parent: ViewGroup, viewType: Int): Any {
            return RvItemChampionshipCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        /**
         * Picks the cover by status: 2 with a competitor image shows that image, 3 with a winner
         * image shows the winner, and anything else shows mainImg. For example, status 3 with an
         * empty winnerImg falls back to mainImg.
         */
        override fun onBind(holder: RVViewHolder<CupInfoRespBean>, position: Int) {
            (holder.viewBinding as? RvItemChampionshipCardBinding)!!.apply {
                ivCover.load(holder.item.mainImg)
                tvTitle.text = "#${holder.item.theme}"
                // Formats the rounds string with currentRound.
                tvSubtitle.text = resources.getString(R.string.rounds, holder.item.currentRound)

                if(holder.item.cupStatus == 2 && !holder.item.competitorImg.isNullOrEmpty()){
                    ivCover.load(holder.item.competitorImg)
                }else if(holder.item.cupStatus == 3 && !holder.item.winnerImg.isNullOrEmpty()){
                    ivCover.load(holder.item.winnerImg)
                }else{
                    ivCover.load(holder.item.mainImg)
                }
            }
        }
    }

    /**
     * Built over recruitChampionships, the same list the observer refills.
     */
    inner class ChampionshipBannerAdapter(mDatas: MutableList<CupInfoRespBean>?) :
        BannerAdapter<CupInfoRespBean, ChampionshipBannerAdapter.BannerViewHolder>(mDatas) {

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
            return BannerViewHolder(
                BannerItemChampionshipBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindView(
            holder: BannerViewHolder?,
            data: CupInfoRespBean,
            position: Int,
            size: Int
        ) {
            holder?.viewBinding?.apply {
                tvTitle.text = "#${data.theme}"
                // Shows the time left until recruitEnd in days and hours, using the localized unit
                // words.
                tvTime.text = DateUtil.remainingDDHH(data.recruitEnd,resources.getString(R.string.days),resources.getString(R.string.hours))
                tvBits.text = resources.getString(R.string.seats, data.currentSeat, data.totalSeat)
                // Same cover choice as the list cards. ivCover is accessed null-safely here.
                if(data.cupStatus == 2 && !data.competitorImg.isNullOrEmpty()){
                    ivCover?.let { it.load(data.competitorImg) }
                }else if(data.cupStatus == 3 && !data.winnerImg.isNullOrEmpty()){
                    ivCover?.let { it.load(data.winnerImg) }
                }else{
                    ivCover?.let { it.load(data.mainImg) }
                }
                // isInvisible keeps the badge's space in the layout. The badge appears only when
                // hasTakeParted is exactly true, so null hides it.
                tvJoined.isInvisible = data.hasTakeParted != true
            }
        }

        /**
         * Keeps the generated binding so onBindView can reach the item views without lookups.
         */
        inner class BannerViewHolder(val viewBinding: BannerItemChampionshipBinding) :
            RecyclerView.ViewHolder(viewBinding.root)
    }
}
