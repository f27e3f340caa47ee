/*
 * Lets the user pick any number of cup tags and hands the picks back to the caller. The starting
 * selection arrives as a JSON string array under "workTag" in the router bundle. selectTags is
 * toggled by row clicks, read by onBind to show the check icon, and serialized back under the same
 * key when the title bar's left button is pressed. The rows come from WorkTagViewModel's Success
 * state.
 */
package com.peldetra.cpp.camera

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.peldetra.cpp.base.data.model.championship.CupTagRespBean
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityWorkTagsBinding
import com.peldetra.cpp.databinding.RvItemWorkTagBinding
import com.peldetra.json.JsonUtil
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkTagsActivity : Hilt_WorkTagsActivity<ActivityWorkTagsBinding>() {

    private val workTagsViewModel: WorkTagViewModel by viewModels()
    private val tags = mutableListOf<CupTagRespBean>()
    private val selectTags = mutableListOf<String>()

    override fun onInflateLayout(): ActivityWorkTagsBinding {
        return ActivityWorkTagsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterHelper.getBundle(intent)?.let {
            // A null list from toList falls back to an empty selection, so the screen opens with
            // nothing checked.
            selectTags.addAll(JsonUtil.toList(it.getString("workTag"), String::class.java) ?: emptyList())
        }

        binding.titleBar.setLeftClickListener {
            setResult(RESULT_OK, Intent().putExtra("workTag", JsonUtil.toJson(selectTags)))
            finish()
        }

        with(RecyclerViewExt) { binding.recyclerView.linear(1) }.adapter = TagsAdapter(tags).apply {
            setOnItemClickListener { _, position ->
                val tag = getItem(position)?.tag ?: ""
                if (selectTags.contains(tag)) {
                    selectTags.remove(tag)
                } else {
                    selectTags.add(tag)
                }

                // Only this row is rebound, which reruns onBind and flips ivSelected.
                binding.recyclerView.adapter?.notifyItemChanged(position)
            }
        }


        workTagsViewModel.cupTagUiState.observe(this) {
            when (it) {
                is WorkTagViewModel.CupTagUiState.Success -> {
                    // Cleared and refilled in place because tags is the list passed to
                    // TagsAdapter; a null tag list leaves it empty.
                    tags.clear()
                    it.tags?.let { tagsNow ->
                        tags.addAll(tagsNow)
                    }
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }

                is WorkTagViewModel.CupTagUiState.Error -> {}
                is WorkTagViewModel.CupTagUiState.Loading -> {}
            }
        }
        workTagsViewModel.cupTag()
    }


    inner class TagsAdapter(data: List<CupTagRespBean>?) :
        BaseRVAdapter<CupTagRespBean>(data) {
        override fun onCreate(parent: ViewGroup, viewType: Int): Any {
            return RvItemWorkTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }


        override fun onBind(holder: RVViewHolder<CupTagRespBean>, position: Int) {

            (holder.getViewBinding() as RvItemWorkTagBinding).apply {

                val bean = holder.getItem()
                tvTitle.text = "#${bean.tag}"
                tvSubtitle.text = bean.tagDesc

                // isHot is nullable; only an explicit true shows the icon.
                ivHot.visibility = if (bean.isHot == true) View.VISIBLE else View.INVISIBLE

                ivSelected.visibility = if (selectTags.contains(bean.tag)) View.VISIBLE else View.INVISIBLE
            }

        }

    }
}
