/*
 * Opens a customer web page for a signed-in user. Demo users never reach the page: they get the
 * feature-unavailable error dialog instead. Other users get the url opened through AppUtils with
 * their customer id passed along. Instances are built by the Dagger factory from a Context and a
 * PopupManager.
 */
package com.rensarel.self_service.session;

import android.content.Context;

import com.rensarel.self_service.R;
import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.misc.PopupManager;

/**
 * 打开对应用户账户网站的协助类。
 *
 */
public class CustomerPageOpener {

    private final Context context;

    private final PopupManager dialogs;

    CustomerPageOpener(Context context, PopupManager dialogs) {
        this.context = context;
        this.dialogs = dialogs;
    }

    /**
     * 打开 url 对应的用户账户网站。
     *
     * @param url  用户网站的 url。
     * @param user 指定展示账户的用户。
     */
    public void openCustomerPage(String url, UserSession user) {
        if (user.getLoginType().equals(UserSession.LoginType.DEMO)) {
            dialogs.showErrorRes(R.string.error_feature_unavailable_title,
                    R.string.error_feature_unavailable_message);
        } else {
            AppUtils.openWebPageWithTitle(context, url, user.getCustomerId());
        }
    }

}
