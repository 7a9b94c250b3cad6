/*
 * Shows one credit card as a page in the balance screen's card pager. newInstance stores the card
 * in the fragment arguments, and onCreateView reads it back, inflates the card layout and passes
 * the root view to bindCardViews. bindCardViews sets the type icon, background, expiry and number,
 * or shows the empty-card background when the card is null.
 */
package com.rensarel.self_service.ui.balance.creditcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rensarel.self_service.R;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.ws.billing.CreditCard;

public class CreditCardFragment extends Fragment {

    /*
       This class shows the bank card fragment that is shown in the ViewPager of the balance view.
    */

    StringProvider resourceResolver;

    /**
     * Read from the arguments in onCreateView. It is null when newInstance got null, which selects
     * the empty-card branch.
     */
    private CreditCard creditCard;


    /**
     * The card is kept in the arguments so that a fragment recreated by the system still has it.
     * Fragments must be built here, because onCreateView reads getArguments() without a null
     * check.
     */
    public static CreditCardFragment newInstance(CreditCard creditCard) {
        CreditCardFragment instance = new CreditCardFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_credit_card", creditCard);
        instance.setArguments(args);
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The key must match the one used in newInstance.
        creditCard = (CreditCard) getArguments().getSerializable("key_credit_card");
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.creditcard_sliding_fragment, container, false);
        bindCardViews(rootView);
        return rootView;
    }

    /**
     * Fills the card views with the type, expiry and number of the credit card, or shows
     * the empty card when there is none
     */
    private void bindCardViews(View rootView) {
        RelativeLayout cardLayout = rootView.findViewById(R.id.credit_card_background);
        ImageView cardType = rootView.findViewById(R.id.credit_card_type);
        TextView cardExpiration = rootView.findViewById(R.id.credit_card_date);
        TextView cardNumber = rootView.findViewById(R.id.credit_card_number);

        // UPDATE CARD TYPE
        if (creditCard != null) {
            int resourceId = 0;
            // The order of the checks matters. "VISA/ELEC" and "VISADK" must be tested before
            // "VISA", which is a prefix of both. For example, "VISADK" would otherwise match
            // "VISA" and get the plain Visa icon.
            if (creditCard.cardType.startsWith("VISA/ELEC")) {
                resourceId = R.drawable.ic_0001_visa_electron;
            } else if (creditCard.cardType.startsWith("VISADK")) {
                resourceId = R.drawable.ic_0003_visa_dk;
            } else if (creditCard.cardType.startsWith("VISA")) {
                resourceId = R.drawable.ic_0000_visa;
            } else if (creditCard.cardType.startsWith("ELEC")) {
                resourceId = R.drawable.ic_0001_visa_electron;
            } else if (creditCard.cardType.startsWith("MC")) {
                resourceId = R.drawable.ic_0002_mastercard;
            } else if (creditCard.cardType.startsWith("V-DK")) {
                resourceId = R.drawable.ic_0003_visa_dk;
            } else if (creditCard.cardType.startsWith("DK")) {
                resourceId = R.drawable.ic_0004_dankort;
            }

            // If no prefix matched, resourceId is still 0 when it is passed here.
            cardType.setImageResource(resourceId);

            cardLayout.setBackground(getResources().getDrawable(R.drawable.ic_creditcard_bckgrnd));

            // Display credit card expiration with two-digit month and year
            String expiryMonth = (creditCard.expiryMonth < 10 ? "0" : "") + creditCard.expiryMonth;
            // Only values below 10 are padded, and nothing is shortened. Month 3 gives "03" and
            // year 5 gives "05", but year 2025 stays "2025".
            String expiryYear = (creditCard.expiryYear < 10 ? "0" : "") + creditCard.expiryYear;

            cardExpiration.setText(
                getString(
                    R.string.balance_credit_card_expiration,
                    expiryMonth,
                    expiryYear
                )
            );
            cardNumber.setText(creditCard.cardNumber);

        } else {
            // The type icon is left as the layout set it, and only the background and texts are
            // reset.
            cardLayout.setBackground(getResources().getDrawable(R.drawable.ic_no_creditcard));
            cardExpiration.setText("");
            cardNumber.setText("");

        }
    }
}
