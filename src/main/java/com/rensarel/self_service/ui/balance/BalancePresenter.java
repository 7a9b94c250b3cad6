package com.rensarel.self_service.ui.balance;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.recharge.viewmodel.RefillViewModel;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.ws.billing.CreditCard;
import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

/**
 * Presenter for balance and credit card handling
 */
public class BalancePresenter extends DisposableViewModel<BalancePresenter.BalanceView> {
    /**
     * Payment options offered to the user
     */
    private List<RefillViewModel> paymentOptions;
    private PaymentRepository balanceStore;
    /**
     * Balance formatted as an amount in kroner
     */
    private MutableLiveData<String> balanceAmount = new MutableLiveData<>();
    private MutableLiveData<String> balanceText = new MutableLiveData<>();

    /**
     * Interface for balance view, to display result from the loaded information
     */
    public interface BalanceView {
        void onLoadFinished();

        void showLoadError();

        void showEmpty();

        void showCards(List<CreditCard> creditCards);

        void onSubscriptionUpdated();
    }

    private SessionManager sessionManager;
    private PopupManager messageHandler;
    private StringProvider resourceResolver;

    /**
     * Default constructor with dependencies injected via Dagger
     *
     * @param sessionManager    Service for login and session handling
     * @param balanceStore      Data store for query and updates of balance and user credit cards
     * @param messageHandler    Error reporting
     * @param resourceResolver  Application resources
     */
    BalancePresenter(
            SessionManager sessionManager,
            PaymentRepository balanceStore,
            PopupManager messageHandler,
            StringProvider resourceResolver
    ) {
        this.sessionManager = sessionManager;
        this.balanceStore = balanceStore;
        this.messageHandler = messageHandler;
        this.resourceResolver = resourceResolver;
        // Runs before any view is attached, so both labels hold a value as soon as the presenter
        // exists.
        refreshBalance();
    }

    /**
     * Picks the balance to show. E.g. cached 150.00 and fetched 100.00 shows 150.00 and keeps the
     * change. Cached 100.00 and fetched 120.00 shows 120.00 and calls applyBalanceChange(0). Equal
     * values take the second branch.
     */
    private void refreshBalance() {
        // Show the cached balance while it is above the balance fetched from the service
        if(balanceStore.getCachedBalance() > balanceStore.getBalance()) {
            updateBalanceLabel(balanceStore.getCachedBalance());
        } else {
            updateBalanceLabel(balanceStore.getBalance());
            // Clear the cached balance change
            balanceStore.applyBalanceChange(0);
        }
    }

    /**
     * Fetch the user's credit cards, leaving out expired ones.
     *
     * @return Result of subscription of credit cards
     */
    private Single<List<CreditCard>> loadCreditCards() {
        // Expired cards are dropped before the list reaches the view. Guava's toList gives an
        // immutable list.
        return balanceStore.getCreditCards()
            .map((handledCreditcards) -> FluentIterable
                .from(handledCreditcards)
                .filter((card) -> !card.isExpired)
                .toList()
        );
    }

    /**
     * Check current subscription state and update UI (to the state of the current subscription)
     *
     * @throws Exception Any errors thrown by {@link PaymentRepository#getSubscription()}
     */
    private void updateSubscriptionState() throws Exception {
        boolean subscribed = balanceStore.getSubscription().active;
        // The automatic subscription option is currently offered
        for (RefillViewModel option : paymentOptions) {
            if (
                option
                    .getType() == RefillViewModel.RefillType.AUTOMATIC_SUBSCRIPTION
            ) {
                if (subscribed) {
                    // Subscribed meanwhile: rebuild the options without the subscription offer
                    balanceStore.setAutomaticRechargeState(
                        PaymentRepository.TriState.TRUE
                    );

                    loadPaymentOptions();
                }

                if(getData() != null) {
                    getData().onSubscriptionUpdated();
                }

                return;
            }
        }

        // The subscription option is not offered; offer it again when not subscribed
        if (!subscribed) {
            balanceStore.setAutomaticRechargeState(
                PaymentRepository.TriState.FALSE
            );

            loadPaymentOptions();

            if(getData() != null)
                getData().onSubscriptionUpdated();
        }
    }

    /**
     * Notify the view when loading of content has finished
     *
     * @throws Exception Any exeception thrown by the View
     */
    private void onLoadFinished() throws Exception {
        if(getData() != null)
            getData().onLoadFinished();
    }

    /**
     * Display recovered credit card information
     *
     * @param cards Credit cards to display
     * @throws Exception Any errors from the method {@link BalanceView#showCards(List)}
     */
    private void showCards(List cards) throws Exception {
        if(getData() != null)
            getData().showCards(cards);
    }

    /**
     * Show the view without credit cards
     *
     * @throws Exception Any exception thrown by the method {@link BalanceView#showEmpty()}
     */
    private void onLoadEmpty() throws Exception {
        if(getData() != null)
            getData().showEmpty();
    }

    /**
     * Handle different kinds of loading errors.
     *
     * @param error Source of the error
     * @throws Exception Any exception thrown by {@link BalanceView#showLoadError()} or
     * {@link BalanceView#showEmpty()}
     */
    private void handleLoadError(Throwable error) throws Exception {
        // Every error is reported first, including a 401.
        messageHandler.reportError(error);
        if (error instanceof HttpException) {
            HttpException httpError = (HttpException) error;

            // Unauthorized
            if (httpError.code() == 401) {
                // A 401 logs the user out and shows the empty state instead of the load error.
                // Errors from the logout itself are dropped.
                addDisposable(
                        sessionManager
                            .logoutFromSettings()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                this::onLoadEmpty,
                                throwable -> {
                                }
                            )
                );

                return;
            }
        }

        if(getData() != null) {
            getData().showLoadError();
        }
    }

    /**
     * Update balance texts with correct messages
     *
     * @param balance Balance to reflect in the text texts
     */
    private void updateBalanceLabel(double balance) {
        String balanceDescription;
        // Only exactly 0 counts as empty, so negative balances get the non-empty text.
        if (balance != 0) {
            balanceDescription = resourceResolver.getString(R.string.balance_not_empty);
        } else {
            balanceDescription = resourceResolver.getString(R.string.balance_empty);
        }

        // Two decimals in the device locale. E.g. 12.5 gives "12,50 kr." under a Danish locale and
        // "12.50 kr." under English.
        balanceAmount.setValue(String.format(Locale.getDefault(), "%.2f kr.", balance));
        balanceText.setValue(balanceDescription);
    }

    /**
     * Generate list of payment options
     */
    void loadPaymentOptions() {
        // Each call assigns a new list, so lists handed out earlier by getPaymentOptions are not
        // updated. Ids stay tied to type: 0 is recharge card, 1 is subscription and 2 is credit
        // card. Without the subscription offer the ids run 0, 2.
        paymentOptions = new ArrayList<>();
        paymentOptions.add(
                new RefillViewModel(
                        0,
                        RefillViewModel.RefillType.RECHARGE_CARD,
                        "",
                        resourceResolver
                )
        );

        // The automatic subscription offer is only shown while automatic recharge is off
        if (balanceStore.getAutomaticRechargeState().equals(PaymentRepository.TriState.FALSE)) {
            paymentOptions.add(
                    new RefillViewModel(
                            1,
                            RefillViewModel.RefillType.AUTOMATIC_SUBSCRIPTION,
                            "",
                            resourceResolver
                    )
            );
        }

        paymentOptions.add(
                new RefillViewModel(
                        2,
                        RefillViewModel.RefillType.CREDIT_CARD,
                        "",
                        resourceResolver
                )
        );
    }

    /**
     * Check current subscription, so that user can apply for subscription if applicable
     */
    void refreshSubscription() {
        // Failures are only reported; the options and the view stay as they are.
        // loadPaymentOptions must have run first, because updateSubscriptionState iterates
        // paymentOptions.
        addDisposable(
            balanceStore
                .refreshSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    this::updateSubscriptionState,
                    messageHandler::reportError
                )
        );
    }

    public MutableLiveData<String> getBalanceAmount() {
        return balanceAmount;
    }

    /**
     * Null until loadPaymentOptions has run.
     */
    public List<RefillViewModel> getPaymentOptions() {
        return paymentOptions;
    }

    public MutableLiveData<String> getBalanceText() {
        return balanceText;
    }

    /**
     * Fetch credit cards from data store
     */
    void fetchCreditCards() {
        // A list in which every card has expired reaches showCards empty. onLoadEmpty is used only
        // after a 401 logout.
        addDisposable(loadCreditCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onLoadFinished)
                .subscribe(
                        this::showCards,
                        this::handleLoadError
                )
        );
    }
}
