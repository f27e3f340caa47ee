/*
 * Shows a championship's bracket round by round, with one tab per round, a grid(2) list of match
 * cards for the earlier rounds, and a fixed final-stage layout for the last tab. When the shared
 * view model reports success, the observer works out the tab count, flattens the pk chains into
 * per-round lists through initData and getFlatData, and rebuilds the tabs. Selecting a tab copies
 * that round's matches into pkList. The grid adapter holds pkList by reference, so the tab handler
 * either refreshes the grid or calls initFinalUi. Grid cards and the final layout both draw each
 * match through RrvItemBinding.initItemPkUI, which places competitors by seatSort and highlights
 * the winner once status is 4.
 */
package com.peldetra.cpp.championship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.championship.CupDetailRespBean
import com.peldetra.cpp.base.data.model.common.CompetitorInfoResp
import com.peldetra.cpp.base.data.model.pk.PkInfoRespBean
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.base.view.SpaceItemDecoration
import com.peldetra.cpp.databinding.FragmentChampionshipDetailsProgressBinding
import com.peldetra.cpp.databinding.RrvItemBinding
import com.peldetra.cpp.databinding.RvItemChampionshipDetailsProgressCardBinding
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.share.base.BaseFragment
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt.grid
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.SizeUtil

class ChampionshipDetailsProgressFragment :
    BaseFragment<FragmentChampionshipDetailsProgressBinding>() {

    companion object {
        fun newInstance(): ChampionshipDetailsProgressFragment {
            return ChampionshipDetailsProgressFragment()
        }
    }

    /**
     * Scoped to the host activity through activityViewModels, so this fragment reads the same
     * detail state and mineCid as the activity.
     */
    private val championshipDetailsViewModel: ChampionshipDetailsViewModel by activityViewModels()

    /**
     * This one instance is handed to the adapter in onViewCreated and is only ever cleared and
     * refilled. Replacing it would leave the adapter showing a stale list.
     */
    private val pkList = ArrayList<PkInfoRespBean>()

    /**
     * Entry i holds the matches whose round is i + 1. It has totalRound entries, which is two more
     * than the number of tabs, so the final tab can reach the last three rounds.
     */
    private var pkLists: List<List<PkInfoRespBean>>? = null

    /**
     * Number of tabs shown: totalRound - 2, but never below 1. The tab at index rounds - 1 is the
     * final tab.
     */
    private var rounds = 0

    private var cupDetailRespBean: CupDetailRespBean? = null

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChampionshipDetailsProgressBinding {
        return FragmentChampionshipDetailsProgressBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created once over pkList. Later tab changes only mutate that list and
        // notify the adapter.
        binding.recyclerView.grid(2)
            .adapter = ChampionshipDetailsProgressAdapter(pkList)

        binding.recyclerView.addItemDecoration(SpaceItemDecoration(7.5, 7.5, 7.5, 7.5))

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // it is the tab index, which lines up with the index into pkLists.
                tab?.position?.let {
                    // Cleared first so rounds never mix. If pkLists is null or has no entry at
                    // this index, pkList stays empty and the grid shows nothing.
                    pkList.clear()
                    pkLists?.getOrNull(it)?.let {
                        pkList.addAll(it)
                    }
                    // Passes two per match: four matches give 8.
                    binding.tvBits.text = getString(R.string.all_bits, pkList.size * 2)
                    // The last tab swaps the grid for the bracket layout, and initFinalUi reads
                    // pkList.size to decide which rows to show.
                    if(it == rounds - 1){
                        initFinalUi()
                        binding.recyclerView.visibility = View.GONE
                        binding.rrvFinal.root.visibility = View.VISIBLE
                    }else{
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.rrvFinal.root.visibility = View.GONE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        championshipDetailsViewModel.championshipsDetailUiState.observe(viewLifecycleOwner) {
            // Null states are ignored. Only Success changes anything; every other state keeps the
            // current tabs.
            it ?: return@observe
            when(it){
                is ChampionshipDetailsViewModel.ChampionshipsDetailUiState.Success ->{
                    cupDetailRespBean = it.cupDetailRespBean
                    cupDetailRespBean?.totalRound?.let {
                        // Example: totalRound 5 gives 3 tabs. A totalRound of 3 or less gives 1
                        // tab, which is then the final tab.
                        rounds = (it - 2).coerceAtLeast(1)
                        // Built with totalRound rather than rounds, so every round, including the
                        // last two, has a list for initFinalUi.
                        pkLists = initData(cupDetailRespBean?.pks, it)
                        // Tabs are cleared before re-adding so that a repeated Success emission
                        // does not append a second set.
                        binding.tabLayout.removeAllTabs()
                        for(i in 0 until rounds){
                            // The first tab is added as selected. That selection goes to the
                            // listener registered above, which fills pkList for round 1.
                            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(if(i == rounds - 1) resources.getString(R.string.final_round) else resources.getString(R.string.rounds, i + 1)), i == 0)
                        }
                        // With a single tab there is nothing to scroll, so the margins are left
                        // alone.
                        if(rounds > 1){
                            // Center the first and last tabs horizontally on screen
                            binding.tabLayout.getTabAt(0)?.view?.apply {
                                // Posted so measuredWidth holds the laid-out tab width. Example: a
                                // 1080-pixel screen and a 200-pixel tab give a start margin of
                                // 440, which centres the first tab.
                                post {
                                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                        marginStart = (SizeUtil.getScreenWidthReal(context()) - measuredWidth) / 2
                                        layoutParams = this
                                    }
                                }
                            }
                            // Same centring for the last tab, using the end margin, so it can
                            // scroll to the middle of the screen too.
                            binding.tabLayout.getTabAt(rounds - 1)?.view?.apply {
                                post {
                                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                        marginEnd = (SizeUtil.getScreenWidthReal(context()) - measuredWidth) / 2
                                        layoutParams = this
                                    }
                                }
                            }
                        }
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * Returns null for a null or empty input. Otherwise it returns exactly len lists, one per
     * round, in round order.
     */
    private fun initData(pks: List<PkInfoRespBean>?, len: Int): List<List<PkInfoRespBean>>? {

        if (pks.isNullOrEmpty()) {
            return null
        }

        // All len lists are created up front so getFlatData can write straight to index round - 1.
        // Any round outside 1..len would fall outside this list.
        val list = ArrayList<MutableList<PkInfoRespBean>>(len).apply {
            for (i in 0 until len) {
                add(ArrayList<PkInfoRespBean>())
            }
        }

        // map records pkNo to the slot index of a match first seen without competitors. listA
        // records the pkNo of each match already filed with competitors.
        val map: MutableMap<String?, Int> = LinkedHashMap()
        val listA = ArrayList<String>()

        // Each top-level pk starts its own chain. Chains can share later matches, and the two
        // collections above stop those shared matches from being filed twice.
        for (pk in pks) {
            getFlatData(map, list, listA, pk)
        }

        return list
    }

    // Walks the pk chain via nextPk and files each pk into its round's list
    private fun getFlatData(map: MutableMap<String?, Int>, list: List<MutableList<PkInfoRespBean>>, list1: MutableList<String>, pkInfo: PkInfoRespBean) {

        // A match without competitors is a placeholder. Only its first sighting is appended, and
        // its slot index is kept so a populated copy found later can take that slot.
        if (pkInfo.competitors.isNullOrEmpty()) {
            if (!map.containsKey(pkInfo.pkNo)) {
                list[pkInfo.round!! - 1].add(pkInfo)
                map[pkInfo.pkNo ?: ""] =  list[pkInfo.round!! - 1].size - 1
            }
        } else {
            // A populated match whose pkNo is already in list1 was filed earlier, so nothing
            // happens.
            if (list1.contains(pkInfo.pkNo)) {

            } else {
                // Example: chain A reaches match C in round 2 with no competitors, so C is filed
                // at slot 0. Chain B then reaches C with competitors, and that copy overwrites
                // slot 0 instead of adding a second C.
                if(map.containsKey(pkInfo.pkNo)){
                    list[pkInfo.round!! -1][map[pkInfo.pkNo]!!] = pkInfo
                }else{
                    list[pkInfo.round!! - 1].add(pkInfo)
                }
                list1.add(pkInfo.pkNo ?: "")
            }
        }
        // Recurses along nextPk until it is null, so recursion depth equals the chain length.
        pkInfo.nextPk?.let {
            getFlatData(map, list, list1, it)
        }
    }

    /**
     * Works out the final layout from the end of pkLists: size - 3 feeds the eight-slot row, size
     * - 2 feeds the four-slot row, and size - 1 feeds the final match. With totalRound 5, these
     * are rounds 3, 4 and 5.
     */
    private fun initFinalUi() {
        // The eight-slot row and its connector lines are shown only when the final tab holds
        // exactly four matches. Any other count hides them.
        if (pkList.size == 4){
            binding.rrvFinal.rrv81.root.visibility = View.VISIBLE
            binding.rrvFinal.rrv82.root.visibility = View.VISIBLE
            binding.rrvFinal.rrv83.root.visibility = View.VISIBLE
            binding.rrvFinal.rrv84.root.visibility = View.VISIBLE
            // Each of the four cards takes one match, so this round's list must hold at least four
            // entries.
            pkLists?.getOrNull(pkLists?.size!! - 3)?.let {
                binding.rrvFinal.rrv81.initItemPkUI(it[0])
                binding.rrvFinal.rrv82.initItemPkUI(it[1])
                binding.rrvFinal.rrv83.initItemPkUI(it[2])
                binding.rrvFinal.rrv84.initItemPkUI(it[3])
            }
        }else{
            binding.rrvFinal.rrv81.root.visibility = View.GONE
            binding.rrvFinal.rrv82.root.visibility = View.GONE
            binding.rrvFinal.rrv83.root.visibility = View.GONE
            binding.rrvFinal.rrv84.root.visibility = View.GONE
            binding.rrvFinal.vLine8141.visibility = View.GONE
            binding.rrvFinal.vLine8242.visibility = View.GONE
            binding.rrvFinal.vLine8343.visibility = View.GONE
            binding.rrvFinal.vLine8444.visibility = View.GONE
        }
        // The four-slot row pairs rrv41 with rrv42 for the first match and rrv43 with rrv44 for
        // the second. Fewer than two matches hides the row and its connector lines.
        if (pkList.size >= 2){
            binding.rrvFinal.rrv41.root.visibility = View.VISIBLE
            binding.rrvFinal.rrv42.root.visibility = View.VISIBLE
            binding.rrvFinal.rrv43.root.visibility = View.VISIBLE
            binding.rrvFinal.rrv44.root.visibility = View.VISIBLE
            pkLists?.getOrNull(pkLists?.size!! - 2)?.let {
                binding.rrvFinal.rrv41.rrvItem.initItemPkUI(
                    binding.rrvFinal.rrv42.rrvItem,
                    it[0]
                )
                binding.rrvFinal.rrv43.rrvItem.initItemPkUI(
                    binding.rrvFinal.rrv44.rrvItem,
                    it[1]
                )
            }
        }else{
            binding.rrvFinal.rrv41.root.visibility = View.GONE
            binding.rrvFinal.rrv42.root.visibility = View.GONE
            binding.rrvFinal.rrv43.root.visibility = View.GONE
            binding.rrvFinal.rrv44.root.visibility = View.GONE
            binding.rrvFinal.vLine4121T.visibility = View.GONE
            binding.rrvFinal.vLine4221T.visibility = View.GONE
            binding.rrvFinal.vLine4121C.visibility = View.GONE
            binding.rrvFinal.vLine4121B.visibility = View.GONE
            binding.rrvFinal.vLine4322T.visibility = View.GONE
            binding.rrvFinal.vLine4322C.visibility = View.GONE
            binding.rrvFinal.vLine4322B.visibility = View.GONE
            binding.rrvFinal.vLine4422B.visibility = View.GONE
        }
        // Draws the final match across rrv21 and rrv22 from the first entry of the last round's
        // list.
        pkLists?.getOrNull(pkLists?.size!! - 1)?.let {
            binding.rrvFinal.rrv21.rrvItem.initItemPkUI(
                binding.rrvFinal.rrv22.rrvItem,
                it[0]
            )
            //初始化获奖者
            if(it[0].status != 4){
                // Status 4 is the only status for which a winner is filled in. Any other status
                // resets the slot to the default cover with no name, ribbon or selection.
                binding.rrvFinal.rrvWinner.tvName.text = ""
                binding.rrvFinal.rrvWinner.sivCover.setImageResource(R.drawable.ic_cover_pet)
                binding.rrvFinal.rrvWinner.ivRibbon.visibility = View.GONE
                binding.rrvFinal.rrvWinner.ivWinner.isSelected = false
            }else{
                val pkCompetitorInfoRespBean0 = it[0].competitors?.getOrNull(0)
                val pkCompetitorInfoRespBean1 = it[0].competitors?.getOrNull(1)
                var pkCompetitorInfoRespBean: CompetitorInfoResp? = null
                // Null votes count as 0. A tie goes to competitors[1]: for example, 10 against 10
                // picks the second competitor. The in-card highlight uses a strict comparison both
                // ways, so on a tie it marks neither side.
                pkCompetitorInfoRespBean = if((pkCompetitorInfoRespBean0?.vote ?: 0) > (pkCompetitorInfoRespBean1?.vote ?: 0)){
                    pkCompetitorInfoRespBean0
                }else{
                    pkCompetitorInfoRespBean1
                }
                binding.rrvFinal.rrvWinner.tvName.text = pkCompetitorInfoRespBean?.nickName
                binding.rrvFinal.rrvWinner.sivCover.apply {
                    load(
                        pkCompetitorInfoRespBean?.workUrl,
                        R.drawable.ic_default_cover_user,
                        R.drawable.ic_cover_pet
                    )
                    // The cover opens the work preview only when the winner has a workUrl.
                    setOnClickListenerV2{
                        pkCompetitorInfoRespBean?.let {respData->
                            respData.workUrl ?: return@setOnClickListenerV2
                            RouterHelper.toPreviewWorkActivity(respData.workUrl, respData.cid, respData.nickName)
                        }
                    }
                }
                // The name opens the winner's personal works only when a cid is present.
                binding.rrvFinal.rrvWinner.tvName.setOnClickListenerV2 {
                    pkCompetitorInfoRespBean?.let {respData->
                        respData.cid ?: return@setOnClickListenerV2
                        RouterHelper.toPersonalWorksActivity(respData.cid, respData.nickName)
                    }
                }
                binding.rrvFinal.rrvWinner.ivRibbon.visibility = View.VISIBLE
                binding.rrvFinal.rrvWinner.ivWinner.isSelected = true
            }
        }
    }


    /**
     * Declared inner so the binding extensions it calls can use the fragment's getString and view
     * model.
     */
    inner class ChampionshipDetailsProgressAdapter(data: List<PkInfoRespBean>) :
        BaseRVAdapter<PkInfoRespBean>(data) {
        override fun onCreate(parent: ViewGroup, viewType: Int): Any {
            return RvItemChampionshipDetailsProgressCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        override fun onBind(holder: RVViewHolder<PkInfoRespBean>, position: Int) {
            val binding = holder.viewBinding as RvItemChampionshipDetailsProgressCardBinding

            val item = holder.item

            // Every bind reassigns text, images and click listeners, so a recycled card never
            // keeps the previous match's competitors.
            binding.initItemPkUI(item)
        }

    }

    /**
     * A grid card shows one match, with rrvTop as the left seat and rrvBottom as the right seat.
     */
    private fun RvItemChampionshipDetailsProgressCardBinding.initItemPkUI(holderItem: PkInfoRespBean) {
        this.rrvTop.initItemPkUI(this.rrvBottom, holderItem)
    }

    /**
     * The receiver draws the left or top competitor, and bindingRight draws the opponent. Both
     * sides repeat the same steps with the roles swapped.
     */
    private fun RrvItemBinding.initItemPkUI(bindingRight: RrvItemBinding, item: PkInfoRespBean) {
        // The competitor with seatSort 0 goes on the top/left side
        val firstSeatLeft = item.competitors?.getOrNull(0)?.seatSort == 0

        val pkCompetitorInfoRespBeanLeft =
            if (firstSeatLeft) item.competitors?.getOrNull(0) else item.competitors?.getOrNull(1)
        val pkCompetitorInfoRespBeanRight =
            if (firstSeatLeft) item.competitors?.getOrNull(1) else item.competitors?.getOrNull(0)

        // An absent competitor leaves the title empty. A competitor with a null nickName shows the
        // no_name string.
        this.tvTitle.text = pkCompetitorInfoRespBeanLeft?.let { it.nickName ?: getString(R.string.no_name) }

        // Selection marks the cover when the left competitor's cid matches the current user's cid
        // from the view model.
        this.sivCover.isSelected = pkCompetitorInfoRespBeanLeft?.cid == championshipDetailsViewModel.mineCid
        this.sivCover.apply {
            load(
                pkCompetitorInfoRespBeanLeft?.workUrl,
                R.drawable.ic_default_cover_user,
                R.drawable.ic_cover_pet
            )
            setOnClickListenerV2 {
                pkCompetitorInfoRespBeanLeft ?: return@setOnClickListenerV2
                pkCompetitorInfoRespBeanLeft.workUrl?.let {
                    RouterHelper.toPreviewWorkActivity(
                        it,
                        pkCompetitorInfoRespBeanLeft.cid,
                        pkCompetitorInfoRespBeanLeft.nickName
                    )
                }
            }
        }


        this.tvTitle.setOnClickListenerV2 {
            pkCompetitorInfoRespBeanLeft ?: return@setOnClickListenerV2
            pkCompetitorInfoRespBeanLeft.cid?.let {
                RouterHelper.toPersonalWorksActivity(
                    it,
                    pkCompetitorInfoRespBeanLeft.nickName
                )
            }
        }


        // Votes are hidden while status is 1 or 2, or when the vote is null. Any other status
        // shows the count, even when there is no winner yet.
        this.tvVote.text =
            if (item.status == 1 || item.status == 2 || pkCompetitorInfoRespBeanLeft?.vote == null) "" else pkCompetitorInfoRespBeanLeft.vote.toString()

        // Only at status 4 is a side highlighted, and only if its votes are strictly higher, with
        // null counted as 0. Example: 12 against 9 highlights the left side, while 9 against 9
        // highlights neither.
        if (item.status != null && item.status == 4) {
            val isWinner = (pkCompetitorInfoRespBeanLeft?.vote ?: 0) > (pkCompetitorInfoRespBeanRight?.vote ?: 0)
            if (isWinner) {
                this.tvBg.visibility = View.VISIBLE
                this.tvVote.isSelected = true
            } else {
                this.tvBg.visibility = View.GONE
                this.tvVote.isSelected = false
            }
        } else {
            this.tvBg.visibility = View.GONE
            this.tvVote.isSelected = false
        }

        // Mirrors the left side's title, cover, selection and click handling for the right
        // competitor.
        bindingRight.tvTitle.text =
            pkCompetitorInfoRespBeanRight?.let { it.nickName ?: getString(R.string.no_name) }

        bindingRight.sivCover.isSelected =
            pkCompetitorInfoRespBeanRight?.cid == championshipDetailsViewModel.mineCid
        bindingRight.sivCover.apply {
            load(
                pkCompetitorInfoRespBeanRight?.workUrl,
                R.drawable.ic_default_cover_user,
                R.drawable.ic_cover_pet
            )
            setOnClickListenerV2 {
                pkCompetitorInfoRespBeanRight ?: return@setOnClickListenerV2
                pkCompetitorInfoRespBeanRight.workUrl?.let {
                    RouterHelper.toPreviewWorkActivity(
                        it,
                        pkCompetitorInfoRespBeanRight.cid,
                        pkCompetitorInfoRespBeanRight.nickName
                    )
                }
            }
        }

        bindingRight.tvTitle.setOnClickListenerV2 {
            pkCompetitorInfoRespBeanRight ?: return@setOnClickListenerV2
            pkCompetitorInfoRespBeanRight.cid?.let {
                RouterHelper.toPersonalWorksActivity(it, pkCompetitorInfoRespBeanRight.nickName)
            }

        }
        bindingRight.tvVote.text =
            if (item.status == 1 || item.status == 2 || pkCompetitorInfoRespBeanRight?.vote == null) "" else pkCompetitorInfoRespBeanRight.vote.toString()

        if (item.status != null && item.status == 4) {
            // Uses the reverse comparison, so at most one side of a match is highlighted.
            val isWinner = (pkCompetitorInfoRespBeanRight?.vote ?: 0) > (pkCompetitorInfoRespBeanLeft?.vote ?: 0)
            if (isWinner) {
                bindingRight.tvBg.visibility = View.VISIBLE
                bindingRight.tvVote.isSelected = true
            } else {
                bindingRight.tvBg.visibility = View.GONE
                bindingRight.tvVote.isSelected = false
            }
        } else {
            bindingRight.tvBg.visibility = View.GONE
            bindingRight.tvVote.isSelected = false
        }
    }
}
