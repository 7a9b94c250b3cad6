/*
 * Shows the dashboard's usage cards and banner cards in a RecyclerView. Callers replace the whole
 * list through setItems, which stores the new list and has DiffUtil compute change notifications
 * against the old one. Each card kind maps to a view type, and the create and bind methods pick
 * the matching holder from it. Every bind builds a fresh view model for the row's data binding and
 * passes along the tracker, lifecycle owner or listener that the adapter was given.
 */
package com.rensarel.self_service.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rensarel.self_service.R
import com.rensarel.self_service.tracking.AnalyticsTracker
import com.rensarel.self_service.binding.DashboardBannerBinding
import com.rensarel.self_service.binding.CustomerUsageCardBinding
import com.rensarel.self_service.common.cards.CardState
import com.rensarel.self_service.usage.ImageCardViewModel
import com.rensarel.self_service.usage.UsageItemViewModel
import com.rensarel.self_service.model.banner.Banner

class DashboardAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val tracker: AnalyticsTracker,
    private val listener: NotificationActions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class DashboardDiffCallback(
        private val oldList: List<CardState>,
        private val newList: List<CardState>
    ) : DiffUtil.Callback() {

        /**
         * Cards match by kind alone, so an old and a new card of the same kind are treated as one
         * item, which DiffUtil then checks for content changes.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].kind == newList[newItemPosition].kind
        }

        /**
         * Uses CardState's equals; when matched items differ, DiffUtil issues a change
         * notification and the row is bound again.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }

    /**
     * Changed only through setItems, so the stored list and the notifications sent to the
     * RecyclerView stay in step.
     */
    private var items: List<CardState> = emptyList()
        private set

    private fun dispatchDiff(l1: List<CardState>, l2: List<CardState>) {
        // The diff runs synchronously on the calling thread, so a long list costs time on
        // whichever thread calls setItems.
        val result = DiffUtil.calculateDiff(DashboardDiffCallback(l1, l2))
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    /**
     * With no else branch, this only compiles because UsageCard and BannerCard cover every
     * CardState. A new case needs its own view type here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is CardState.UsageCard -> 0
        is CardState.BannerCard -> 666
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts hold because each holder was created in onCreateViewHolder from the view type
        // of this same item.
        when (item) {
            is CardState.UsageCard -> (holder as UsageCardViewHolder).bind(item, tracker, lifecycleOwner, listener)
            is CardState.BannerCard -> (holder as BannerViewHolder).bind(listener, item.banner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            0 -> UsageCardViewHolder.create(parent)
            666 -> BannerViewHolder.create(parent)
            else -> throw UnsupportedOperationException("View type does not exist")
        }

    class UsageCardViewHolder(private val binding: CustomerUsageCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            usageCard: CardState.UsageCard,
            analyticstTracker: AnalyticsTracker,
            lifecycleOwner: LifecycleOwner,
            listener: NotificationActions
        ) {
            // Each bind replaces the binding's view model with a new one built from this card. The
            // lifecycle owner lets LiveData in the layout update the row.
            val viewModel = UsageItemViewModel()
            viewModel.bind(itemView.context, usageCard, this.binding, analyticstTracker, listener)
            this.binding.viewModel = viewModel
            this.binding.lifecycleOwner = lifecycleOwner
        }

        companion object {

            fun create(parent: ViewGroup): UsageCardViewHolder {
                return UsageCardViewHolder(
                    CustomerUsageCardBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }
    class BannerViewHolder(private val binding: DashboardBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: NotificationActions, banner: Banner) {
            val viewModel = ImageCardViewModel()

            // The banner image view is looked up inside this row by id and handed to the view
            // model together with the banner.
            viewModel.bind(listener, banner,
                itemView.findViewById(R.id.custom_banner_card_image))

            this.binding.viewModel = viewModel
        }

        companion object {

            fun create(parent: ViewGroup): BannerViewHolder {
                return BannerViewHolder(
                    DashboardBannerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    /**
     * Keeps every non-banner card in its original order and goes through setItems, so removed
     * banner rows get removal notifications.
     */
    fun removeBanners() {
        val newState = mutableListOf<CardState>()
        for (item in items) {
            if (item !is CardState.BannerCard)
                newState.add(item)
        }
        setItems(newState)
    }

    fun setItems(value: List<CardState>) {
        // The old list has to be captured before the assignment, because the diff compares the
        // previous contents with the new ones.
        val oldValue = items
        items = value
        dispatchDiff(oldValue, value)
    }
}
