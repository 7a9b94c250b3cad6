/*
 * Hosts one settings screen chosen by an integer type in the starting Intent: 0 profile, 1 app
 * settings, 4 logout, 5 profile built with newInstanceScrollToSim(true), and 10
 * DropdownEditFragment. Any other type adds no fragment. In type 10 the app bar is hidden and back
 * only shows an error popup. The fragment is created only on first start, since the fragment
 * manager restores it after recreation.
 */
package com.rensarel.self_service.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedActivity;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.transition.TransitionUtils;
import com.rensarel.self_service.util.ActivityInjector;
import com.rensarel.self_service.binding.ClosableAppBarBinding;
import com.rensarel.self_service.data.SubscriptionSelector;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.ui.settings.fieldedit.DropdownEditFragment;

import javax.inject.Inject;

public class SettingsActivity extends AuthenticatedActivity<PlaceholderPresenter, ClosableAppBarBinding>
{
    /**
     * Intent extra holding the screen type; a missing extra counts as 0, the profile screen.
     */
    private static final String KEY_SETTINGS_TYPE = "key_settings_type";
    @Inject SubscriptionSelector initializer;
    @Inject PopupManager errorDisplay;

    private int settingsType;
    /**
     * True only for type 10; set in onCreate together with settingsType.
     */
    private boolean primaryMode = false;

    /**
     * Opens type 10 with FLAG_ACTIVITY_NEW_TASK, which a Context outside an activity needs to
     * start an activity.
     */
    public static void startAsNewTask(Context context)
    {
        Intent starter = new Intent(context, SettingsActivity.class);

        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(KEY_SETTINGS_TYPE, 10);

        context.startActivity(starter);
    }

    /**
     * Passes the scene transition options from TransitionUtils, so callers must be an Activity.
     */
    public static void start(Activity activity, int type)
    {
        Intent starter = new Intent(activity, SettingsActivity.class);
        starter.putExtra(KEY_SETTINGS_TYPE, type);

        activity.startActivity(starter, TransitionUtils.createSceneOptions(activity).toBundle());
    }

    @Override
    public void onBackPressed()
    {
        // Type 10 is the primary subscription selection, which may not be left without a choice
        if (primaryMode && settingsType == 10)
        {
            errorDisplay.showErrorRes(R.string.error_missing_primary_subscription_title, R.string.error_missing_primary_subscription_message);
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs before initializer is used below and before errorDisplay can be used on
        // back.
        ActivityInjector.inject(this);

        // Taps on the content area act as the back button, so they keep the type 10 block as well.
        getBinding().contentLayout.setOnClickListener(this::onBackClicked);

        int fragmentToInflate = settingsType = getIntent().getIntExtra(KEY_SETTINGS_TYPE, 0);
        primaryMode = fragmentToInflate == 10;
        if (primaryMode)
        {
            findViewById(R.id.appbar).setVisibility(View.INVISIBLE);
        }

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // created only on first start.
        if (savedInstanceState == null)
        {
            AuthenticatedFragment fragment = null;

            switch (fragmentToInflate)
            {
                case 0:
                    fragment = SettingsProfileFragment.newInstance();
                    break;

                case 1:
                    fragment = AppSettingsFragment.newInstance();
                    break;

                case 4:
                    fragment = LogoutFragment.newInstance();
                    break;

                case 5:
                    fragment = SettingsProfileFragment.newInstanceScrollToSim(true);
                    break;

                case 10:
                {
                    fragment = DropdownEditFragment.newInstance();
                    break;
                }
            }

            // Types without a case, such as 2 or 3, leave the container empty.
            if (fragment != null)
            {
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                trans.replace(R.id.fragment_container, fragment);
                // No back stack entry is added, so back leaves the activity instead of removing
                // this first screen.
                trans.commit();
            }
        }

        // The result is not kept here; the call runs on every creation, recreation included.
        initializer.getSelectionState();
        TransitionUtils.applyEnterTransitions(this);
    }

    private void onBackClicked(View view)
    {
        onBackPressed();
    }

    @Override
    public Class<PlaceholderPresenter> getViewModelClass()
    {
        return PlaceholderPresenter.class;
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.activity_backable;
    }
}
