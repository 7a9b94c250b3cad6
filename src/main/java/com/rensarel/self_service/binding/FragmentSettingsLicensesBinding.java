/*
 * Declares the view handles for the settings licenses layout and the static factories that inflate
 * it. The constructor keeps the app-version text and thirteen link TextViews; the header view is
 * received but not kept. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_settings_licenses, the three-argument form supplying DataBindingUtil's default
 * component.
 */
package com.rensarel.self_service.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensarel.self_service.R;

public abstract class FragmentSettingsLicensesBinding extends ViewDataBinding {
  public final TextView appVersion;

  public final TextView concealLink;

  public final TextView crashlyticsLink;

  public final TextView daggerLink;

  public final TextView gsonLink;

  public final TextView leakcanaryLink;

  public final TextView okhttpLink;

  public final TextView retrofitLink;

  public final TextView rxLink;

  public final TextView rxAndroidLink;

  public final TextView rxLifecycleLink;

  public final TextView rxRelayLink;

  public final TextView threeTenLink;

  public final TextView timberLink;

  protected FragmentSettingsLicensesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appVersion, TextView concealLink, TextView crashlyticsLink,
      TextView daggerLink, TextView gsonLink, TextView header, TextView leakcanaryLink,
      TextView okhttpLink, TextView retrofitLink, TextView rxLink, TextView rxAndroidLink,
      TextView rxLifecycleLink, TextView rxRelayLink, TextView threeTenLink,
      TextView timberLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.concealLink = concealLink;
    this.crashlyticsLink = crashlyticsLink;
    this.daggerLink = daggerLink;
    this.gsonLink = gsonLink;
    this.leakcanaryLink = leakcanaryLink;
    this.okhttpLink = okhttpLink;
    this.retrofitLink = retrofitLink;
    this.rxLink = rxLink;
    this.rxAndroidLink = rxAndroidLink;
    this.rxLifecycleLink = rxLifecycleLink;
    this.rxRelayLink = rxRelayLink;
    this.threeTenLink = threeTenLink;
    this.timberLink = timberLink;
  }

  /**
   * Parent and attachToRoot behave as with LayoutInflater: root supplies layout parameters, and
   * when attachToRoot is true the inflated tree is added to it.
   */
  public static FragmentSettingsLicensesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as Object and forwards it unchanged to inflateInternal.
   */
  @Deprecated
  public static FragmentSettingsLicensesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the concrete binding created for this layout id, typed as this abstract class.
    return ViewDataBinding.<FragmentSettingsLicensesBinding>inflateInternal(inflater, R.layout.fragment_settings_licenses, root, attachToRoot, component);
  }
}
