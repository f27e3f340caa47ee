/*
 * Shows a paged message list under a banner that asks the user to turn on notifications. onCreate
 * wires the title bar, the banner buttons, the load-more footer and a MessageAdapter over the
 * shared messageCenterList. It then observes the view model's list state and requests the first
 * page; each load-more gesture asks for the next page. The observer replaces the list on a
 * first-page Success and appends on a load-more Success, so the adapter keeps reading the same
 * list instance. onResume rechecks the banner: it is hidden while notifications are enabled or for
 * 30 days after a dismissal.
 */
package com.peldetra.cpp.msg

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peldetra.cpp.base.data.model.championship.CupInfoRespBean
import com.peldetra.cpp.base.data.model.message.MessageCenterListRespBean
import com.peldetra.cpp.base.ext.SmartRefreshLayoutExt
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityMessageCenterBinding
import com.peldetra.cpp.databinding.RvItemMessageCardBinding
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.datastore.DataStoreUtil
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.json.JsonUtil
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt.linear
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.AppUtil
import com.peldetra.utils.NotificationUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.viewModels

@AndroidEntryPoint
class MessageCenterActivity : Hilt_MessageCenterActivity<ActivityMessageCenterBinding>() {

    /**
     * Renames the getter generated for the delegated property so that it does not collide on the
     * JVM with getMessageCenterViewModel below.
     */
    @get:JvmName("messageCenterViewModel")
    private val messageCenterViewModel: MessageCenterViewModel by viewModels()
    private fun getMessageCenterViewModel(): MessageCenterViewModel {
        return messageCenterViewModel
    }

    /**
     * This one list instance is shared with the adapter; the observer changes it in place and then
     * notifies, so it must not be reassigned.
     */
    private val messageCenterList = mutableListOf<MessageCenterListRespBean>()

    override fun onInflateLayout(): ActivityMessageCenterBinding {
        return ActivityMessageCenterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.emptyView.tvEmptyTitle.setText(com.peldetra.cpp.base.R.string.no_message)

        binding.titleBar.setLeftClickListener { finish() }
        binding.btnNotificationOpen.setOnClickListenerV2 {
            NotificationUtil.openAppNotificationSetting(this)
            ReportHelper.bg_page_message__bg_openpush(this, true)
        }
        binding.ivNotificationClose.setOnClickListenerV2 {
            // Stores the dismissal time, from which checkNotification keeps the banner hidden for
            // 30 days.
            DataStoreUtil.putLongSync("NOTIFICATION_TIP_CLOSE_TIME", System.currentTimeMillis())
            binding.clNotification.visibility = View.GONE
            ReportHelper.bg_page_message__bg_openpush(this, false)
        }

        // Pull-to-refresh is off; only the footer's load more asks for further pages, through
        // loadData(true).
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.smartRefreshLayout.setOnLoadMoreListener { loadData(isLoadMore = true) }

        val rv = binding.recyclerView.linear(1)
        val adapter = MessageAdapter(messageCenterList)
        adapter.setOnItemClickListener { _, index ->
            val item = adapter.getItem(index)
            item?.forwardUrl?.let { url ->
                val parse = Uri.parse(url)
                // Only forward URLs whose path is exactly message/pk/getChampion open anything;
                // for example, "message/pk/getChampion?cupNo=7" parses to that path with cupNo
                // "7".
                if (parse.path == "message/pk/getChampion") {
                    // cupNo is null when the query lacks it; the bean is passed to the detail
                    // screen serialized as JSON.
                    val cupInfo = CupInfoRespBean(cupNo = parse.getQueryParameter("cupNo"))
                    RouterHelper.toChampionshipDetailsActivity(JsonUtil.toJson(cupInfo))
                }
            }
            // Reported for every click, whether or not the item had a forward URL.
            ReportHelper.bg_page_message__message(this)
        }
        rv.adapter = adapter

        //list
        getMessageCenterViewModel().messageCenterListUiState
            .observe(this) { uiState ->
                if (uiState == null) return@observe
                when (uiState) {
                    is MessageCenterViewModel.MessageCenterListUiState.Success -> {
                        // A first-page result clears the list first and shows the empty view only
                        // when that page has no items; load-more results never change the empty
                        // view.
                        if (!uiState.isLoadMore) {
                            messageCenterList.clear()
                            binding.emptyView.root.visibility =
                                if (uiState.messageCenterList.isEmpty()) View.VISIBLE else View.GONE
                        }
                        messageCenterList.addAll(uiState.messageCenterList)
                        // The footer state is settled from the item count of the page just
                        // received, with 20 passed alongside it.
                        SmartRefreshLayoutExt.finishState(binding.smartRefreshLayout, uiState.messageCenterList.size, true, 20)
                        // A full notifyDataSetChanged covers both the clear-and-refill case and
                        // the append case.
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                    }

                    is MessageCenterViewModel.MessageCenterListUiState.Error -> {
                        // A failed load only ends the footer's loading as failed; the list already
                        // shown stays as it was.
                        binding.smartRefreshLayout.finishLoadMore(false)
                    }

                    else -> {}
                }
            }

        // The first page is requested only after the observer is registered.
        loadData(isLoadMore = false)
    }

    private fun loadData(isLoadMore: Boolean) {
        // The app's version name is sent with each list request.
        getMessageCenterViewModel().messageCenterList(isLoadMore, AppUtil.getVersionName(this))
    }

    private fun checkNotification() {
        if (NotificationUtil.isNotificationEnabled(this)) {
            binding.clNotification.visibility = View.GONE
        } else {
            val timeCls = DataStoreUtil.getLongSync("NOTIFICATION_TIP_CLOSE_TIME", 0)
            // 1000L*60*60*24*30 is 2,592,000,000 ms, or 30 days, computed as a Long. With no
            // stored time the default 0 makes the difference the current epoch time, so the banner
            // shows.
            val needShow = System.currentTimeMillis() - timeCls > 1000L * 60 * 60 * 24 * 30
            binding.clNotification.visibility = if (needShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Runs each time the screen returns to the front, so turning notifications on in system
     * settings hides the banner on return.
     */
    override fun onResume() {
        super.onResume()
        checkNotification()
    }

    inner class MessageAdapter(data: MutableList<MessageCenterListRespBean>) : BaseRVAdapter<MessageCenterListRespBean>(data) {

        override fun onCreate(parent: ViewGroup, viewType: Int): Any {
            return RvItemMessageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(holder: BaseRVAdapter.RVViewHolder<MessageCenterListRespBean>, position: Int) {
            val binding = holder.viewBinding as RvItemMessageCardBinding
            val item = holder.getItem()
            binding.tvTitle.text = item.title
            binding.tvTime.text = item.displayTime
            // The cover is set explicitly in both branches because card views are reused across
            // positions.
            if (item.workUrl.isNullOrEmpty()) {
                binding.ivCover.visibility = View.GONE
            } else {
                binding.ivCover.load(item.workUrl)
                binding.ivCover.visibility = View.VISIBLE
            }
            // The expand click re-renders the content with Int.MAX_VALUE as the limit and then
            // hides the button; a new listener is set on every bind.
            binding.btnExpand.setOnClickListener {
                binding.tvContent.setSourceText(item.content, binding.btnExpand, Int.MAX_VALUE)
                binding.btnExpand.visibility = View.GONE
            }
            // Every bind renders the content with a limit of 3, where the expand click passes
            // Int.MAX_VALUE.
            binding.tvContent.setSourceText(item.content, binding.btnExpand, 3)

        }
    }

}
