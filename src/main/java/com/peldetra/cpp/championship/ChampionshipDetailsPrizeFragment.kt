/*
 * Fills a prize card and a tip text from championship detail state shared through a view model
 * scoped to the host activity. Once the view exists it observes that state for the view's
 * lifetime; each Success rewrites every field, while null and other states leave the views as they
 * are.
 */
package com.peldetra.cpp.championship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.peldetra.cpp.championship.ChampionshipDetailsViewModel.ChampionshipsDetailUiState.Success
import com.peldetra.cpp.databinding.FragmentChampionshipDetailsPrizeBinding
import com.peldetra.imageloader.ImageLoader
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.share.base.BaseFragment

/**
 * Shows the first prize of the championship held by the activity-scoped [ChampionshipDetailsViewModel].
 */
class ChampionshipDetailsPrizeFragment :
  BaseFragment<FragmentChampionshipDetailsPrizeBinding>() {
  /**
   * Scoped to the activity, so every fragment of that activity asking for this type gets the same
   * instance and state.
   */
  private val championshipDetailsViewModel by activityViewModels<ChampionshipDetailsViewModel>()

  override fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentChampionshipDetailsPrizeBinding =
    FragmentChampionshipDetailsPrizeBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val championshipsDetailUiState = championshipDetailsViewModel.championshipsDetailUiState
    // Tied to the view lifecycle, so the observer is removed when the view is destroyed, even
    // while the fragment instance survives.
    championshipsDetailUiState.observe(viewLifecycleOwner) {
      if (it == null) return@observe

      when (it) {
        is Success -> {
          // A null or empty prize list yields null here, so every field below receives null: texts
          // are cleared and load is called with null.
          val prizeInfoRespBean = it.cupDetailRespBean.prizeVo?.firstOrNull()
          binding.cvPrize.ivCover.load(prizeInfoRespBean?.img)
          binding.cvPrize.tvTitle.text = prizeInfoRespBean?.name
          binding.cvPrize.tvSubtitle.text = prizeInfoRespBean?.spec
          binding.tvTip.text = prizeInfoRespBean?.detailInfo
        }

        else -> {}
      }
    }
  }

  companion object {
    fun newInstance() = ChampionshipDetailsPrizeFragment()
  }
}
