/*
 * Maps Android layout resource ids and layout tags to the binding classes that bind them, and
 * binding variable ids to their names, for the data-binding framework to call. A layout id first
 * passes through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 39. getDataBinder
 * switches on that constant, checks the root view's tag against the one string expected for that
 * layout, and constructs the matching binding. getLayoutId runs the other way, from tag to
 * resource id through InnerLayoutIdLookup. collectDependencies adds the library's base-adapters
 * mapper alongside this one.
 */
package com.rensarel.self_service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.binding.BalanceCardBinding;
import com.rensarel.self_service.binding.BalanceFragmentBindingImpl;
import com.rensarel.self_service.binding.BalanceListBindingImpl;
import com.rensarel.self_service.binding.BalanceSubscriptionBinding2;
import com.rensarel.self_service.binding.BalanceSubscriptionCardBinding;
import com.rensarel.self_service.binding.ClosableAppBarBindingImpl;
import com.rensarel.self_service.binding.AuthBinding;
import com.rensarel.self_service.binding.ConfigFingerprintBindingImpl;
import com.rensarel.self_service.binding.ConfigSubscriptionBinding;
import com.rensarel.self_service.binding.CloseableFragmentBinding;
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
import com.rensarel.self_service.binding.RechargeCardBindingImpl;
import com.rensarel.self_service.binding.RechargeCardBindingImpl2;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts this mapper knows, one per layout in alphabetical order of
   * layout name. Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that is not in this mapper.
   */
  final static int LAYOUT_ACTIVITYBACKABLE = 1;

  final static int LAYOUT_ACTIVITYBALANCE = 2;

  final static int LAYOUT_ACTIVITYCLOSEABLE = 3;

  final static int LAYOUT_ACTIVITYDASHBOARD = 4;

  final static int LAYOUT_ACTIVITYGROUP = 5;

  final static int LAYOUT_ACTIVITYLOGIN = 6;

  final static int LAYOUT_ACTIVITYSPLASH = 7;

  final static int LAYOUT_ACTIVITYWEBVIEW = 8;

  final static int LAYOUT_DASHBOARDITEMCUSTOMBANNER = 9;

  final static int LAYOUT_DIALOGLAYOUT = 10;

  /**
   * Fragment layouts run from 11 to 32 and view layouts from 33 to 39, so inserting a layout in
   * name order shifts the numbers of every constant after it.
   */
  final static int LAYOUT_FRAGMENTAUTOMATICRECHARGE = 11;

  final static int LAYOUT_FRAGMENTLOGINAUTHCREDENTIALS = 12;

  final static int LAYOUT_FRAGMENTLOGINAUTHFINGERPRINT = 13;

  final static int LAYOUT_FRAGMENTLOGINAUTHINITIALIZER = 14;

  final static int LAYOUT_FRAGMENTLOGINCONFIGFINGERPRINT = 15;

  final static int LAYOUT_FRAGMENTLOGINCONFIGLOADER = 16;

  final static int LAYOUT_FRAGMENTLOGINCONFIGSUBSCRIPTION = 17;

  final static int LAYOUT_FRAGMENTPAYMENTCHOOSECARDORMANUAL = 18;

  final static int LAYOUT_FRAGMENTPAYMENTDIBS = 19;

  final static int LAYOUT_FRAGMENTPDFRENDER = 20;

  final static int LAYOUT_FRAGMENTPURCHASECONFIRMED = 21;

  final static int LAYOUT_FRAGMENTRESETPASSWORDCHANGE = 22;

  final static int LAYOUT_FRAGMENTRESETPASSWORDCONFIRM = 23;

  final static int LAYOUT_FRAGMENTRESETPASSWORDREQUEST = 24;

  final static int LAYOUT_FRAGMENTSETTINGSAPP = 25;

  final static int LAYOUT_FRAGMENTSETTINGSDROPDOWNEDIT = 26;

  final static int LAYOUT_FRAGMENTSETTINGSEDITPASSWORD = 27;

  final static int LAYOUT_FRAGMENTSETTINGSFIELDEDIT = 28;

  final static int LAYOUT_FRAGMENTSETTINGSLICENSES = 29;

  final static int LAYOUT_FRAGMENTSETTINGSLOGOUT = 30;

  final static int LAYOUT_FRAGMENTSETTINGSPROFILE = 31;

  final static int LAYOUT_FRAGMENTWEB = 32;

  final static int LAYOUT_VIEWBALANCECREDITCARDS = 33;

  final static int LAYOUT_VIEWBALANCERECHARGE = 34;

  final static int LAYOUT_VIEWBALANCESUBSCRIPTION = 35;

  final static int LAYOUT_VIEWCUSTOMERUSAGECARD = 36;

  final static int LAYOUT_VIEWPOPUP = 37;

  final static int LAYOUT_VIEWSIMCARDAPILISTITEM = 38;

  /**
   * The highest local id, 39, equals the number of constants and the capacity given to both lookup
   * tables. Adding a layout needs a constant here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, an entry
   * in InnerLayoutIdLookup and a case in getDataBinder.
   */
  final static int LAYOUT_VIEWSIMCARDLOCALLISTITEM = 39;

  /**
   * Resource id to local id. Absent keys read as 0, so a layout from another module, or any
   * unknown id, falls out of getDataBinder as null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each entry pairs an R.layout id with its local constant, turning resource ids into the fixed
    // values that the switch in getDataBinder branches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.activity_backable, LAYOUT_ACTIVITYBACKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.activity_closeable, LAYOUT_ACTIVITYCLOSEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.activity_group, LAYOUT_ACTIVITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.dashboard_item_custom_banner, LAYOUT_DASHBOARDITEMCUSTOMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.dialog_layout, LAYOUT_DIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_automatic_recharge, LAYOUT_FRAGMENTAUTOMATICRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_login_auth_credentials, LAYOUT_FRAGMENTLOGINAUTHCREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_login_auth_fingerprint, LAYOUT_FRAGMENTLOGINAUTHFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_login_auth_initializer, LAYOUT_FRAGMENTLOGINAUTHINITIALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_login_config_fingerprint, LAYOUT_FRAGMENTLOGINCONFIGFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_login_config_loader, LAYOUT_FRAGMENTLOGINCONFIGLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_login_config_subscription, LAYOUT_FRAGMENTLOGINCONFIGSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_payment_choose_card_or_manual, LAYOUT_FRAGMENTPAYMENTCHOOSECARDORMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_payment_dibs, LAYOUT_FRAGMENTPAYMENTDIBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_pdf_render, LAYOUT_FRAGMENTPDFRENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_purchase_confirmed, LAYOUT_FRAGMENTPURCHASECONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_reset_password_change, LAYOUT_FRAGMENTRESETPASSWORDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_reset_password_confirm, LAYOUT_FRAGMENTRESETPASSWORDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_reset_password_request, LAYOUT_FRAGMENTRESETPASSWORDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_settings_app, LAYOUT_FRAGMENTSETTINGSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_settings_dropdown_edit, LAYOUT_FRAGMENTSETTINGSDROPDOWNEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_settings_edit_password, LAYOUT_FRAGMENTSETTINGSEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_settings_field_edit, LAYOUT_FRAGMENTSETTINGSFIELDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_settings_licenses, LAYOUT_FRAGMENTSETTINGSLICENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_settings_logout, LAYOUT_FRAGMENTSETTINGSLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_settings_profile, LAYOUT_FRAGMENTSETTINGSPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.view_balance_credit_cards, LAYOUT_VIEWBALANCECREDITCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.view_balance_recharge, LAYOUT_VIEWBALANCERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.view_balance_subscription, LAYOUT_VIEWBALANCESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.view_customer_usage_card, LAYOUT_VIEWCUSTOMERUSAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.view_popup, LAYOUT_VIEWPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.view_simcard_api_list_item, LAYOUT_VIEWSIMCARDAPILISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rensarel.self_service.R.layout.view_simcard_local_list_item, LAYOUT_VIEWSIMCARDLOCALLISTITEM);
  }

  /**
   * Each call builds a new one-element list holding a new base-adapters mapper from the
   * data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolution runs resource id to local id, local id to expected tag, then tag match to
   * constructor. Example: R.layout.activity_dashboard gives local id 4, case
   * LAYOUT_ACTIVITYDASHBOARD, and a root view tagged "layout/activity_dashboard_0" yields a new
   * FrontPageBinding for that view. An unknown id returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids start at 1, so 0 means the layout is not in this table and the method falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to any variant, so it fails
      // with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's tag ending in _0; any other tag, even one naming
      // another known layout, throws IllegalArgumentException with the layout name and the tag
      // received.
      switch(localizedLayoutId) {
        // Binding class names often differ from layout names: activity_backable is bound by
        // ClosableAppBarBindingImpl, activity_balance by BalanceListBindingImpl and
        // activity_closeable by CloseableFragmentBinding.
        case  LAYOUT_ACTIVITYBACKABLE: {
          if ("layout/activity_backable_0".equals(tag)) {
            return new ClosableAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new BalanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOSEABLE: {
          if ("layout/activity_closeable_0".equals(tag)) {
            return new CloseableFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_closeable is invalid. Received: " + tag);
        }
        // activity_dashboard uses FrontPageBinding and activity_group uses GroupDropdownBinding;
        // the class is fixed per case, so changing a layout's binding class means editing its case
        // and its import.
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new FrontPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUP: {
          if ("layout/activity_group_0".equals(tag)) {
            return new GroupDropdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
        }
        // The login, splash and web-view activities use FrameLayoutBindingImpl,
        // FrameContainerBindingImpl and MainContainerBinding, each given the same component and
        // root view.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new FrameContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new MainContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // The banner item is bound by CustomBannerBinding and dialog_layout by
        // MessageDialogBinding.
        case  LAYOUT_DASHBOARDITEMCUSTOMBANNER: {
          if ("layout/dashboard_item_custom_banner_0".equals(tag)) {
            return new CustomBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_item_custom_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUT: {
          if ("layout/dialog_layout_0".equals(tag)) {
            return new MessageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
        }
        // fragment_automatic_recharge uses BalanceSubscriptionBinding2, a separate class from the
        // BalanceSubscriptionCardBinding that view_balance_subscription uses further down.
        case  LAYOUT_FRAGMENTAUTOMATICRECHARGE: {
          if ("layout/fragment_automatic_recharge_0".equals(tag)) {
            return new BalanceSubscriptionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_automatic_recharge is invalid. Received: " + tag);
        }
        // The three login-auth fragments, credentials, fingerprint and initializer, map to
        // LoginAuthBindingImpl, LoginSpinnerBinding and AuthBinding in that order.
        case  LAYOUT_FRAGMENTLOGINAUTHCREDENTIALS: {
          if ("layout/fragment_login_auth_credentials_0".equals(tag)) {
            return new LoginAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_auth_credentials is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINAUTHFINGERPRINT: {
          if ("layout/fragment_login_auth_fingerprint_0".equals(tag)) {
            return new LoginSpinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_auth_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINAUTHINITIALIZER: {
          if ("layout/fragment_login_auth_initializer_0".equals(tag)) {
            return new AuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_auth_initializer is invalid. Received: " + tag);
        }
        // The three login-config fragments, fingerprint, loader and subscription, map to
        // ConfigFingerprintBindingImpl, SpinningLogoBindingImpl and ConfigSubscriptionBinding in
        // that order.
        case  LAYOUT_FRAGMENTLOGINCONFIGFINGERPRINT: {
          if ("layout/fragment_login_config_fingerprint_0".equals(tag)) {
            return new ConfigFingerprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_config_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCONFIGLOADER: {
          if ("layout/fragment_login_config_loader_0".equals(tag)) {
            return new SpinningLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_config_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCONFIGSUBSCRIPTION: {
          if ("layout/fragment_login_config_subscription_0".equals(tag)) {
            return new ConfigSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_config_subscription is invalid. Received: " + tag);
        }
        // The card-or-manual payment choice is bound by BalanceFragmentBindingImpl, the
        // payment_dibs fragment by DibsPaymentBinding and the PDF fragment by PdfBinding.
        case  LAYOUT_FRAGMENTPAYMENTCHOOSECARDORMANUAL: {
          if ("layout/fragment_payment_choose_card_or_manual_0".equals(tag)) {
            return new BalanceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_choose_card_or_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTDIBS: {
          if ("layout/fragment_payment_dibs_0".equals(tag)) {
            return new DibsPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_dibs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFRENDER: {
          if ("layout/fragment_pdf_render_0".equals(tag)) {
            return new PdfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_render is invalid. Received: " + tag);
        }
        // fragment_purchase_confirmed uses RechargeCardBindingImpl, while view_balance_recharge
        // uses the separate class RechargeCardBindingImpl2.
        case  LAYOUT_FRAGMENTPURCHASECONFIRMED: {
          if ("layout/fragment_purchase_confirmed_0".equals(tag)) {
            return new RechargeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_confirmed is invalid. Received: " + tag);
        }
        // The reset-password change, confirm and request fragments map to
        // ResetPasswordChangeBinding, ResetPasswordScrollBinding and ResetPasswordBindingImpl in
        // that order.
        case  LAYOUT_FRAGMENTRESETPASSWORDCHANGE: {
          if ("layout/fragment_reset_password_change_0".equals(tag)) {
            return new ResetPasswordChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORDCONFIRM: {
          if ("layout/fragment_reset_password_confirm_0".equals(tag)) {
            return new ResetPasswordScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORDREQUEST: {
          if ("layout/fragment_reset_password_request_0".equals(tag)) {
            return new ResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password_request is invalid. Received: " + tag);
        }
        // Settings fragments: app uses SwitchSettingsBinding, dropdown_edit uses
        // SettingsDropdownBindingImpl, edit_password uses SettingsFormBinding and field_edit uses
        // InputFormBinding.
        case  LAYOUT_FRAGMENTSETTINGSAPP: {
          if ("layout/fragment_settings_app_0".equals(tag)) {
            return new SwitchSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSDROPDOWNEDIT: {
          if ("layout/fragment_settings_dropdown_edit_0".equals(tag)) {
            return new SettingsDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_dropdown_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSEDITPASSWORD: {
          if ("layout/fragment_settings_edit_password_0".equals(tag)) {
            return new SettingsFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSFIELDEDIT: {
          if ("layout/fragment_settings_field_edit_0".equals(tag)) {
            return new InputFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_field_edit is invalid. Received: " + tag);
        }
        // The licenses, logout and profile settings fragments map to
        // FragmentSettingsLicensesBindingImpl, SpinnerSettingsBinding and SettingsFragmentBinding
        // in that order.
        case  LAYOUT_FRAGMENTSETTINGSLICENSES: {
          if ("layout/fragment_settings_licenses_0".equals(tag)) {
            return new FragmentSettingsLicensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_licenses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSLOGOUT: {
          if ("layout/fragment_settings_logout_0".equals(tag)) {
            return new SpinnerSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSPROFILE: {
          if ("layout/fragment_settings_profile_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_profile is invalid. Received: " + tag);
        }
        // fragment_web uses WebViewFragmentBinding, which is not the MainContainerBinding used for
        // activity_webview.
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new WebViewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // The view layouts, 33 to 39, start here; view_balance_credit_cards is bound by
        // BalanceCardBinding.
        case  LAYOUT_VIEWBALANCECREDITCARDS: {
          if ("layout/view_balance_credit_cards_0".equals(tag)) {
            return new BalanceCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_balance_credit_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBALANCERECHARGE: {
          if ("layout/view_balance_recharge_0".equals(tag)) {
            return new RechargeCardBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_balance_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBALANCESUBSCRIPTION: {
          if ("layout/view_balance_subscription_0".equals(tag)) {
            return new BalanceSubscriptionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_balance_subscription is invalid. Received: " + tag);
        }
        // view_customer_usage_card uses UsageCardBinding, and view_popup uses PriceLabelBinding.
        case  LAYOUT_VIEWCUSTOMERUSAGECARD: {
          if ("layout/view_customer_usage_card_0".equals(tag)) {
            return new UsageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_customer_usage_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOPUP: {
          if ("layout/view_popup_0".equals(tag)) {
            return new PriceLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_popup is invalid. Received: " + tag);
        }
        // The two SIM card list items use separate classes, SimCardApiBinding for the api item and
        // SimCardLocalItemBinding for the local one.
        case  LAYOUT_VIEWSIMCARDAPILISTITEM: {
          if ("layout/view_simcard_api_list_item_0".equals(tag)) {
            return new SimCardApiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_simcard_api_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIMCARDLOCALLISTITEM: {
          if ("layout/view_simcard_local_list_item_0".equals(tag)) {
            return new SimCardLocalItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_simcard_local_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every local id from 1 to
    // 39 has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; a null or empty array returns null. Its
   * switch has no cases, so a known layout id only has its first view's tag read, fails if that
   * tag is null, and otherwise returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a layout tag to its resource id. A null tag and a tag not in
   * InnerLayoutIdLookup both give 0; for example "layout/fragment_web_0" gives
   * R.layout.fragment_web, while "layout/fragment_web_1" gives 0 because only _0 tags are
   * registered.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an absent key, so any id outside 0 to 6 yields null; for
   * example 6 gives "viewModel" and 1 gives "settingsViewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the seven binding variable names keyed 0 to 6. As a nested static class it is
   * initialized only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "settingsViewModel");
      sKeys.put(2, "selectedIndex");
      sKeys.put(3, "simcardInfo");
      sKeys.put(4, "labelText");
      sKeys.put(5, "messageText");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Tag string to resource id, the inverse of the tag checks in getDataBinder. Each key must be
   * exactly the string that the matching case accepts, or getLayoutId and getDataBinder disagree
   * about that layout. It is initialized only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Every key has the form layout/ plus the layout name plus _0, one entry per layout, with 39
      // entries in all.
      sKeys.put("layout/activity_backable_0", com.rensarel.self_service.R.layout.activity_backable);
      sKeys.put("layout/activity_balance_0", com.rensarel.self_service.R.layout.activity_balance);
      sKeys.put("layout/activity_closeable_0", com.rensarel.self_service.R.layout.activity_closeable);
      sKeys.put("layout/activity_dashboard_0", com.rensarel.self_service.R.layout.activity_dashboard);
      sKeys.put("layout/activity_group_0", com.rensarel.self_service.R.layout.activity_group);
      sKeys.put("layout/activity_login_0", com.rensarel.self_service.R.layout.activity_login);
      sKeys.put("layout/activity_splash_0", com.rensarel.self_service.R.layout.activity_splash);
      sKeys.put("layout/activity_webview_0", com.rensarel.self_service.R.layout.activity_webview);
      sKeys.put("layout/dashboard_item_custom_banner_0", com.rensarel.self_service.R.layout.dashboard_item_custom_banner);
      sKeys.put("layout/dialog_layout_0", com.rensarel.self_service.R.layout.dialog_layout);
      sKeys.put("layout/fragment_automatic_recharge_0", com.rensarel.self_service.R.layout.fragment_automatic_recharge);
      sKeys.put("layout/fragment_login_auth_credentials_0", com.rensarel.self_service.R.layout.fragment_login_auth_credentials);
      sKeys.put("layout/fragment_login_auth_fingerprint_0", com.rensarel.self_service.R.layout.fragment_login_auth_fingerprint);
      sKeys.put("layout/fragment_login_auth_initializer_0", com.rensarel.self_service.R.layout.fragment_login_auth_initializer);
      sKeys.put("layout/fragment_login_config_fingerprint_0", com.rensarel.self_service.R.layout.fragment_login_config_fingerprint);
      sKeys.put("layout/fragment_login_config_loader_0", com.rensarel.self_service.R.layout.fragment_login_config_loader);
      sKeys.put("layout/fragment_login_config_subscription_0", com.rensarel.self_service.R.layout.fragment_login_config_subscription);
      sKeys.put("layout/fragment_payment_choose_card_or_manual_0", com.rensarel.self_service.R.layout.fragment_payment_choose_card_or_manual);
      sKeys.put("layout/fragment_payment_dibs_0", com.rensarel.self_service.R.layout.fragment_payment_dibs);
      sKeys.put("layout/fragment_pdf_render_0", com.rensarel.self_service.R.layout.fragment_pdf_render);
      sKeys.put("layout/fragment_purchase_confirmed_0", com.rensarel.self_service.R.layout.fragment_purchase_confirmed);
      sKeys.put("layout/fragment_reset_password_change_0", com.rensarel.self_service.R.layout.fragment_reset_password_change);
      sKeys.put("layout/fragment_reset_password_confirm_0", com.rensarel.self_service.R.layout.fragment_reset_password_confirm);
      sKeys.put("layout/fragment_reset_password_request_0", com.rensarel.self_service.R.layout.fragment_reset_password_request);
      sKeys.put("layout/fragment_settings_app_0", com.rensarel.self_service.R.layout.fragment_settings_app);
      sKeys.put("layout/fragment_settings_dropdown_edit_0", com.rensarel.self_service.R.layout.fragment_settings_dropdown_edit);
      sKeys.put("layout/fragment_settings_edit_password_0", com.rensarel.self_service.R.layout.fragment_settings_edit_password);
      sKeys.put("layout/fragment_settings_field_edit_0", com.rensarel.self_service.R.layout.fragment_settings_field_edit);
      sKeys.put("layout/fragment_settings_licenses_0", com.rensarel.self_service.R.layout.fragment_settings_licenses);
      sKeys.put("layout/fragment_settings_logout_0", com.rensarel.self_service.R.layout.fragment_settings_logout);
      sKeys.put("layout/fragment_settings_profile_0", com.rensarel.self_service.R.layout.fragment_settings_profile);
      sKeys.put("layout/fragment_web_0", com.rensarel.self_service.R.layout.fragment_web);
      sKeys.put("layout/view_balance_credit_cards_0", com.rensarel.self_service.R.layout.view_balance_credit_cards);
      sKeys.put("layout/view_balance_recharge_0", com.rensarel.self_service.R.layout.view_balance_recharge);
      sKeys.put("layout/view_balance_subscription_0", com.rensarel.self_service.R.layout.view_balance_subscription);
      sKeys.put("layout/view_customer_usage_card_0", com.rensarel.self_service.R.layout.view_customer_usage_card);
      sKeys.put("layout/view_popup_0", com.rensarel.self_service.R.layout.view_popup);
      sKeys.put("layout/view_simcard_api_list_item_0", com.rensarel.self_service.R.layout.view_simcard_api_list_item);
      sKeys.put("layout/view_simcard_local_list_item_0", com.rensarel.self_service.R.layout.view_simcard_local_list_item);
    }
  }
}
