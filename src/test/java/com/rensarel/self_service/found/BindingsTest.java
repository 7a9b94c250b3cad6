/*
 * Checks the app's data-binding setup in two ways. The first test pairs each layout resource with
 * the binding class DataBindingUtil should produce. It inflates every layout into a throwaway
 * FrameLayout parent and collects mismatches and exceptions into one list, so a single run reports
 * every broken layout. The second test inflates the local SIM-card row, binds a SimCardItem
 * through its generated BR variable id and compares the visible texts gathered depth-first. Both
 * use one inflater over the app context wrapped in AppTheme, so theme attributes in the layouts
 * resolve as they do on a screen.
 */
package com.rensarel.self_service.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.BR;
import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.AuthBinding;
import com.rensarel.self_service.binding.BalanceCardBinding;
import com.rensarel.self_service.binding.BalanceFragmentBindingImpl;
import com.rensarel.self_service.binding.BalanceListBindingImpl;
import com.rensarel.self_service.binding.BalanceSubscriptionBinding2;
import com.rensarel.self_service.binding.BalanceSubscriptionCardBinding;
import com.rensarel.self_service.binding.ClosableAppBarBindingImpl;
import com.rensarel.self_service.binding.CloseableFragmentBinding;
import com.rensarel.self_service.binding.ConfigFingerprintBindingImpl;
import com.rensarel.self_service.binding.ConfigSubscriptionBinding;
import com.rensarel.self_service.binding.CustomBannerBinding;
import com.rensarel.self_service.binding.DibsPaymentBinding;
import com.rensarel.self_service.binding.FragmentSettingsLicensesBindingImpl;
import com.rensarel.self_service.binding.FrameContainerBindingImpl;
import com.rensarel.self_service.binding.FrameLayoutBindingImpl;
import com.rensarel.self_service.binding.FrontPageBinding;
import com.rensarel.self_service.binding.GroupDropdownBinding;
import com.rensarel.self_service.binding.InputFormBinding;
import com.rensarel.self_service.binding.LoginAuthBindingImpl;
import com.rensarel.self_service.binding.LoginSpinnerBinding;
import com.rensarel.self_service.binding.MainContainerBinding;
import com.rensarel.self_service.binding.MessageDialogBinding;
import com.rensarel.self_service.binding.PdfBinding;
import com.rensarel.self_service.binding.PriceLabelBinding;
import com.rensarel.self_service.binding.RechargeCardBindingImpl2;
import com.rensarel.self_service.binding.RechargeCardBindingImpl;
import com.rensarel.self_service.binding.ResetPasswordBindingImpl;
import com.rensarel.self_service.binding.ResetPasswordChangeBinding;
import com.rensarel.self_service.binding.ResetPasswordScrollBinding;
import com.rensarel.self_service.binding.SettingsDropdownBindingImpl;
import com.rensarel.self_service.binding.SettingsFormBinding;
import com.rensarel.self_service.binding.SettingsFragmentBinding;
import com.rensarel.self_service.binding.SimCardApiBinding;
import com.rensarel.self_service.binding.SimCardLocalItemBinding;
import com.rensarel.self_service.binding.SpinnerSettingsBinding;
import com.rensarel.self_service.binding.SpinningLogoBindingImpl;
import com.rensarel.self_service.binding.SwitchSettingsBinding;
import com.rensarel.self_service.binding.UsageCardBinding;
import com.rensarel.self_service.binding.WebViewFragmentBinding;
import com.rensarel.self_service.ws.billing.SimCardItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The layouts of DataBinderMapperImpl, inflated through DataBindingUtil as the screens do. */
public class BindingsTest extends AppTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own inflater.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(AppDriver.app(), R.style.AppTheme));

    @Test
    public void eachMappedLayoutInflatesToItsBindingClass() {
        // LinkedHashMap keeps insertion order, so failures are reported in the order listed.
        Map<Integer, Class<? extends ViewDataBinding>> expected = new LinkedHashMap<>();
        expected.put(R.layout.activity_backable, ClosableAppBarBindingImpl.class);
        expected.put(R.layout.activity_balance, BalanceListBindingImpl.class);
        expected.put(R.layout.activity_closeable, CloseableFragmentBinding.class);
        expected.put(R.layout.activity_dashboard, FrontPageBinding.class);
        expected.put(R.layout.activity_group, GroupDropdownBinding.class);
        expected.put(R.layout.activity_login, FrameLayoutBindingImpl.class);
        expected.put(R.layout.activity_splash, FrameContainerBindingImpl.class);
        expected.put(R.layout.activity_webview, MainContainerBinding.class);
        expected.put(R.layout.dashboard_item_custom_banner, CustomBannerBinding.class);
        expected.put(R.layout.dialog_layout, MessageDialogBinding.class);
        expected.put(R.layout.fragment_automatic_recharge, BalanceSubscriptionBinding2.class);
        expected.put(R.layout.fragment_login_auth_credentials, LoginAuthBindingImpl.class);
        expected.put(R.layout.fragment_login_auth_fingerprint, LoginSpinnerBinding.class);
        expected.put(R.layout.fragment_login_auth_initializer, AuthBinding.class);
        expected.put(R.layout.fragment_login_config_fingerprint, ConfigFingerprintBindingImpl.class);
        expected.put(R.layout.fragment_login_config_loader, SpinningLogoBindingImpl.class);
        expected.put(R.layout.fragment_login_config_subscription, ConfigSubscriptionBinding.class);
        expected.put(R.layout.fragment_payment_choose_card_or_manual, BalanceFragmentBindingImpl.class);
        expected.put(R.layout.fragment_payment_dibs, DibsPaymentBinding.class);
        expected.put(R.layout.fragment_pdf_render, PdfBinding.class);
        expected.put(R.layout.fragment_purchase_confirmed, RechargeCardBindingImpl.class);
        expected.put(R.layout.fragment_reset_password_change, ResetPasswordChangeBinding.class);
        expected.put(R.layout.fragment_reset_password_confirm, ResetPasswordScrollBinding.class);
        expected.put(R.layout.fragment_reset_password_request, ResetPasswordBindingImpl.class);
        expected.put(R.layout.fragment_settings_app, SwitchSettingsBinding.class);
        expected.put(R.layout.fragment_settings_dropdown_edit, SettingsDropdownBindingImpl.class);
        expected.put(R.layout.fragment_settings_edit_password, SettingsFormBinding.class);
        expected.put(R.layout.fragment_settings_field_edit, InputFormBinding.class);
        expected.put(R.layout.fragment_settings_licenses, FragmentSettingsLicensesBindingImpl.class);
        expected.put(R.layout.fragment_settings_logout, SpinnerSettingsBinding.class);
        expected.put(R.layout.fragment_settings_profile, SettingsFragmentBinding.class);
        expected.put(R.layout.fragment_web, WebViewFragmentBinding.class);
        expected.put(R.layout.view_balance_credit_cards, BalanceCardBinding.class);
        expected.put(R.layout.view_balance_recharge, RechargeCardBindingImpl2.class);
        expected.put(R.layout.view_balance_subscription, BalanceSubscriptionCardBinding.class);
        expected.put(R.layout.view_customer_usage_card, UsageCardBinding.class);
        expected.put(R.layout.view_popup, PriceLabelBinding.class);
        expected.put(R.layout.view_simcard_api_list_item, SimCardApiBinding.class);
        expected.put(R.layout.view_simcard_local_list_item, SimCardLocalItemBinding.class);

        shadowOf(Looper.getMainLooper()).idle(); // App.onCreate's banner fetch completes (the navigation bar reads it)
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<Integer, Class<? extends ViewDataBinding>> entry : expected.entrySet()) {
            // The entry name, such as activity_dashboard, makes the report readable instead of a
            // numeric id.
            String name = AppDriver.app().getResources().getResourceEntryName(entry.getKey());
            try {
                // Each layout gets a fresh parent so its root can resolve layout params, while
                // false keeps the view detached from it.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getKey(), new FrameLayout(inflater.getContext()), false);
                // An exact class comparison: any other binding class, or a null binding reported
                // as null, counts as wrong.
                if (binding == null || binding.getClass() != entry.getValue()) {
                    wrong.add(name + " -> " + (binding == null ? null : binding.getClass().getSimpleName()));
                }
            } catch (RuntimeException e) {
                wrong.add(name + " -> " + e);
            }
        }
        // The message lists each failure on its own line.
        assertTrue(String.join("\n", wrong), wrong.isEmpty());
    }

    @Test
    public void aBindingShowsItsModel() {
        // No parent is needed, since this test only reads the bound texts.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_simcard_local_list_item, null, false);

        // The item carries the number and slot 2, which the expected texts show as the last text
        // and as "SIM slot 2".
        binding.setVariable(BR.simcardInfo, new SimCardItem("8945000000000000123", 2, true));
        // executePendingBindings applies the variable now; otherwise the bindings wait for the
        // next frame and the views stay empty.
        binding.executePendingBindings();

        // The cast relies on this layout producing SimCardLocalItemBinding, as the first test
        // checks.
        SimCardLocalItemBinding row = (SimCardLocalItemBinding) binding;
        // The slot label shows for this item, which has a slot number set.
        assertEquals(View.VISIBLE, row.slotLabel.getVisibility());
        List<String> texts = new ArrayList<>();
        collectTexts(binding.getRoot(), texts);
        // Texts come in depth-first layout order, so reordering views in the layout fails this
        // comparison.
        assertEquals(List.of("SIM card in this phone", "SIM slot 2", "8945000000000000123"), texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // Any TextView, including an EditText, adds its text; other leaf views add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Children are visited in index order, giving the depth-first order the assertion
            // expects.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
