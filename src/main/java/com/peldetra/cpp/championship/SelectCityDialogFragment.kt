/*
 * Shows a three-level cascading place picker built from the bundled asset city.json, with one
 * vertical list per level. The fragment holds three row lists and three current picks as shared
 * state, and each adapter reads the pick for its level to mark the chosen row. A click at one
 * level sets that pick, refills every lower list from its parent's children and moves their picks
 * to the first child. It then refreshes the affected lists and reports the joined names through
 * the callback, which receives nothing while unset.
 */
package com.peldetra.cpp.championship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.peldetra.cpp.base.R
import com.peldetra.cpp.databinding.DialogFragmentSelectCityBinding
import com.peldetra.cpp.databinding.RvItemCityBinding
import com.peldetra.json.JsonUtil
import com.peldetra.share.base.BaseDialogFragment
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt.linear
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.FileUtil
import kotlinx.coroutines.launch

class SelectCityDialogFragment : BaseDialogFragment<DialogFragmentSelectCityBinding>() {

    companion object {
        fun newInstance(): SelectCityDialogFragment {
            return SelectCityDialogFragment()
        }
    }

    /**
     * Row lists handed to the three adapters; clicks clear and refill them in place rather than
     * assigning new lists.
     */
    var cityList1: MutableList<CityBean> = mutableListOf()
    var cityList2: MutableList<CityBean> = mutableListOf()
    var cityList3: MutableList<CityBean> = mutableListOf()

    /**
     * Current pick per level; CityAdapter compares these by id to choose the white background.
     */
    var city1: CityBean? = null
    var city2: CityBean? = null
    var city3: CityBean? = null

    /**
     * Gets the three names joined with no separator, so picks named "A", "B" and "C" give "ABC"; a
     * null pick or name adds "".
     */
    var actionCallback: ((address: String) -> Unit)? = null

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentSelectCityBinding {
        return DialogFragmentSelectCityBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame plus the transparent dialog theme, so only the inflated layout is visible.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_MengKa_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListenerV2 {
            dismiss()
        }
        // Loading runs in a coroutine bound to the view lifecycle, and the adapters are attached
        // only after all three lists and picks are set, so the first draw already highlights the
        // first row of each level.
        viewLifecycleScope().launch {
            JsonUtil.toList(FileUtil.readStringI(context().assets.open("city.json")), CityBean::class.java)
                ?.let {
                    cityList1.addAll(it)
                }
                .also {
                    city1 = cityList1[0]
                }
            // The second level is the children of the first pick, and the third level is the
            // children of the second.
            city1
                ?.children
                ?.let {
                    cityList2.addAll(it)
                }
                .also {
                    city2 = cityList2[0]
                }
            city2
                ?.children
                ?.let {
                    cityList3.addAll(it)
                }
                .also {
                    city3 = cityList3[0]
                }

            binding.rvCity1.linear(RecyclerView.VERTICAL).setAdapter(
                CityAdapter(cityList1, 1).apply {
                    setOnItemClickListener { _, position ->
                        city1 = getItem(position)
                        // Changing the first level resets the lower levels to their first entries
                        cityList2.clear()
                        city1
                            ?.children
                            ?.let {
                                cityList2.addAll(it)
                            }
                            .also {
                                city2 = cityList2[0]
                            }
                        cityList3.clear()
                        city2
                            ?.children
                            ?.let {
                                cityList3.addAll(it)
                            }
                            .also {
                                city3 = cityList3[0]
                            }
                        // A first-level click changes the picks at all three levels, so all three
                        // lists are redrawn to move their highlights.
                        binding.rvCity1.adapter?.notifyDataSetChanged()
                        binding.rvCity2.adapter?.notifyDataSetChanged()
                        binding.rvCity3.adapter?.notifyDataSetChanged()
                        actionCallback?.invoke("${city1?.name ?: ""}${city2?.name ?: ""}${city3?.name ?: ""}")
                    }
                }
            )
            binding.rvCity2.linear(RecyclerView.VERTICAL).setAdapter(
                CityAdapter(cityList2, 2).apply {
                    // city1 is left as it is, so only the second and third lists need a redraw.
                    setOnItemClickListener { _, position ->
                        city2 = getItem(position)
                        cityList3.clear()
                        city2
                            ?.children
                            ?.let {
                                cityList3.addAll(it)
                            }
                            .also {
                                city3 = cityList3[0]
                            }
                        binding.rvCity2.adapter?.notifyDataSetChanged()
                        binding.rvCity3.adapter?.notifyDataSetChanged()
                        actionCallback?.invoke("${city1?.name ?: ""}${city2?.name ?: ""}${city3?.name ?: ""}")
                    }
                }
            )
            binding.rvCity3.linear(RecyclerView.VERTICAL).setAdapter(
                CityAdapter(cityList3, 3).apply {
                    // The third level refills nothing; it only moves its own highlight and reports
                    // the new full name.
                    setOnItemClickListener { _, position ->
                        city3 = getItem(position)
                        binding.rvCity3.adapter?.notifyDataSetChanged()
                        actionCallback?.invoke("${city1?.name ?: ""}${city2?.name ?: ""}${city3?.name ?: ""}")
                    }
                }
            )
        }
    }

    /**
     * Replaces any earlier callback; passing null stops the reports.
     */
    fun setActionBtnClickListener(callback: ((address: String) -> Unit)?) {
        this.actionCallback = callback
    }

    /**
     * Node of the place tree parsed from the JSON; children holds the next level down and is null
     * for a leaf. id defaults to -1, and since highlighting matches on id, rows sharing an id at
     * one level are all highlighted together.
     */
    data class CityBean(
        val children: MutableList<CityBean>? = null,
        val code: String? = null,
        val id: Int = -1,
        val name: String? = null,
    )

    /**
     * cityType (1, 2 or 3) selects which of city1, city2 or city3 decides this list's highlight.
     */
    inner class CityAdapter(
        cityList: MutableList<CityBean>,
        val cityType: Int
    ) : BaseRVAdapter<CityBean>(cityList) {
        override fun onCreate(parent: ViewGroup, viewType: Int): Any {
            return RvItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(holder: BaseRVAdapter.RVViewHolder<CityBean>, position: Int) {
            val itemBinding = holder.viewBinding as RvItemCityBinding
            val data = holder.item
            itemBinding.tvCity.text = data.name

            // For example, in the second-level adapter with city2.id = 7, only rows whose id is 7
            // turn white and every other row is reset to transparent, which clears a highlight
            // left on a reused view.
            if (cityType == 1 && city1?.id == data.id) {
                itemBinding.root.setBackgroundResource(R.color.white)
            } else if (cityType == 2 && city2?.id == data.id) {
                itemBinding.root.setBackgroundResource(R.color.white)
            } else if (cityType == 3 && city3?.id == data.id) {
                itemBinding.root.setBackgroundResource(R.color.white)
            } else {
                itemBinding.root.setBackgroundResource(R.color.transparent)
            }
        }
    }
}
