package com.rensarel.self_service.bal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.balance.BalanceActivity;

import java.util.List;

import org.junit.Test;

/** The balance and payment jobs, from the start: log in, follow the dashboard greeting's top-up link, pay. */
public class BalanceJobsTest extends BalanceUser {

    /**
     * Phone numbers and passwords of the two accounts that logInAs signs in with; the backend's
     * figures asserted below belong to these accounts.
     */
    private static final String ANNA = "22334455";
    private static final String ANNA_PW = "Anna-2024";
    private static final String CARLA = "44556677";
    private static final String CARLA_PW = "Carla-pass1";

    @Test
    public void topUpLinkOpensTheBalanceWithTheBackendsBalanceAndUnexpiredCards() throws Exception {
        logInAs(ANNA, ANNA_PW);
        // The balance screen comes from the deep link rather than a tap on the dashboard, so it is
        // whatever activity the link resolves to.
        Activity balance = openTopUpLink();

        assertEquals(BalanceActivity.class, balance.getClass());
        List<String> texts = AppDriver.visibleTexts(balance);
        assertTrue(texts.toString(), texts.contains("125.50 kr."));
        TextView amount = (TextView) needText(balance, "125.50 kr.");
        ViewGroup header = (ViewGroup) amount.getParent();
        // The view just before the amount in the same header is taken as the sentence; the amount
        // must be drawn larger so that it reads as the headline.
        TextView sentence = (TextView) header.getChildAt(header.indexOfChild(amount) - 1);
        assertTrue(sentence.getText() + " is the headline", amount.getTextSize() > sentence.getTextSize());
        // Two cards remain, shown as pages where the first says Card 1 of 2 and each number is
        // masked down to its last four digits.
        assertTrue(texts.contains("Card 1 of 2"));
        assertTrue(texts.contains("xxxx-xxxx-xxxx-4242"));
        assertTrue(texts.contains("xxxx-xxxx-xxxx-5100"));
        // A card whose expiry has passed is dropped from the pages, so its expiry line must be
        // absent.
        assertFalse("the expired card is left out", texts.contains("Expires 01/21"));
        // turned while choosing the card to pay with, the card pages still show their cards
        chooseTopUp(balance, "50 kr.");
        // recreate rebuilds the activity as a rotation does; both card numbers must still show, so
        // the card pages survive it.
        texts = AppDriver.visibleTexts(driver.recreate());
        assertTrue(texts.toString(), texts.contains("xxxx-xxxx-xxxx-4242") && texts.contains("xxxx-xxxx-xxxx-5100"));
    }

    @Test
    public void manualTopUpWithASavedCardChargesItAndConfirms() throws Exception {
        logInAs(ANNA, ANNA_PW);
        Activity screen = chooseTopUp(openTopUpLink(), "50 kr.");

        screen = click(clickableWithText(screen, "Pay"));

        assertShows(screen, "Thank you for your payment");
        // 50 kr. on top of 125.50 kr. gives 175.50 kr., which the backend holds as -17550.
        assertEquals(-17550, balanceOnBackend(ANNA, ANNA_PW));
        // Going back from the confirmation, the balance screen must show the new total.
        assertShows(driver.back(), "175.50 kr.");
    }

    @Test
    public void topUpAmountsOutsideTheLimitsAreRefused() throws Exception {
        logInAs(ANNA, ANNA_PW);
        Activity screen = click(clickableWithText(openTopUpLink(), "Top up balance"));

        // Top up with no preset chosen and an empty field is refused first.
        screen = click(clickableWithText(screen, "Top up"));
        assertShows(screen, "No amount chosen");
        dismissMessage(screen);
        // 20001 kr. is over the upper limit, so the app refuses it before anything is charged.
        typeAmount(screen, R.id.custom_amount_edittext, "20001");
        screen = click(clickableWithText(screen, "Top up"));
        assertShows(screen, "Amount too high");
        dismissMessage(screen);
        // emptying the field leaves no amount, not the last one typed
        typeAmount(screen, R.id.custom_amount_edittext, "");
        screen = click(clickableWithText(screen, "Top up"));
        assertShows(screen, "No amount chosen");
        // None of the three refusals reached the backend, so the balance is still the starting
        // -12550.
        assertEquals(-12550, balanceOnBackend(ANNA, ANNA_PW));
    }

    @Test
    public void theBackendsRefusalsOfATopUpShowTheirMessages() throws Exception {
        logInAs(ANNA, ANNA_PW);
        Activity screen = chooseTopUp(openTopUpLink(), "25 kr.");

        screen = click(screen.findViewById(R.id.arrow_right_creditcard));
        screen = click(clickableWithText(screen, "Pay"));
        assertShows(screen, "Payment declined");
        dismissMessage(screen);

        backend.expireCard("C-1001");
        click(screen.findViewById(R.id.arrow_left_creditcard));
        screen = click(clickableWithText(screen, "Pay"));
        assertShows(screen, "Card expired");
        // Neither refused charge changed the balance.
        assertEquals(-12550, balanceOnBackend(ANNA, ANNA_PW));
    }

    @Test
    public void manualTopUpWithoutASavedCardPaysInThePaymentWindow() throws Exception {
        logInAs(CARLA, CARLA_PW);
        Activity screen = click(clickableWithText(openTopUpLink(), "Top up balance"));
        // The field takes a comma as the decimal separator, so 40,3 is 40.30 kr., which the
        // backend holds as -4030.
        typeAmount(screen, R.id.custom_amount_edittext, "40,3");
        click(clickableWithText(screen, "Top up"));
        // turned while the payment window shows
        driver.recreate();

        screen = payInWindow("4111111111111111");

        assertShows(screen, "Thank you for your payment");
        assertEquals(-4030, balanceOnBackend(CARLA, CARLA_PW));
    }

    @Test
    public void confirmationLeadsToAutomaticRechargeWithASavedCard() throws Exception {
        logInAs(ANNA, ANNA_PW);
        Activity screen = click(clickableWithText(chooseTopUp(openTopUpLink(), "25 kr."), "Pay"));
        // Continue on the confirmation leads to the automatic top-up setup.
        screen = click(clickableWithText(screen, "Continue"));

        // 10 kr. is under the lower limit for automatic top-up, so Amount too low shows and
        // nothing is saved.
        typeAmount(screen, R.id.custom_amount_edittext_subscription, "10");
        screen = click(clickableWithText(screen, "Turn on automatic top-up"));
        assertShows(screen, "Amount too low");
        // The 100 kr. preset replaces the typed amount, and the backend then stores it as
        // triggerLimit 100.
        screen = click(clickableWithText(screen, "100 kr."));
        screen = click(clickableWithText(screen, "Turn on automatic top-up"));
        // Use this card takes the saved card, so no payment window opens.
        screen = click(clickableWithText(screen, "Use this card"));

        assertShows(screen, "Automatic payment is on");
        JsonObject recharge = backendGet(ANNA, ANNA_PW, "selfcare/creditCard/automaticRecharge").getAsJsonObject();
        assertTrue(recharge.get("active").getAsBoolean());
        assertEquals("100", recharge.get("triggerLimit").getAsString());
    }

    @Test
    public void automaticRechargeWithANewCardSavesItThroughThePaymentWindow() throws Exception {
        logInAs(CARLA, CARLA_PW);
        Activity screen = click(clickableWithText(openTopUpLink(), "Top up balance"));
        click(clickableWithText(screen, "25 kr."));
        click(clickableWithText(screen, "Top up"));
        // The first payment window pays the 25 kr. top-up, and Continue on its confirmation opens
        // the automatic top-up setup.
        screen = click(clickableWithText(payInWindow("4111111111111111"), "Continue"));
        click(clickableWithText(screen, "50 kr."));
        click(clickableWithText(screen, "Turn on automatic top-up"));

        // Without a saved card, turning on automatic top-up opens a second payment window, and the
        // card paid there is saved.
        screen = payInWindow("5555555555554444");

        assertShows(screen, "Automatic payment is on");
        assertTrue(backendGet(CARLA, CARLA_PW, "selfcare/creditCard/automaticRecharge").getAsJsonObject()
                .get("active").getAsBoolean());
        // The backend's card list now holds the second card, found by its last four digits.
        assertTrue(backendGet(CARLA, CARLA_PW, "selfcare/creditCard").toString().contains("4444"));
    }

    @Test
    public void automaticSubscriptionPaymentWithASavedCard() throws Exception {
        logInAs(ANNA, ANNA_PW);
        // The web balance page must be seen first; only then does the balance screen offer the
        // automatic subscription payment.
        Activity screen = click(clickableWithText(openBalanceSeenFromTheDashboard(), "Pay subscription automatically"));

        screen = click(clickableWithText(screen, "Pay"));

        assertShows(screen, "Automatic payment is on");
        assertTrue(subscriptionPaymentOnBackend(ANNA, ANNA_PW));
    }

    @Test
    public void automaticSubscriptionPaymentWithANewCard() throws Exception {
        logInAs(CARLA, CARLA_PW);
        click(clickableWithText(openBalanceSeenFromTheDashboard(), "Pay subscription automatically"));

        // With no saved card to pay with, the payment window replaces the Pay step.
        Activity screen = payInWindow("4111111111111111");

        assertShows(screen, "Automatic payment is on");
        assertTrue(subscriptionPaymentOnBackend(CARLA, CARLA_PW));
    }

    /** Opens the top-up part, picks a preset amount and goes on to the saved cards. */
    private Activity chooseTopUp(Activity balance, String preset) {
        Activity screen = click(clickableWithText(balance, "Top up balance"));
        click(clickableWithText(screen, preset));
        return click(clickableWithText(screen, "Top up"));
    }

    /**
     * The dashboard's balance item (the web balance page) is where the app learns whether automatic payment is on; after
     * it, the top-up link's balance screen offers the automatic subscription payment.
     */
    private Activity openBalanceSeenFromTheDashboard() {
        // BALANCE opens the web balance page over the dashboard, and going back returns to it, so
        // openTopUpLink starts from the dashboard again.
        click(clickableWithText(driver.current(), "BALANCE"));
        driver.back();
        return openTopUpLink();
    }

    private long balanceOnBackend(String number, String password) throws Exception {
        // Reads totalAmountToBePaid as a whole number of hundredths, with the sign opposite to the
        // balance shown in the app.
        return backendGet(number, password, "selfcare/account/customer/*/balance").getAsJsonObject()
                .get("totalAmountToBePaid").getAsLong();
    }

    private boolean subscriptionPaymentOnBackend(String number, String password) throws Exception {
        return backendGet(number, password, "selfcare/creditCard/automaticSubscriptionPayment").getAsJsonObject()
                .get("active").getAsBoolean();
    }

    /** Taps the message popup away, as a user does before going on. */
    private Activity dismissMessage(Activity screen) {
        // The search starts from the window's decor view, so a popup outside the activity's
        // content view is found too.
        return click(screen.getWindow().getDecorView().findViewById(R.id.popup));
    }

    private static void assertShows(Activity screen, String text) {
        List<String> texts = AppDriver.visibleTexts(screen);
        // The failure message lists every visible text, to show what the screen held instead.
        assertTrue("\"" + text + "\" not in " + texts, texts.contains(text));
    }
}
