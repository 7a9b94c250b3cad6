/*
 * Shows the logout settings screen, backed by LogoutPresenter, and opens the login screen when the
 * presenter reports a logout through LogoutCallback.
 */
package com.rensarel.self_service.ui.settings;

import android.os.Bundle;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.binding.SettingsItemBinding;
import com.rensarel.self_service.ui.login.auth.LoginAuthActivity;

public class LogoutFragment extends AuthenticatedFragment<LogoutPresenter, SettingsItemBinding> implements LogoutPresenter.LogoutCallback
{
    public LogoutFragment() {}

    public static LogoutFragment newInstance()
    {
        LogoutFragment fragment = new LogoutFragment();
        Bundle args = new Bundle();
        // An empty arguments Bundle is attached, so getArguments() returns a Bundle rather than
        // null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        TransitionUtils.applySlideReturn(this);
        super.onCreate(savedInstanceState);
        // Registers this fragment as the presenter's LogoutCallback, so onLogout reaches it.
        getViewModel().setData(this);
    }

    @Override
    public Class<LogoutPresenter> getViewModelClass()
    {
        return LogoutPresenter.class;
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_settings_logout;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        trackScreen("log_ud");
    }

    @Override
    public void onLogout()
    {
        // Starts LoginAuthActivity from the current activity without extra data.
        LoginAuthActivity.start(getActivity(), null);
    }
}
