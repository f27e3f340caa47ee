/*
 * Collects a delivery address for a cup prize from a form and submits it through
 * InputReceiverAddressViewModel. The cup number comes from the router bundle, and the city comes
 * from a picker dialog. The city and the detail text are joined into one address string on submit.
 * The screen observes the view model's UI state before it wires the click handlers, shows a toast
 * for each outcome, and closes itself after a success.
 */
package com.peldetra.cpp.championship

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.peldetra.cpp.databinding.ActivityInputReceiverAddressBinding
import com.peldetra.router.RouterUtil
import com.peldetra.share.ext.ViewExt
import dagger.hilt.android.AndroidEntryPoint

/**
 * 填写收货地址
 */
@AndroidEntryPoint
class InputReceiverAddressActivity :
    Hilt_InputReceiverAddressActivity<ActivityInputReceiverAddressBinding>() {
    override fun onInflateLayout(): ActivityInputReceiverAddressBinding =
        ActivityInputReceiverAddressBinding.inflate(layoutInflater)

    private val inputReceiverAddressViewModel: InputReceiverAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the bundle or its "cupNo" key is missing, and then the submit button
        // does nothing.
        val cupNo = RouterUtil.getBundle(intent)?.getString("cupNo")

        // The observer is bound to this activity's lifecycle, and any state other than Success or
        // Error is ignored.
        inputReceiverAddressViewModel.cupAddChampionInfoUiState.observe(this) {
            if (it is InputReceiverAddressViewModel.CupAddChampionInfoUiState.Success) {
                Toast.makeText(
                    this, this.getString(com.peldetra.cpp.base.R.string.submit_success), Toast.LENGTH_SHORT
                ).show()
                finish()
            }
            if (it is InputReceiverAddressViewModel.CupAddChampionInfoUiState.Error) {
                Toast.makeText(
                    this, it.msg, Toast.LENGTH_SHORT
                ).show()
            }
        }
        with(ViewExt) {
            binding.tvCity.setOnClickListenerV2 {
                SelectCityDialogFragment.newInstance().apply {
                    // The picker callback writes the chosen name into tvCity, which the submit
                    // handler reads later.
                    setActionBtnClickListener { cityName ->
                        this@InputReceiverAddressActivity.binding.tvCity.text = cityName
                    }
                }.show(supportFragmentManager, "ChampionshipDetailsProgressFragment")
            }
        }
        with(ViewExt) {
            binding.btnSubmit.setOnClickListenerV2 {
                // With no cup number, a tap is silently dropped and no request or toast follows.
                cupNo?.let { cupNo ->
                    with(binding) {
                        // The city and detail are joined with no separator, so "Hangzhou" and "12
                        // West Road" become "Hangzhou12 West Road". No field is checked for
                        // emptiness here.
                        inputReceiverAddressViewModel.cupAddChampionInfo(
                            cupNo = cupNo,
                            address = "${tvCity.text}${etCityDetail.text}",
                            name = etName.text.toString(),
                            phoneNo = etPhone.text.toString()
                        )
                    }
                }
            }
        }
        // The back arrow leaves without submitting anything.
        binding.titleBar.setLeftClickListener {
            finish()
        }
    }
}
