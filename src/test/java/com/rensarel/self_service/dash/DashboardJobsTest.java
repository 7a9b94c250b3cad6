/*
 * Walks the dashboard after login: the greeting, the subscription figures and usage cards, the
 * notification list with its count and actions, the navigation bar, the MORE menu with its
 * settings part, and a demo session. Most taps that leave the dashboard land in WebActivity. The
 * tests check that activity's extra_url and, in assertWebPage, its extra_token, then go back so
 * the next tap starts from the dashboard again. Bo's account first needs a subscription chosen on
 * the setup screen, which bosDashboard does.
 */
package com.rensarel.self_service.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.dashboard.DashboardActivity;
import com.rensarel.self_service.ui.group.GroupActivity;
import com.rensarel.self_service.ui.login.config.LoginConfigActivity;
import com.rensarel.self_service.ui.misc.WebActivity;
import com.rensarel.self_service.ui.settings.SettingsActivity;

import java.util.List;

import org.junit.Test;

public class DashboardJobsTest extends AppTest {

    @Test
    public void dashboardShowsGreetingNumberProductPriceAndUsageCardsAndACardOpensItsUsagePage() throws Exception {
        Activity dashboard = bosDashboard();

        List<String> texts = AppDriver.visibleTexts(dashboard);
        // the smart text's data figures for the chosen primary subscription: 8.6 of 10 GB (86 %) used, one unit each, so the top-up offer follows
        assertTrue(texts.toString(), texts.get(0).startsWith("Hej Bo") && texts.get(0).contains("brugt 8.6 GB af 10 GB (86 %)") && texts.get(0).contains("Køb mere data"));
        // The number is grouped in pairs, the product and price are upper-cased, and the usage
        // cards are named by their kind.
        assertTrue(texts.toString(), texts.containsAll(List.of("33 44 55 66", "MOBIL", "10 GB", "99.00 KR./MD.",
                "Data i Danmark", "Fri tale i Danmark")));

        RecyclerView cards = dashboard.findViewById(R.id.invoice_list);
        // The first card is the data card, so its usage page is asked to scroll to data.
        Activity page = click(cards.getChildAt(0));

        assertEquals(WebActivity.class, page.getClass());
        assertTrue(page.getIntent().getStringExtra("extra_url"),
                page.getIntent().getStringExtra("extra_url").endsWith("mitkonto/forbrug/?scrollTo=data&hidefooterandmenu=true&hidebasicconsumption=true"));
    }

    @Test
    public void notificationsListCountExpandAndActions() throws Exception {
        DashboardActivity dashboard = (DashboardActivity) logInAs("22334455", "Anna-2024");
        // four notices, the negative-balance one hidden: Anna's balance is not negative
        assertNotNull(AppDriver.visibleTexts(dashboard).toString(), viewWithText(dashboard, "Messages: 3"));

        // Tapping the header shows the list, which holds only the three notices counted above.
        click(dashboard.findViewById(R.id.notification_layout));
        ExpandableListView list = dashboard.findViewById(R.id.notification_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertNull(viewWithText(dashboard, "Din CUSTOMER-saldo er i minus"));

        expand(list, "Tank op inden ferien");
        // Tank op inside the expanded notice opens the balance web page.
        Activity balance = click(clickableWithText(dashboard, "Tank op"));
        assertEquals(WebActivity.class, balance.getClass());
        assertTrue(balance.getIntent().getStringExtra("extra_url").contains("mitcbb/betaling/"));
        driver.back();

        expand(list, "Ny faktura");
        Activity page = click(clickableWithText(dashboard, "Se faktura"));
        assertEquals(WebActivity.class, page.getClass());
        // The invoice notice opens its page at exactly this URL.
        assertEquals("https://www.selfcare.example/mitkonto/faktura/?hidefooterandmenu=true", page.getIntent().getStringExtra("extra_url"));
        driver.back();

        // a notice with neither redirect nor URL is opened by dismissing it
        expand(list, "Nyt i appen");
        // OK keeps the user on the dashboard; dismissing the notice lowers the count by one and
        // removes it from the list.
        assertEquals(dashboard, click(clickableWithText(dashboard, "OK")));
        assertNotNull(viewWithText(dashboard, "Messages: 2"));
        assertNull(viewWithText(dashboard, "Nyt i appen"));
    }

    @Test
    public void theNegativeBalanceNoticeShowsWhileTheBalanceIsNegative() throws Exception {
        Activity dashboard = bosDashboard();

        // Bo's balance is negative, so the negative-balance notice shows and the count includes
        // it.
        assertNotNull(AppDriver.visibleTexts(dashboard).toString(), viewWithText(dashboard, "Messages: 1"));
        click(dashboard.findViewById(R.id.notification_layout));
        assertNotNull(viewWithText(dashboard, "Din CUSTOMER-saldo er i minus"));
    }

    @Test
    public void navigationBarMoreMenuAndDrawerOpenTheirPages() throws Exception {
        Activity dashboard = logInAs("22334455", "Anna-2024");

        // Each navigation item opens its own web page, and assertWebPage goes back after each one.
        assertWebPage(click(clickable(viewWithText(dashboard, "SERVICES"))), "mitcbb/services/?hidefooterandmenu=true");
        assertWebPage(click(clickable(viewWithText(dashboard, "PLAN"))), "mitcbb/skift-abonnement/?hidefooterandmenu=true");
        assertWebPage(click(clickable(viewWithText(dashboard, "BALANCE"))), "mitcbb/betaling/?hidefooterandmenu=true");

        // MORE is tapped before each menu choice; the menu offers SWITCH USER and LOANS AND
        // COMMITMENTS.
        click(clickable(viewWithText(dashboard, "MORE")));
        assertNotNull(viewWithText(dashboard, "SWITCH USER"));
        assertNotNull(viewWithText(dashboard, "LOANS AND COMMITMENTS"));
        assertWebPage(click(clickable(viewWithText(dashboard, "HELP AND CONTACT"))), "om-cbb/kontakt/app-kontakt/?hidefooterandmenu=true");
        click(clickable(viewWithText(dashboard, "MORE")));
        assertWebPage(click(clickable(viewWithText(dashboard, "LOANS AND COMMITMENTS"))), "mitcbb/overblik/lan-og-bindinger/?hidefooterandmenu=true");

        click(clickable(viewWithText(dashboard, "MORE")));
        // SETTINGS opens its own list, and both Profile and Log out in it lead to
        // SettingsActivity.
        click(clickable(viewWithText(dashboard, "SETTINGS")));
        Activity profile = click(clickable(viewWithText(dashboard, "Profile")));
        assertEquals(SettingsActivity.class, profile.getClass());
        driver.back();

        click(clickable(viewWithText(dashboard, "MORE")));
        click(clickable(viewWithText(dashboard, "SETTINGS")));
        Activity logout = click(clickable(viewWithText(dashboard, "Log out")));
        assertEquals(SettingsActivity.class, logout.getClass());
        // Log out lands on the settings screen with this notice rather than ending the session at
        // once.
        assertNotNull(viewWithText(logout, "You will be logged out of the app on this device."));
        driver.back();

        click(clickable(viewWithText(dashboard, "MORE")));
        // SWITCH USER leads to the group screen.
        assertEquals(GroupActivity.class, click(clickable(viewWithText(dashboard, "SWITCH USER"))).getClass());
    }

    @Test
    public void demoSessionGetsTheFeatureUnavailableDialog() throws Exception {
        Activity dashboard = logInAsDemo();

        Activity after = click(clickable(viewWithText(dashboard, "SERVICES")));

        // In demo mode the tap stays on the dashboard and shows the unavailable dialog.
        assertEquals(DashboardActivity.class, after.getClass());
        assertNotNull(AppDriver.visibleTexts(after).toString(), viewWithText(after, "This feature is not available in demo mode."));
    }

    /** Bo (two subscriptions, balance -40 kr.) logs in and chooses 33445566 in the setup, after a Continue without a choice. */
    private Activity bosDashboard() throws Exception {
        Activity screen = logInAs("33445566", "Bo-secret1");
        // Continue with nothing chosen must keep the setup screen open.
        assertEquals(LoginConfigActivity.class, click(needText(screen, "Continue")).getClass());
        // Index 0 in the setup list is the subscription 33445566.
        pick(screen, 0);
        return click(clickableWithText(screen, "Continue"));
    }

    /** Taps the notification header with that title (collapsing any other, as the list does). */
    private void expand(ExpandableListView list, String header) {
        View view = viewWithText((Activity) list.getContext(), header);
        // getChildAt counts only the children on screen, so the adapter position is shifted by the
        // first visible position.
        int position = list.getPositionForView(view);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        // settle lets the expansion, and the collapse of any other group, finish before the next
        // lookup.
        driver.settle();
    }

    private void assertWebPage(Activity page, String path) {
        assertEquals(WebActivity.class, page.getClass());
        String url = page.getIntent().getStringExtra("extra_url");
        assertTrue(url, url.endsWith(path));
        // Every web page opened from Anna's session carries the same token.
        assertEquals("100000001", page.getIntent().getStringExtra("extra_token"));
        driver.back();
    }
}
