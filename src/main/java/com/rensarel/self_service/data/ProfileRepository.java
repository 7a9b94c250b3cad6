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

import e.b.b_2;
import e.b.d_2;
import e.b.l;

public class ProfileRepository {

    private final PrefsStore sessionStore;
    private final CachedDataSource<CustomerInfo> profileCache;
    private final CbbServiceApi api;
    private final CachedDataSource<MarketingPermission> marketingPermissionCache;
    private final SubscriptionRepository subscriptionRepository;

    ProfileRepository(CbbServiceApi api, PrefsStore sessionStore, SubscriptionRepository subscriptionRepository) {
        this.api = api;
        this.sessionStore = sessionStore;

        // 30 * 60 * 1000 = 1,800,000 ms for both caches.
        int ttlMillis = 30 * 60 * 1000;
        profileCache = new CachedDataSource<>("profile", ttlMillis, api::getCustomerProfile);
        marketingPermissionCache = new CachedDataSource<>("marketing-permission", ttlMillis, api::getMarketingPermission);

        this.subscriptionRepository = subscriptionRepository;
    }

    public CustomerInfo getProfile() {
        return profileCache.getSnapshot();
    }

    public l<MarketingPermission> observeMarketingPermission() {
        return marketingPermissionCache.asObservable()
                .hide();
    }

    b_2 loadMarketingPermission(boolean refresh) {
        return marketingPermissionCache.load(refresh);
    }

    public b_2 loadProfile(boolean refresh) {
        return profileCache.load(refresh);
    }

    public b_2 updateContactDetails(String emailAddress, String phoneNumber) {
        // Throws if the profile was never loaded. A null argument keeps the value from the current
        // profile.
        CustomerInfo currentProfileInfo = getProfile();
        String email = emailAddress == null ? currentProfileInfo.contactEmail : emailAddress;
        String number = phoneNumber == null ? currentProfileInfo.contactPhoneNumber : phoneNumber;

        CustomerProfile profile = new CustomerProfile(currentProfileInfo.osepId, email, number);
        return api.updateUserProfile(profile)
                .l(customerLogin -> refreshProfileAfterUpdate(customerLogin));
    }

    /**
     * The login in the response is not used; the update is followed by a forced profile reload
     * past the TTL.
     */
    private d_2 refreshProfileAfterUpdate(CustomerLogin customerLogin) throws Exception {
        return b_2.i(() -> refreshProfile());
    }

    private d_2 refreshProfile() throws Exception {
        return loadProfile(true);
    }

    public b_2 updateMarketingPermission(boolean marketingPermission, String osepId) {
        MarketingPermission selection = new MarketingPermission(null, null, marketingPermission, "", osepId);
        return api.updateMarketingPermission(selection)
                .n()
                .c(b_2.i(() -> refreshMarketingPermission()));
    }

    /**
     * Forced reload, so the new permission is fetched even within the TTL.
     */
    private d_2 refreshMarketingPermission() throws Exception {
        return loadMarketingPermission(true);
    }

    public b_2 updatePassword(String oldPassword, String newPassword) {
        // Needs a loaded profile for its osepId, or getSnapshot throws before any request is made.
        ChangePasswordRequest passwordRequest = new ChangePasswordRequest(profileCache.getSnapshot().osepId, oldPassword, newPassword);

        return api.updatePassword(passwordRequest)
                .c(b_2.r(() -> updateSessionAfterPasswordChange(newPassword)));
    }

    private void updateSessionAfterPasswordChange(String newPassword) throws Exception {
        // The stored credentials are rewritten only when fingerprint login is configured and the
        // stored username equals the identifier of the first subscription. In every other case the
        // saved password stays old. getSubscriptions throws if subscriptions were never loaded.
        if (sessionStore.isFingerprintConfigured()) {
            LoginCredentials oldCredentials = sessionStore.getCredentials();
            // The login type is always CUSTOMER, whatever the stored credentials held.
            LoginCredentials newCredentials = new LoginCredentials(oldCredentials.username, newPassword, UserSession.LoginType.CUSTOMER);
            String mainSubscriptionId = subscriptionRepository.getSubscriptions() != null && !subscriptionRepository.getSubscriptions().isEmpty()
                    ? subscriptionRepository.getSubscriptions().get(0).identifier : "";
            if(oldCredentials.username.equals(mainSubscriptionId)) {
                sessionStore.saveCredentials(newCredentials);
            }
        }
    }

    public l<CustomerInfo> observeProfile() {
        return profileCache.asObservable()
                .hide();
    }

}
