/*
 * Drives group-member selection. init filters the given accounts to accepted group members. With
 * more than one, it fills the dropdown, the owner LiveData and the headline. Otherwise fetchGroups
 * skips the picker. fetchGroups goes straight to the dashboard with a full sync when credentials
 * are set. Without credentials it loads subscription state and, on success, opens the dashboard
 * without a full sync; on failure it reports an expired session. switchSelectedGroup logs in as
 * the chosen member, stores the new access token and refreshes configuration, then runs
 * fetchGroups. The inProgress flag blocks a second switch while one is running.
 */
package com.rensarel.self_service.ui.group;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.data.SubscriptionSelector;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SessionManager;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.ui.view.DropdownView;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.AccountsResponse;
import com.rensarel.self_service.ws.billing.CustomerLogin;
import com.rensarel.self_service.ws.billing.IdHolder;
import com.rensarel.self_service.ws.billing.LoginCredentials;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class GroupListPresenter extends DisposableViewModel<GroupListPresenter.GroupNavigator> {

    interface GroupNavigator {
        void onSessionExpired();
        void navigateToDashboard(boolean fullSync);
    }

    /**
     * Holds the accepted accounts only; setGroups clears and refills it.
     */
    private final List<AccountsResponse.Account> groups = new ArrayList<>();

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<AccountsResponse.Account> ownerGroup = new MutableLiveData<>();
    private MutableLiveData<String> headline = new MutableLiveData<>();
    private MutableLiveData<Boolean> inProgress = new MutableLiveData<>();
    private DropdownView.SimpleDropdownAdapter<AccountsResponse.Account> groupSelector;

    private StringProvider resources;
    private CbbServiceApi api;
    private PopupManager errorHandler;
    private SubscriptionSelector groupRepository;
    private UserSession userSession;
    private SessionManager sessionManager;
    private AnalyticsTracker tracker;
    private LoginCredentials credentials;

    GroupListPresenter(StringProvider resources, CbbServiceApi api, PrefsStore accountRepository, PopupManager errorHandler, SubscriptionSelector groupRepository, UserSession userSession, SessionManager sessionManager, AnalyticsTracker tracker) {
        this.resources = resources;
        this.api = api;
        this.errorHandler = errorHandler;
        this.groupRepository = groupRepository;
        this.userSession = userSession;
        this.sessionManager = sessionManager;
        this.tracker = tracker;
        inProgress.setValue(false);
        // The headline starts with an empty name until updateHeadline finds a group owner.
        headline.setValue(resources.getFormattedString(R.string.login_subscriptions_headline, ""));
        setupGroupSelector();
    }

    /**
     * Runs on the main thread after the token is saved and configuration refreshed; fetchGroups
     * then decides where to navigate.
     */
    private void onGroupSwitched() throws Exception {
        fetchGroups();
        trackGroupView();
    }

    private void onGroupSwitchFailed(Throwable error) throws Exception {
        Timber.e(error, "Error while saving data in %s:", getClass().getSimpleName());
        tracker.trackEvent("bruger_kunne_ikke_logge_ud");
        errorHandler.reportError(error);
        // Clearing the busy flag lets the user retry; switchSelectedGroup returns early while it
        // is true.
        inProgress.postValue(false);
    }

    /**
     * If several accounts are owners, the last one wins; if none is an owner, the previous value
     * stays.
     */
    private void updateOwnerGroup() {
        for (AccountsResponse.Account group : groups) {
            if (group.isGroupOwner) {
                ownerGroup.setValue(group);
            }
        }
    }

    /**
     * Example: three accounts of which two are ACCEPTED give a two-entry dropdown; one accepted
     * account skips the picker through fetchGroups. groupStatus must be non-null, since equals is
     * called on it.
     */
    private void setGroups(List<AccountsResponse.Account> accounts) {
        groups.clear();
        for (AccountsResponse.Account account : accounts) {
            if (account.groupStatus.equals(AccountsResponse.Account.GroupStatus.ACCEPTED)) {
                groups.add(account);
            }
        }
        if (groups.size() > 1) {
            updateOwnerGroup();
            groupSelector.setItems(groups);
            updateHeadline(groups);
        } else {
            fetchGroups();
        }
    }

    private void trackGroupView() {
        tracker.trackEvent("se_gruppemedlem");
    }

    /**
     * Nothing happens while no navigator is attached.
     */
    private void fetchGroups() {
        if (getData() != null) {
            if (credentials != null) {
                inProgress.setValue(false);
                if (getData() != null) {
                    getData().navigateToDashboard(true);
                }
            } else {
                // doFinally clears the busy flag after either success or error.
                addDisposable(
                        groupRepository.getSubscriptionState(true)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(this::hideProgress)
                                .subscribe(this::onGroupsFetched, this::onFetchError)
                );
            }
        }
    }

    private void setupGroupSelector() {
        groupSelector = new DropdownView.SimpleDropdownAdapter<AccountsResponse.Account>() {
            @Override
            protected String getLabel(AccountsResponse.Account account) {
                // Example: service numbers ["12345678"] and an empty name give "12345678 - "
                // followed by the canceled status string; with no service numbers the label starts
                // with " - ".
                String number = !account.serviceNumber.isEmpty()
                        ? account.serviceNumber.get(0) : "";

                String name = account.name;
                name = name.isEmpty()
                        ? resources.getString(
                        R.string.subscriptions_overview_card_status_canceled) : name;

                return number + " - " + name;
            }
        };
    }

    private void updateHeadline(List<AccountsResponse.Account> accountss) {
        for (AccountsResponse.Account accounts : accountss) {
            if (accounts.isGroupOwner) {
                // Only the first word of the owner's name is used, so "First Last" becomes
                // "First"; a null owner name gives an empty name.
                String name = accounts.ownerName != null ? accounts.ownerName.split(" ")[0] : "";
                headline.setValue(resources.getFormattedString(R.string.login_subscriptions_headline, name));
            }
        }
    }

    private void hideProgress() throws Exception {
        inProgress.setValue(false);
    }

    private void onGroupsFetched() throws Exception {
        if (getData() != null) {
            getData().navigateToDashboard(false);
        }
    }

    /**
     * Any failure to load subscription state is handled as an expired session.
     */
    private void onFetchError(Throwable error) throws Exception {
        sessionManager.emptyCompletable();
        if (getData() != null) {
            getData().onSessionExpired();
        }
    }

    private void showProgress(Disposable disposable) throws Exception {
        // Runs when the login request is subscribed, before any network work.
        inProgress.postValue(true);
    }

    /**
     * Stores the new token first, then returns the configuration refresh, whose completion
     * triggers onGroupSwitched.
     */
    private CompletableSource saveAccessToken(CustomerLogin subscriptions) throws Exception {
        userSession.setAccessToken(subscriptions.accessToken);
        return sessionManager.refreshConfiguration();
    }


    public void switchSelectedGroup() {
        // A null flag counts as not busy; with no selected account there is nothing to switch to.
        if ((inProgress.getValue() != null && inProgress.getValue()) || groupSelector.getSelectedItem() == null) {
            return;
        }
        AccountsResponse.Account groupSelected = groupSelector.getSelectedItem();

        addDisposable(
                api.loginGroupMember(new IdHolder(groupSelected.id))
                        .doOnSubscribe(this::showProgress)
                        .subscribeOn(Schedulers.io())
                        .flatMapCompletable(this::saveAccessToken)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onGroupSwitched, this::onGroupSwitchFailed)
        );
    }


    void resetSelection() {
        // Without credentials, a later fetchGroups loads subscriptions instead of navigating
        // straight to the dashboard.
        this.credentials = null;
        inProgress.setValue(false);
    }

    void init(LoginCredentials credentials, List<AccountsResponse.Account> accounts) {
        // Credentials are stored before setGroups, because setGroups may call fetchGroups, which
        // reads them.
        this.credentials = credentials;
        setGroups(accounts);
    }


    public DropdownView.DropdownAdapter<AccountsResponse.Account> getGroupSelector() {
        return groupSelector;
    }

    public MutableLiveData<Boolean> getInProgress() {
        return inProgress;
    }

    public MutableLiveData<AccountsResponse.Account> getOwnerGroup() {
        return ownerGroup;
    }

    public MutableLiveData<String> getHeadline() {
        return headline;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
