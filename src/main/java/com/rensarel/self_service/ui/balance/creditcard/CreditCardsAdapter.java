/*
 * Pager adapter that serves a fixed list of credit card fragments. Callers fill the list through
 * addFragment, and getCount and getItem read the same list in insertion order.
 */
package com.rensarel.self_service.ui.balance.creditcard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreditCardsAdapter extends FragmentStatePagerAdapter {
    /**
     * Grows only through addFragment and is never cleared or reordered.
     */
    private final List<CreditCardFragment> fragments = new ArrayList<>();

    public CreditCardsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount(), or ArrayList.get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    /**
     * Per PagerAdapter rules, adding a page after the adapter is attached needs
     * notifyDataSetChanged before the pager shows it.
     */
    public void addFragment(CreditCardFragment fragment) {
        fragments.add(fragment);
    }
}
