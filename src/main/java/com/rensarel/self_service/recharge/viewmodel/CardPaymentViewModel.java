/*
 * Drives a card pager. bind hands its ViewPager to the CreditCardsView behind a weak reference,
 * and the previous and next methods step the pager within its bounds.
 */
package com.rensarel.self_service.recharge.viewmodel;

import androidx.viewpager.widget.ViewPager;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.ViewBalanceCreditCardsBinding;
import com.rensarel.self_service.ui.balance.creditcard.CreditCardsView;

import java.lang.ref.WeakReference;

public class CardPaymentViewModel extends AlphaViewModel {
	private WeakReference<CreditCardsView> navigatorRef;
	private ViewBalanceCreditCardsBinding binding;

	public CardPaymentViewModel(WeakReference<CreditCardsView> navigatorRef) {
		this.navigatorRef = navigatorRef;
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		navigatorRef = null;
		// Needs bind to have run, since binding is only set there.
		binding.unbind();
		binding = null;
	}

	public void openCardPage() {
		navigatorRef.get().showBalanceText("mitcbb/betalingskort/?hidefooterandmenu=true");
	}

	public void bind(ViewBalanceCreditCardsBinding cardBinding) {
		binding = cardBinding;
		ViewPager pager = binding.cardPager;

		// The view may already be gone, in which case the pager is not set up.
		if (navigatorRef.get() != null) {
			navigatorRef.get().setupPager(pager);
		}
	}

	public int getTitleRes() {
		return R.string.balance_credit_card_title;
	}

	public void goToPreviousPage() {
		int index = binding.cardPager.getCurrentItem();
		if (index > 0) {
			binding.cardPager.setCurrentItem(index - 1);
		}
	}

	public void goToNextPage() {
		int index = binding.cardPager.getCurrentItem();
		// Moves only when an adapter exists and a later page does: with 3 pages, index 1 goes to 2
		// and index 2 stays.
		if (binding.cardPager.getAdapter() != null && index < binding.cardPager.getAdapter().getCount() - 1) {
			binding.cardPager.setCurrentItem(index + 1);
		}
	}
}
