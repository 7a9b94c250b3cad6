/*
 * Feeds the balance screen's RecyclerView with rows built from RefillViewModel items, and uses
 * each item's getAmount value both as the row kind and as its diff identity. Kind 0 is a manual
 * refill summary, 1 a subscription row and 2 an add-card row. Each holder gets its own view model
 * when it is created and is bound with the screen's lifecycle owner. updateItems swaps lists
 * through DiffUtil. Two static methods reach the latest manual refill model so BalanceActivity can
 * hide or forget it on back.
 */
package com.rensarel.self_service.ui.balance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarel.self_service.recharge.viewmodel.CardPaymentViewModel;
import com.rensarel.self_service.recharge.viewmodel.ManualRefillViewModel;
import com.rensarel.self_service.recharge.viewmodel.RefillViewModel;
import com.rensarel.self_service.recharge.viewmodel.SubscriptionViewModel;
import com.rensarel.self_service.binding.BalanceSubscriptionBinding;
import com.rensarel.self_service.binding.ViewBalanceCreditCardsBinding;
import com.rensarel.self_service.binding.ViewBalanceRechargeBinding;
import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardsView;
import com.rensarel.self_service.ui.view.BindingViewHolder;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.google.common.base.Objects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CreditCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final PaymentRepository dataSource;
    private final UserSession session;
    private final PopupManager messageHelper;
    private final SubscriptionRepository dataStore;
    /**
     * Weak link to the screen, handed to the view models created here; detachCallback nulls the
     * field, so rows created or bound afterwards get null.
     */
    private WeakReference<CreditCardsView> callback;

    /**
     * Static so dismissCurrent and clearCurrent work without an adapter instance; weak so the
     * model can still be collected. Each kind-0 row created in the switch overwrites it.
     */
    private static WeakReference<ManualRefillViewModel> lastManualRefill;

    /**
     * Replaced wholesale by updateItems; the adapter keeps the caller's list reference rather than
     * a copy.
     */
    private List<RefillViewModel> items;
    private final StringProvider config;

    private final CbbServiceApi api;
    private final DynamicLinkTracker cardType;
    /**
     * The screen's lifecycle owner: bound rows observe their view models' LiveData (texts, progress, fade) with it.
     */
    private LifecycleOwner owner;

    CreditCardAdapter(PaymentRepository dataSource, UserSession session, PopupManager messageHelper, SubscriptionRepository dataStore, WeakReference<CreditCardsView> handler, StringProvider config, CbbServiceApi api, DynamicLinkTracker cardType) {
        this.dataSource = dataSource;
        this.session = session;
        this.messageHelper = messageHelper;
        this.dataStore = dataStore;
        this.callback = handler;
        this.config = config;
        this.api = api;
        this.cardType = cardType;
        this.items = new ArrayList<>();
    }

    private DiffUtil.Callback diffCallback(final List<RefillViewModel> oldList, final List<RefillViewModel> newList) {
        return new DiffUtil.Callback() {
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return Objects.equal(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Amount doubles as the row kind, so two items of the same kind count as the same
                // row; for example, old [0,1] against new [0,1,2] yields one insertion at position
                // 2.
                return Objects.equal(oldList.get(oldItemPosition).getAmount(), newList.get(newItemPosition).getAmount());
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public int getOldListSize() {
                return oldList.size();
            }
        };
    }

    /**
     * A null reference or an already collected model means nothing is hidden.
     */
    static void dismissCurrent() {
        if (lastManualRefill != null && lastManualRefill.get() != null)
            lastManualRefill.get().hideDetails();
    }

    static void clearCurrent() {
        if (lastManualRefill != null && lastManualRefill.get() != null) {
            // Runs only while the model is alive; a reference whose model was already collected
            // stays set, and dismissCurrent then finds nothing to do.
            lastManualRefill.clear();
            lastManualRefill = null;
        }
    }

    void updateItems(List<RefillViewModel> items) {
        // The diff runs from the current list to the new one and is dispatched as change
        // notifications before the field is replaced.
        DiffUtil.calculateDiff(diffCallback(this.items, items)).dispatchUpdatesTo(this);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Amounts 0, 1 and 2 map to themselves; any other value falls back to the base adapter's
        // type, which is 0, so it gets a summary row.
        int type = items.get(position).getAmount();

        switch (type) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder having made the matching holder for the same
        // amount; amounts outside 0–2 get no bind call.
        int type = items.get(position).getAmount();

        switch (type) {
            case 0:
                ((SummaryViewHolder)holder).bindSummary(holder.itemView);
                break;
            case 1:
                ((CardViewHolder)holder).bindCard(items.get(position), callback);
                break;
            case 2:
                ((AddCardViewHolder)holder).bindAddCard();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The owner is read from the binding enclosing the RecyclerView on each creation, and the
        // bind methods attach it to every row.
        owner = DataBindingUtil.findBinding(parent).getLifecycleOwner();

        switch (viewType) {
            case 0:
                ViewBalanceRechargeBinding binding = ViewBalanceRechargeBinding.inflate(inflater, parent, false);
                ManualRefillViewModel manualRefill = new ManualRefillViewModel(dataSource, session, messageHelper, callback, config);
                // Only this case is recorded; the fallback below creates a manual refill model
                // that the static methods cannot reach.
                lastManualRefill = new WeakReference<>(manualRefill);
                binding.setViewModel(manualRefill);

                return new SummaryViewHolder(binding);
            case 1:
                BalanceSubscriptionBinding cardBinding = BalanceSubscriptionBinding.inflate(inflater, parent, false);
                cardBinding.setViewModel(new SubscriptionViewModel(dataSource, session, messageHelper, dataStore, config, api));
                return new CardViewHolder(cardBinding);
            case 2:
                ViewBalanceCreditCardsBinding addCardBinding = ViewBalanceCreditCardsBinding.inflate(inflater, parent, false);
                addCardBinding.setCreditCards(new CardPaymentViewModel(callback));
                return new AddCardViewHolder(addCardBinding);
        }

        // Reached only for view types other than 0, 1 and 2; it builds the same summary row as
        // case 0.
        ViewBalanceRechargeBinding binding = ViewBalanceRechargeBinding.inflate(inflater, parent, false);
        binding.setViewModel(new ManualRefillViewModel(dataSource, session, messageHelper, callback, config));
        return new SummaryViewHolder(binding);
    }

    void detachCallback() {
        // Rows created or bound after this receive a null handler instead of the weak reference.
        callback = null;
    }

    class SummaryViewHolder extends BindingViewHolder<ViewBalanceRechargeBinding> {

        private SummaryViewHolder(ViewBalanceRechargeBinding binding) {
            super(binding);
        }

        private void bindSummary(View v) {
            // Setting the owner lets the row's LiveData drive the view, and executePendingBindings
            // applies the values now, so the row is laid out with its bound content.
            getPresenter().bind(getBinding(), v, cardType);
            getBinding().setLifecycleOwner(owner);
            getBinding().executePendingBindings();
        }

        ManualRefillViewModel getPresenter() {
            return getBinding().getViewModel();
        }
    }

    class CardViewHolder extends BindingViewHolder<BalanceSubscriptionBinding> {

        private CardViewHolder(BalanceSubscriptionBinding binding) {
            super(binding);
        }

        private void bindCard(RefillViewModel item, WeakReference<CreditCardsView> handler) {
            // Unlike the other rows, the subscription model receives the item and the current
            // callback on every bind, so detachCallback affects the next rebind.
            getPresenter().bind(item, handler);
            getBinding().setLifecycleOwner(owner);
            getBinding().executePendingBindings();
        }

        SubscriptionViewModel getPresenter() {
            return getBinding().getViewModel();
        }
    }

    class AddCardViewHolder extends BindingViewHolder<ViewBalanceCreditCardsBinding> {
        private AddCardViewHolder(ViewBalanceCreditCardsBinding binding) {
            super(binding);
        }

        private void bindAddCard() {
            // The add-card model gets only its binding here; its handler was passed when the row
            // was created.
            getPresenter().bind(getBinding());
            getBinding().setLifecycleOwner(owner);
            getBinding().executePendingBindings();
        }

        CardPaymentViewModel getPresenter() {
            return getBinding().getCreditCards();
        }
    }
}
