package com.rensarel.self_service.ui.balance.creditcard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m;
import androidx.fragment.app.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come only from addFragment. Fragments are kept in insertion order and never removed.
 */
public class CreditCardsAdapter extends s {
    private final List<CreditCardFragment> fragments = new ArrayList<>();

    public CreditCardsAdapter(m fm) {
        super(fm);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public Fragment n(int position) {
        // position must be below c(), or ArrayList.get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    public void addFragment(CreditCardFragment fragment) {
        fragments.add(fragment);
    }
}
