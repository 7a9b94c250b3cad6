/*
 * Shows the app settings screen, backed by AppSettingsPresenter, which it registers as navigator
 * in onCreate and starts on each resume. The presenter asks it to open further settings screens.
 * Each of these replaces the content of fragment_container and can be left again with back.
 */
package com.rensarel.self_service.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.util.ScrollElevationController;
import com.rensarel.self_service.binding.SettingsScrollBinding;

public class AppSettingsFragment extends AuthenticatedFragment<AppSettingsPresenter, SettingsScrollBinding> implements AppSettingsPresenter.AppSettingsNavigator
{
    public AppSettingsFragment() { }

    public static AppSettingsFragment newInstance()
    {
        return new AppSettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        TransitionUtils.applySlideReturn(this);
        super.onCreate(savedInstanceState);
        getViewModel().setData(this);
    }

    @Override
    public Class<AppSettingsPresenter> getViewModelClass()
    {
        return AppSettingsPresenter.class;
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_settings_app;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // start() subscribes anew on every resume, and the screen is tracked each time it becomes
        // visible.
        getViewModel().start();
        trackScreen("touch_id_og_face_id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The elevation controller needs the hosting activity, so it is skipped when the fragment
        // has none.
        if (getActivity() != null)
        {
            ScrollElevationController elevationController = new ScrollElevationController();
            elevationController.attachTo(getActivity(), getBinding().scrollView);
        }
    }

    /**
     * The slide transition is set on the target before the transaction. If getFragmentManager()
     * returns null, the navigation is silently dropped.
     */
    @Override
    public void navigateTo(Fragment fragment)
    {
        TransitionUtils.applySlideEnter(fragment);

        if (getFragmentManager() != null)
        {
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            trans.replace(R.id.fragment_container, fragment);
            // The back stack entry lets back return to the app settings instead of leaving the
            // activity.
            trans.addToBackStack(null);
            trans.commit();
        }
    }
}
