/*
 * Lets the user choose the primary subscription from a dropdown. loadSubscriptions subscribes to
 * the preferred-subscription stream. Each list that arrives preselects the entry whose identifier
 * matches the stored primary id, fills the adapter and refreshes the headline from the cached
 * accounts. save writes the adapter's chosen item to SubscriptionStorage, with loading raised
 * around the write. Success calls the view's onSelectionSaved, and failure, such as an empty
 * selection, is logged and reported.
 */
package com.rensarel.self_service.ui.settings.fieldedit;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.data.AccountRepository;
import com.rensarel.self_service.data.SubscriptionRepository;
import com.rensarel.self_service.helpers.FormatUtils;
import com.rensarel.self_service.helpers.StringProvider;
import com.rensarel.self_service.helpers.ValidationUtils;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.SubscriptionStorage;
import com.rensarel.self_service.ui.view.DropdownView;
import com.rensarel.self_service.ws.billing.AccountsResponse.Account;
import com.rensarel.self_service.ws.billing.SubscriberListResponse.Subscriber.Subscription;
import com.google.common.base.Optional;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import java.util.Iterator;
import java.util.List;

public class SubscriptionEditPresenter extends DisposableViewModel<SubscriptionEditPresenter.SubscriptionEditView> {
    private final PopupManager errorHandler;
    private final AccountRepository groupRepository;
    private final SubscriptionStorage subscriptionSelection;
    private final SubscriptionRepository contactRepository;
    private final StringProvider resources;
    /**
     * The adapter holds both the list and the user's current choice. saveSelected reads that
     * choice from here, not from selectedSubscription.
     */
    private final DropdownView.SimpleDropdownAdapter<Subscription> selector;
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<String> title = new MutableLiveData<>();
    private MutableLiveData<Subscription> selectedSubscription = new MutableLiveData<>();

    SubscriptionEditPresenter(SubscriptionStorage subscriptionSelection, SubscriptionRepository contactRepository, PopupManager errorHandler, AccountRepository groupRepository, StringProvider resources) {
        this.errorHandler = errorHandler;
        this.groupRepository = groupRepository;
        this.subscriptionSelection = subscriptionSelection;
        this.contactRepository = contactRepository;
        this.resources = resources;
        this.title.setValue(resources.getString(R.string.settings_app_subscription_edit_title));
        // loading starts at false, so the guard in save lets the first tap through.
        this.loading.setValue(false);
        this.selector = new DropdownView.SimpleDropdownAdapter<Subscription>() {
            @Override
            protected String getLabel(Subscription item) {
                // The label is the identifier spaced by FormatUtils, followed by the offer name in
                // parentheses.
                return FormatUtils.spaceEveryTwoChars(item.identifier) + " (" + item.offer.name + ")";
            }
        };
    }

    private Completable saveSelectionCompletable() {
        // There is no subscribeOn, so saveSelected runs on the subscribing thread during save().
        // Anything it throws becomes the Completable's error.
        return Completable.fromAction(this::saveSelected);
    }

    private Disposable subscribeToSubscriptions() {
        // The stream can emit several times, and each new list repeats the preselection and the
        // headline update.
        return this.contactRepository.observePreferredSubscriptions().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSubscriptions);
    }

    /**
     * Every group-owner account sets the title, so the last owner in cache order wins. With no
     * owner, the title keeps the default from the constructor. The first name is the text before
     * the first space, so "First Last" gives "First", and a null owner name gives an empty string.
     */
    private void updateHeadline() {
        Iterator iterator = this.groupRepository.getCachedAccounts().iterator();

        while (iterator.hasNext()) {
            Account account = (Account) iterator.next();
            if (account.isGroupOwner) {
                String firstName = "";
                if (account.ownerName != null) {
                    firstName = account.ownerName.split(" ")[0];
                }

                this.title.setValue(this.resources.getFormattedString(R.string.login_subscriptions_headline, firstName));
            }
        }

    }

    private void onSubscriptions(List<Subscription> subscriptions) throws Exception {
        String selectedId = this.subscriptionSelection.getPrimarySubscriptionId();
        Optional<Subscription> selected = ValidationUtils.findByIdentifier(subscriptions, selectedId);
        // When the stored id matches nothing, orNull sets the value to null.
        this.selectedSubscription.setValue(selected.orNull());
        this.selector.setItems(subscriptions);
        this.updateHeadline();
    }

    private void showLoading(Disposable disposable) throws Exception {
        this.loading.setValue(true);
    }

    private void hideLoading() throws Exception {
        this.loading.setValue(false);
    }

    private void onSaveSuccess() throws Exception {
        if (this.getData() != null) {
            this.getData().onSelectionSaved();
        }

    }

    private void onSaveError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error while saving data in %s:", new Object[]{this.getClass().getSimpleName()});
        this.errorHandler.reportError(throwable);
    }

    /**
     * The exception turns the fromAction Completable into an error, which goes to onSaveError and
     * the generic report, and the screen stays open.
     */
    private void saveSelected() throws Exception {
        Subscription selected = this.selector.getSelectedItem();
        if (selected == null) {
            throw new IllegalStateException("A primary subscription must be selected");
        } else {
            this.subscriptionSelection.setPrimarySubscriptionId(selected.identifier);
        }
    }

    public void save() {
        // A null loading value counts as not loading. A true value skips the call, so a save
        // already in progress is not repeated.
        if (this.loading.getValue() == null || !this.loading.getValue()) {
            this.addDisposable(this.saveSelectionCompletable().doOnSubscribe(this::showLoading).doFinally(this::hideLoading).subscribe(this::onSaveSuccess, this::onSaveError));
        }
    }

    public void loadSubscriptions() {
        this.addDisposable(this.subscribeToSubscriptions());
    }

    public DropdownView.DropdownAdapter<Subscription> getSelector() {
        return this.selector;
    }

    public MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public MutableLiveData<Subscription> getSelectedSubscription() {
        return this.selectedSubscription;
    }

    public MutableLiveData<String> getTitle() {
        return this.title;
    }

    /**
     * Package-private interface; DropdownEditFragment implements it and finishes its activity when
     * the save succeeds.
     */
    interface SubscriptionEditView {
        void onSelectionSaved();
    }
}
