/*
 * Caches the customer profile and the marketing permission, each for 30 minutes, and writes
 * changes to them through the API. After a successful update, the matching cache is reloaded by
 * force so observers receive the server's new state. A password change may also rewrite the
 * credentials stored for fingerprint login, which depends on the subscription list in
 * SubscriptionRepository.
 */
package com.rensarel.self_service.data;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.session.UserSession;
import com.rensarel.self_service.ws.CbbServiceApi;
import com.rensarel.self_service.ws.billing.ChangePasswordRequest;
import com.rensarel.self_service.ws.billing.CustomerInfo;
import com.rensarel.self_service.ws.billing.CustomerLogin;
import com.rensarel.self_service.ws.billing.CustomerProfile;
import com.rensarel.self_service.ws.billing.LoginCredentials;
import com.rensarel.self_service.ws.billing.MarketingPermission;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;

public class ProfileRepository {

    private final PrefsStore sessionStore;
    private final CachedDataSource<CustomerInfo> profileCache;
    private final CbbServiceApi api;
    private final CachedDataSource<MarketingPermission> marketingPermissionCache;
    private final SubscriptionRepository subscriptionRepository;

    ProfileRepository(CbbServiceApi api, PrefsStore sessionStore, SubscriptionRepository subscriptionRepository) {
        this.api = api;
        this.sessionStore = sessionStore;

        // 30 * 60 * 1000 = 1,800,000 ms.
        int ttlMillis = 30 * 60 * 1000;
        profileCache = new CachedDataSource<>("profile", ttlMillis, api::getCustomerProfile);
        marketingPermissionCache = new CachedDataSource<>("marketing-permission", ttlMillis, api::getMarketingPermission);

        this.subscriptionRepository = subscriptionRepository;
    }

    public CustomerInfo getProfile() {
        return profileCache.getSnapshot();
    }

    public Observable<MarketingPermission> observeMarketingPermission() {
        return marketingPermissionCache.asObservable()
                .hide();
    }

    Completable loadMarketingPermission(boolean refresh) {
        return marketingPermissionCache.load(refresh);
    }

    public Completable loadProfile(boolean refresh) {
        return profileCache.load(refresh);
    }

    public Completable updateContactDetails(String emailAddress, String phoneNumber) {
        // getProfile runs when this method is called, so a missing profile throws here, before any
        // Completable is returned.
        CustomerInfo currentProfileInfo = getProfile();
        // A null argument keeps the current value, so callers can change only the email or only
        // the phone number.
        String email = emailAddress == null ? currentProfileInfo.contactEmail : emailAddress;
        String number = phoneNumber == null ? currentProfileInfo.contactPhoneNumber : phoneNumber;

        CustomerProfile profile = new CustomerProfile(currentProfileInfo.osepId, email, number);
        return api.updateUserProfile(profile)
                .flatMapCompletable(customerLogin -> refreshProfileAfterUpdate(customerLogin));
    }

    private CompletableSource refreshProfileAfterUpdate(CustomerLogin customerLogin) throws Exception {
        // defer delays the reload until the update has emitted its result.
        return Completable.defer(() -> refreshProfile());
    }

    private CompletableSource refreshProfile() throws Exception {
        return loadProfile(true);
    }

    public Completable updateMarketingPermission(boolean marketingPermission, String osepId) {
        MarketingPermission selection = new MarketingPermission(null, null, marketingPermission, "", osepId);
        return api.updateMarketingPermission(selection)
                .ignoreElement()
                .andThen(Completable.defer(() -> refreshMarketingPermission()));
    }

    private CompletableSource refreshMarketingPermission() throws Exception {
        return loadMarketingPermission(true);
    }

    public Completable updatePassword(String oldPassword, String newPassword) {
        // Reads osepId from the profile snapshot, which must already be loaded.
        ChangePasswordRequest passwordRequest = new ChangePasswordRequest(profileCache.getSnapshot().osepId, oldPassword, newPassword);

        return api.updatePassword(passwordRequest)
                .andThen(Completable.fromAction(() -> updateSessionAfterPasswordChange(newPassword)));
    }

    private void updateSessionAfterPasswordChange(String newPassword) throws Exception {
        // Stored credentials are rewritten only when fingerprint login is configured.
        if (sessionStore.isFingerprintConfigured()) {
            LoginCredentials oldCredentials = sessionStore.getCredentials();
            LoginCredentials newCredentials = new LoginCredentials(oldCredentials.username, newPassword, UserSession.LoginType.CUSTOMER);
            String mainSubscriptionId = subscriptionRepository.getSubscriptions() != null && !subscriptionRepository.getSubscriptions().isEmpty()
                    ? subscriptionRepository.getSubscriptions().get(0).identifier : "";
            // Saves the new password only when the stored username equals the identifier of the
            // first subscription, with the login type set to CUSTOMER.
            if(oldCredentials.username.equals(mainSubscriptionId)) {
                sessionStore.saveCredentials(newCredentials);
            }
        }
    }

    public Observable<CustomerInfo> observeProfile() {
        return profileCache.asObservable()
                .hide();
    }

}
