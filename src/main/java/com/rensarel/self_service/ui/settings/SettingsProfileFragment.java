/*
 * Shows the profile settings screen and supplies the Android side of SettingsProfilePresenter:
 * fragment navigation, the app settings screen, notification status, and the READ_PHONE_STATE flow
 * that fills the SIM card list. onCreate attaches the fragment as the presenter's view and reads
 * the scrollToSim argument. onStart fetches the telephony services, starts the presenter's
 * observers and builds a fresh SimCardAdapter with this fragment as listener. For DEMO logins with
 * a SIM present, it also reads SIMs from the device. Permission handling weighs the system grant,
 * the rationale flag and PrefsStore's first-request flag to choose between asking, opening system
 * settings, or marking the SIM button as denied.
 */
package com.rensarel.self_service.ui.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.util.ScrollElevationController;
import com.rensarel.self_service.binding.SettingsBinding;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ui.view.ConfirmDialog;
import com.rensarel.self_service.ws.billing.SimCardItem;
import com.rensarel.self_service.ws.billing.SimItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the users profile settings
 */
public class SettingsProfileFragment
        extends AuthenticatedFragment<SettingsProfilePresenter, SettingsBinding>
        implements SettingsProfilePresenter.SettingsProfileView, SimCardSettingsViewModel {
    /**
     * Set by the members injector. onStart and onOrderSimCardClicked branch on its login type.
     */
    UserSession loginInfo;
    PopupManager messageDisplayer;
    /**
     * Holds the first-request flag. requestSimCardAccess marks it before asking, and
     * checkPermissionAndLoad and requestSimCardAccess read it.
     */
    PrefsStore permissionRequester;
    /**
     * Both are fetched anew in each onStart. subscriptionManager stays null below API 23, which
     * sends loadSimCards to its TelephonyManager branch.
     */
    private TelephonyManager telephonyManager;
    private SubscriptionManager subscriptionManager;
    /**
     * Starts false and is replaced in onCreate from key "scrollToSim" whenever getArguments() is
     * non-null. A bundle without that key reads as false.
     */
    private Boolean scrollToSim = false;

    /**
     * Needs a non-null activity. Callers reach it from onStart inside its getActivity() check, and
     * from user actions.
     */
    private boolean hasPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    private void scrollToTop() {
        getBinding().scrollView.scrollTo(0, 0);
    }

    /**
     * Scrolls the outer scroll view down to the list's Y offset within its parent, with Math.abs
     * turning any negative offset positive. Example: a list at y = 640.7 scrolls to 640.
     */
    private void scrollToSimCard(RecyclerView view) {
        int movingAt = (int) view.getY();
        getBinding().scrollView.scrollTo(0, Math.abs(movingAt));
    }

    public static SettingsProfileFragment newInstance() {
        return new SettingsProfileFragment();
    }

    /**
     * The flag travels under "scrollToSim", the same key onCreate reads back.
     */
    public static SettingsProfileFragment newInstanceScrollToSim(Boolean scrollToSim) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("scrollToSim", scrollToSim);
        SettingsProfileFragment fragment = new SettingsProfileFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private boolean shouldShowPermissionRationale(){
        return ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Builds the SIM list straight from the device. On API 23+ with a SubscriptionManager, each
     * active subscription becomes one SimCardItem, with a 1-based slot number and a flag set when
     * more than one is active. Example: SIMs in slots 0 and 1 give items 1 and 2, both flagged. A
     * null subscription list still sets an empty list and enables ordering. Older devices get a
     * single item built from the SIM serial with number 0. If that TelephonyManager is null,
     * nothing changes. The adapter from setSimCardListener must already exist.
     */
    private void loadSimCards() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && subscriptionManager != null) {
            List<SimItem> items = new ArrayList<>();
            boolean multipleSims;

            List <SubscriptionInfo> subscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();
            if (subscriptionInfos != null) {
                multipleSims = subscriptionInfos.size() > 1;

                for (SubscriptionInfo subscription : subscriptionInfos) {
                    items.add(new SimCardItem(subscription.getIccId(), subscription.getSimSlotIndex()+1, multipleSims));
                }
            }
            // Enables ordering even for DEMO logins, for which the presenter's constructor set it
            // false.
            getViewModel().getSimOrderEnabled().setValue(true);
            getViewModel().simCardAdapter.setItems(items);
        } else {
            if (telephonyManager != null) {
                List<SimItem> items= new ArrayList<>();
                items.add(new SimCardItem(telephonyManager.getSimSerialNumber(), 0, false));
                getViewModel().getSimOrderEnabled().setValue(true);
                getViewModel().simCardAdapter.setItems(items);
            }
        }
    }

    /**
     * Used from onStart. It loads quietly if permission is granted and marks the button denied
     * after an earlier refusal with no rationale. When a rationale is due or no request has been
     * made yet, it does nothing and leaves asking to requestSimCardAccess.
     */
    private void checkPermissionAndLoad(){
        if(hasPhoneStatePermission()){
            // Permission already granted, load the SIM cards
            loadSimCards();
        }
        else if(!shouldShowPermissionRationale() && !permissionRequester.isFirstPermissionRequest()){
            // No rationale to show and already asked before: mark the SIM button as denied
            getViewModel().showSimPermissionDenied();
        }
    }

    /**
     * Chooses from the grant, rationale and first-request flags. A first tap always requests, even
     * if permission is already granted, and the result handler then loads the list. A denial with
     * rationale requests again. A denial with no rationale after an earlier request opens the app
     * details screen. Otherwise it loads. Below API 23, permissions are granted at install, so it
     * loads at once.
     */
    @Override
    public void requestSimCardAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if( (!hasPhoneStatePermission() && shouldShowPermissionRationale()) || permissionRequester.isFirstPermissionRequest() ){
                // Ask for the permission and remember that it was requested
                permissionRequester.markFirstPermissionRequested();

                // The result arrives in onRequestPermissionsResult, which ignores the request code
                // and rereads the permission itself.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        8247);
            } else if(!hasPhoneStatePermission() && !shouldShowPermissionRationale()){
                // Open the app's system settings page
                Intent intent = new Intent();
                // Same intent as openAppSettings, but started through the activity instead of the
                // fragment.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                getActivity().startActivity(intent);
            } else {
                loadSimCards();
            }
        }
        else
            loadSimCards();
    }

    /**
     * Opens this package's system details page. The presenter's onNotificationSettingsClicked is
     * the caller.
     */
    @Override
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Registering the view here comes before onStart, where startObserving's
     * updateNotificationStatus needs getData() to be non-null.
     */
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().setData(this);
        TransitionUtils.applySlideReturn(this);

        if (getArguments() != null) {
            Boolean scrollTo = getArguments().getBoolean("scrollToSim");
            scrollToSim = scrollTo;
        }
    }

    /**
     * Replaces fragment_container with the given editor and adds the transaction to the back
     * stack, so Back returns here. If the fragment manager is null, nothing is shown.
     */
    @Override
    public void showFragment(Fragment fragment) {
        TransitionUtils.applySlideEnter(fragment);

        if(getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Read by the presenter once per startObserving to choose the notification status text.
     */
    @Override
    public boolean areNotificationsEnabled() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(getActivity().getApplicationContext());
        return manager.areNotificationsEnabled();
    }

    /**
     * Runs for any request code. Granted loads the list. A denial that still allows a rationale
     * leaves the button as it is. A denial without a rationale switches the button to its denied
     * text. It returns early when the fragment has no activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(getActivity() == null)
            return;

        if(ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            loadSimCards();
        }
        else if(!shouldShowPermissionRationale()){
            // Denied without rationale: mark the SIM button as denied
            getViewModel().showSimPermissionDenied();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fires on every resume, including returns from an editor on the back stack.
        trackScreen("dine_oplysninger");
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without getActivity(), neither observing nor the SIM listener starts.
        if (getActivity() != null) {
            telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
                subscriptionManager = SubscriptionManager.from(getContext());
            }

            getViewModel().startObserving();
            // Must come before setAdapter and loadSimCards, which both use the adapter it creates.
            // Each start replaces the previous adapter and its items.
            getViewModel().setSimCardListener(this);
            // The binding reads the adapter only when its view model is set, so a later start
            // hands the new adapter to the list here.
            getBinding().recyclerView.setAdapter(getViewModel().simCardAdapter);

            // Device SIMs are read only for DEMO logins. Other logins get their list from the
            // presenter's subscription stream instead.
            if ((loginInfo.getLoginType()).equals(UserSession.LoginType.DEMO) && telephonyManager.hasIccCard()) {
                checkPermissionAndLoad();
            }
        }
    }

    /**
     * DEMO logins get the unavailable popup. Others get a confirm dialog whose positive button
     * calls the presenter's orderSimCard.
     */
    @Override
    public void onOrderSimCardClicked() {
        if (loginInfo.getLoginType().equals(UserSession.LoginType.DEMO)) {
            messageDisplayer.showInfoRes(R.string.error_feature_unavailable_title,
                    R.string.error_feature_unavailable_message);
        } else {
            trackScreen("bestil_simkort");
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
            builder.title(getString(R.string.settings_profile_order_simcard_title));
            builder.message(getString(R.string.settings_profile_order_simcard_message));
            builder.positiveText(getString(R.string.confirm));
            builder.negativeText(getString(R.string.close));
            builder.positiveListener(getViewModel()::orderSimCard);
            builder.create().show();
        }
    }

    /**
     * Resets the scroll 100 ms after stop, posting to the looper of the thread that runs onStop,
     * so the screen reopens at the top.
     */
    @Override
    public void onStop() {
        super.onStop();

        new Handler().postDelayed(() -> {
            scrollToTop();
        }, 100);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_profile;
    }

    @Override
    public Class<SettingsProfilePresenter> getViewModelClass() {
        return SettingsProfilePresenter.class;
    }

    /**
     * Elevation follows scrolling. When scrollToSim was passed, the scroll waits 50 ms, giving
     * layout time to place the list so getY() returns its position.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ScrollElevationController elevationController = new ScrollElevationController();
        elevationController.attachTo(getActivity(), getBinding().scrollView);

        if (scrollToSim) {
            // Scroll to the SIM card list after a short delay
            RecyclerView recyclerView = getBinding().recyclerView;
            new Handler().postDelayed(() -> {
                scrollToSimCard(recyclerView);
            }, 50);
        }
    }
}
