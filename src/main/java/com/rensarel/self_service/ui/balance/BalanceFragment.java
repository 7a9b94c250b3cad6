package com.rensarel.self_service.ui.balance;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.recharge.viewmodel.AlphaViewModel;
import com.rensarel.self_service.transition.ActivityTransitions;
import com.rensarel.self_service.binding.BalanceListBinding;
import com.rensarel.self_service.binding.BalanceSubscriptionBinding;
import com.rensarel.self_service.binding.ViewBalanceCreditCardsBinding;
import com.rensarel.self_service.binding.ViewBalanceRechargeBinding;
import com.rensarel.self_service.prefs.DynamicLinkTracker;
import com.rensarel.self_service.data.PaymentRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.Destination;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardFragment;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardsAdapter;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardsView;
import com.rensarel.self_service.ui.balance.payment.PaymentChoosePresenter.PaymentType;
import com.rensarel.self_service.ui.misc.WebActivity;
import com.rensarel.self_service.ui.splash.SplashActivity;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.CreditCard;
import com.rensarel.self_service.ws.billing.PaymentForm;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Fragment responsible for allowing the user to manage an active payment subscription, as well as
 * specifying manually added credits.
 *
 * A view pager is contained within the fragment for handling all the different credit card types.
 *
 */
public class BalanceFragment extends AuthenticatedFragment<BalancePresenter, BalanceListBinding> implements CreditCardsView, ViewPager.OnPageChangeListener, BalancePresenter.BalanceView {
    /**
     * These injected fields are handed to every CreditCardAdapter that setupRecycler creates.
     */
    PaymentRepository dataSource;

    SubscriptionRepository dataStore;

    UserSession session;

    StringProvider config;

    CbbServiceApi api;

    DynamicLinkTracker cardType;

    private CreditCardAdapter adapter;
    /**
     * Created once and re-registered by each setupRecycler call.
     */
    private RecyclerView.OnChildAttachStateChangeListener attachListener;

    private ViewPager viewPager;
    private CreditCardsAdapter pagerAdapter;
    /**
     * Shapes the raw parallax alpha before it reaches a view model.
     */
    private final Interpolator interpolator = new LinearOutSlowInInterpolator();
    /**
     * The page count recorded in onLoadFinished; page changes use it for the counter.
     */
    private int cardCount;

    /**
     * Set when a web page is opened, so the next onResume refreshes the subscription.
     */
    private boolean needsRefresh;
    /**
     * Makes the credit-card redirect open the web page only on the first setupPager call.
     */
    private boolean initialized = false;
    /**
     * Set in showCards and sent as the tracked action when a web page is opened.
     */
    private String trackingName = "";

    PopupManager messageHelper;


    /**
     * Check if the supplied credit cards differ from the currently active. Used exclusively for tracking.
     */
    private boolean creditCardsChanged(List<CreditCard> store, List<CreditCard> fetched) {
        // Unchanged means the same size and every stored card found in fetched, compared with
        // equals. Duplicates are not counted: [A, A] against [A, B] reads as unchanged.
        if (store.size() != fetched.size()) return true;
        for (CreditCard card : store) {
            if (!fetched.contains(card))
                return true;
        }

        return false;
    }

    /**
     * A fresh adapter starts with an empty list, so the diff inserts every payment option.
     */
    private void refresh() {
        setupRecycler();
        adapter.updateItems(getViewModel().getPaymentOptions());
        needsRefresh = false;
    }

    /**
     * Animate the parallax effect when scrolling.
     */
    private void onScrolled(NestedScrollView v, int x, int y, int oldX, int oldY) {
        updateVisibleItems();
    }

    public static BalanceFragment newInstance() {

        Bundle args = new Bundle();

        BalanceFragment fragment = new BalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Update credit card selector counter.
     *
     * @param size     Total number of cards
     * @param position Current card index
     */
    private void updateCounter(int size, int position) {
        // The counter changes only with two or more cards. Position 0 of 3 shows index "1" and
        // total "3"; with one card the previous text stays.
        if (size > 1) {
            String index = "" + (position + 1);
            String total = "" + (size);
            String cardLine = getString(R.string.balance_credit_cards_available_lbl, index, total);

            TextView counterView = getView().findViewById(R.id.credit_card_counter);
            counterView.setText(cardLine);
        }

        // The edit button label is set on every call, whatever the card count.
        Button editButton = getView().findViewById(R.id.add_payment_card_button);
        editButton.setText(getString(R.string.balance_credit_card_edit_button));
    }

    /**
     * Setup the inner recycler view and recyclerview adapter for user recying
     */
    private void setupRecycler() {
        adapter = new CreditCardAdapter(dataSource, session, messageHelper, dataStore, new WeakReference<>(this), config, api, cardType);
        getBinding().recyclerView.setAdapter(adapter);

        getBinding().scrollContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrolled);

        if (attachListener == null) attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            private final View.OnLayoutChangeListener layoutListener = (view1, i, i1, i2, i3, i4, i5, i6, i7) -> handleLayoutChange(view1, view1, i, i1, i2, i3, i4, i5, i6, i7);

            @Override
            public void onChildViewAttachedToWindow(View view) {
                // A row that changes size after the list is laid out gets its parallax recomputed.
                // Changes before that are ignored.
                view.addOnLayoutChangeListener(layoutListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.removeOnLayoutChangeListener(layoutListener);
            }

            private void handleLayoutChange(View view, View parent, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!getBinding().recyclerView.isLaidOut()) return;
                updateItem(parent);
            }
        };
        getBinding().recyclerView.removeOnChildAttachStateChangeListener(attachListener);
        getBinding().recyclerView.addOnChildAttachStateChangeListener(attachListener);

        // One-shot: applies parallax to the first visible rows after the first layout, then
        // removes itself.
        getBinding().recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateVisibleItems();
                v.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Apply a parallax effect on a give view according to its state on the screen.
     *
     * @param item  Top view containing header or footer
     * @param model View model of the visible view
     */
    private void applyParallax(View item, AlphaViewModel model) {
        RecyclerView rv = getBinding().recyclerView;
        NestedScrollView scrollView = getBinding().scrollContainer;

        // Edges are measured in the scroll container's visible frame. For a 200 px row, distance
        // is 160. Scrolled 120 px above the top gives bottom 80 and alpha 0.5. With a 1000 px
        // viewport, top at 920 gives fade 80 and alpha 0.5. The value is not clamped to 0..1 here.
        float top = rv.getTop() + item.getTop() - scrollView.getScrollY();
        float bottom = rv.getTop() + item.getBottom() - scrollView.getScrollY();
        float distance = item.getHeight() * .8f;
        float alpha = 1;

        if (top < 0) {
            alpha = bottom / distance;
        } else if (bottom > scrollView.getHeight()) {
            float h = scrollView.getHeight();
            float fade = h - top;
            alpha = fade / distance;
        }

        model.setAlpha(interpolator.getInterpolation(alpha));
    }

    /**
     * Attempt to apply parallax to all current visible items. Typically called immediately when switching
     * from the hosting activity, and on scrolling.
     */
    private void updateVisibleItems() {
        LinearLayoutManager lm = (LinearLayoutManager) getBinding().recyclerView.getLayoutManager();

        int start = lm.findFirstVisibleItemPosition();
        int end = lm.findLastVisibleItemPosition();

        // The loop includes end; positions with no attached view are skipped.
        for (int i = start; i <= end; i++) {
            View child = lm.findViewByPosition(i);
            if (child != null) updateItem(child);
        }
    }

    /**
     * Called when either a desired layout change or programmatic data update occurs.
     * The parallax of the view model bound to the item is updated.
     *
     * @param item The item to be updated
     */
    private void updateItem(View item) {
        // Rows with no binding, or with another binding type, are left unchanged.
        ViewDataBinding binding = DataBindingUtil.getBinding(item);

        if (binding instanceof ViewBalanceRechargeBinding) {
            applyParallax(item, ((ViewBalanceRechargeBinding)binding).getViewModel());
        }

        if (binding instanceof BalanceSubscriptionBinding) {
            applyParallax(item, ((BalanceSubscriptionBinding)binding).getViewModel());
        }

        if (binding instanceof ViewBalanceCreditCardsBinding) {
            applyParallax(item, ((ViewBalanceCreditCardsBinding)binding).getCreditCards());
        }
    }

    /**
     * Initialize the swipable fragment pager containing all the credit cards.
     *
     * @param viewPager Pager from inflated layout
     */
    @Override
    public void setupPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call makes a new pager adapter, dropping pages added to an earlier one.
        pagerAdapter = new CreditCardsAdapter(getActivity().getSupportFragmentManager());

        getViewModel().fetchCreditCards();

        // A credit-card redirect opens the card web page once, on the first call.
        if (!initialized && cardType.getRedirect().equals(Destination.CREDIT_CARD)) {
            showBalanceText("mitcbb/betalingskort/?hidefooterandmenu=true");
        }

        initialized = true;
    }

    /**
     * Called when the list of supported credit cards has been fetched.
     *
     * @param cards All supported credit cards
     */
    @Override
    public void showCards(List<CreditCard> cards) {
        // The previous list must be read before it is replaced, for the tracking comparison below.
        List<CreditCard> previousCards = ((BalanceActivity)getActivity()).getCreditCards();
        ((BalanceActivity)getActivity()).setCreditCards(cards);

        // An empty list still gets one page built with a null card, and the counter text is
        // cleared.
        if (!cards.isEmpty()) {
            for (CreditCard card : cards) {
                pagerAdapter.addFragment(CreditCardFragment.newInstance(card));
            }

            updateCounter(cards.size(), 0);
        } else {
            TextView counterView = getView().findViewById(R.id.credit_card_counter);
            counterView.setText("");
            pagerAdapter.addFragment(CreditCardFragment.newInstance(null));
        }

        // The first name applies only when cards existed before, differ now, and the redirect is
        // the credit-card destination. Otherwise the choice depends on whether any cards exist.
        if (!previousCards.isEmpty() && creditCardsChanged(previousCards, cards) && cardType.getRedirect().equals(Destination.CREDIT_CARD)) {
            trackingName = "Betalingskort_udløber_sms";
        } else if (!cards.isEmpty()) {
            trackingName = "start_adm_eksisterende_kort";
        } else {
            trackingName = "start_adm_nyt_kort";
        }
    }

    /**
     * Called when the credit cards could not be loaded. The pager shows the page without a card.
     */
    @Override
    public void showLoadError() {
        TextView counterView = getView().findViewById(R.id.credit_card_counter);
        counterView.setText("");
        pagerAdapter.addFragment(CreditCardFragment.newInstance(null));
    }

    /**
     * Show a fragment containing the necessary information to add a new card
     */
    @Override
    public void bindCardSelector(PaymentType cardType, UserPaymentInfo userInfo) {
        ((BalanceActivity)getActivity()).showCardFragment(cardType, userInfo);
    }

    /**
     * Show the details of the provided payment.
     */
    @Override
    public void showPaymentDetails(PaymentForm payment, UserPaymentInfo userInfo) {
        ((BalanceActivity)getActivity()).showCardDetail(payment, userInfo);
    }

    /**
     * Attach this fragment to the viewmodel
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().setData(this);
    }

    /**
     * Log the user out as expired and return to the splash screen.
     */
    @Override
    public void showEmpty() {
        Map<String, String> params = com.google.common.collect.ImmutableMap.of("Logout_type", "udløbet");
        getTracker().trackEvent("Log_ud", params);
        SplashActivity.launchLoginActivity(getActivity(), null);
    }

    /**
     * Release the adapter
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here; refresh builds a new adapter before it is used again.
        adapter = null;
    }

    @Override
    public List<CreditCard> getCreditCards() {
        return ((BalanceActivity)getActivity()).getCreditCards();
    }

    /**
     * Open a web activity showing the given resource.
     *
     * @param relativeUrl Url to the relevant resource
     */
    @Override
    public void showBalanceText(String relativeUrl) {
        // Demo sessions get an error dialog; nothing is tracked or opened.
        if (session.getLoginType().equals(UserSession.LoginType.DEMO)) {
            messageHelper.showErrorRes(R.string.error_feature_unavailable_title, R.string.error_feature_unavailable_message);
            return;
        }

        // Set before launching, so returning to this fragment triggers a subscription refresh.
        needsRefresh = true;

        getTracker().trackSimpleEvent(trackingName);
        // Without a host activity nothing is launched, but the action is still tracked and
        // needsRefresh stays set.
        if (getActivity() != null) {
            ActivityTransitions.applyExitCallback(getActivity());
            ActivityTransitions.startActivityWithTransition(getActivity(), WebActivity.class, relativeUrl, session.getCustomerId(), 0, false);
        }
    }

    @Override
    public void onLoadFinished() {
        // The pager adapter is attached here, after its pages were added. The arrows show only
        // with more than one page. cardCount includes the single placeholder page used when there
        // are no cards.
        viewPager.setAdapter(pagerAdapter);
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        pagerAdapter.notifyDataSetChanged();
        getView().findViewById(R.id.arrow_left_creditcard).setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.arrow_right_creditcard).setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        cardCount = pagerAdapter.getCount();
    }

    /**
     * When returning from external payment resources, the viewmodel will refresh all relevant information.
     */
    @Override
    public void onResume() {
        super.onResume();
        trackScreen("betaling");

        // Refreshes only after a web page was opened from this fragment.
        if (needsRefresh) {
            getViewModel().refreshSubscription();
        }
    }

    /**
     * Update the layout and card selector with potential changes made to the credit cards.
     */
    @Override
    public void onSubscriptionUpdated() {
        refresh();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_balance;
    }

    /**
     * De-attach adapter from callback
     */
    @Override
    public void onStop() {
        super.onStop();
        // Later rows created by the adapter get no callback into this fragment.
        adapter.detachCallback();
    }

    @Override
    public Class<BalancePresenter> getViewModelClass() {
        return BalancePresenter.class;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    /**
     * Update counter when the credit card selector changes.
     */
    @Override
    public void onPageSelected(int position) {
        // With one page cardCount is 1, so updateCounter leaves the counter text unchanged.
        updateCounter(cardCount, position);
    }

    /**
     * Called when the layout is ready. Initialization of viewmodel starts here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Options are requested first; refresh then diffs whatever getPaymentOptions returns at
        // this point.
        getViewModel().loadPaymentOptions();
        refresh();
    }
}
