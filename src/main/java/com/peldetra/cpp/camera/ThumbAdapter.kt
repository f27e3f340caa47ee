/*
 * Binds a list of ThumbBean items to thumbnail rows, showing each bitmap and a seconds label
 * derived from its timestamp.
 */
package com.peldetra.cpp.camera

import android.view.LayoutInflater
import android.view.ViewGroup
import com.peldetra.cpp.databinding.RvItemThumbnailBinding
import com.peldetra.share.brv.BaseRVAdapter

class ThumbAdapter(
    list: List<ThumbBean>
) : BaseRVAdapter<ThumbBean>(list) {

    override fun onCreate(parent: ViewGroup, viewType: Int): RvItemThumbnailBinding {
        return RvItemThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(holder: RVViewHolder<ThumbBean>, position: Int) {
        // The cast depends on onCreate inflating an RvItemThumbnailBinding for every row.
        val binding = holder.viewBinding as RvItemThumbnailBinding
        val item = holder.item

        val bitmap = item.bitmap
        val timeStamp = item.timeStamp

        binding.itemThumbIv.setImageBitmap(bitmap)
        // The division by 1,000,000 is truncated toward zero, so 3,500,000 gives 3.
        val sec = (timeStamp / 1000 / 1000).toInt()
        // Only even seconds set the label; odd seconds clear the text view.
        if (sec % 2 == 0) {
            binding.itemThumbTimeTv.text = "${sec}s"
        } else {
            binding.itemThumbTimeTv.text = ""
        }
    }
}
