/*
 * Shows a web page in an embedded WebFragment without a session token. start() puts the URL into
 * the launch intent. onCreate reads the URL and adds the fragment only on first creation. onResume
 * logs the generic "webview" screen each time the activity resumes.
 */
package com.rensarel.self_service.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.rensarel.self_service.R;
import com.rensarel.self_service.tracking.AnalyticsTracker;
import com.rensarel.self_service.base.ViewModelActivity;
import com.rensarel.self_service.util.ActivityInjector;
import com.rensarel.self_service.binding.FrameContainerBinding;

public class AnonymousWebActivity extends ViewModelActivity<WebViewModel, FrameContainerBinding> {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a Context that is not an Activity.
     */
    public static void start(Context context, String webUrl) {
        Intent intent = new Intent(context, AnonymousWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_url", webUrl);
        context.startActivity(intent);
    }

    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Fills the tracker field, which onResume reads, so this has to run during onCreate.
        ActivityInjector.inject(this);
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy; url then keeps its empty default.
        if (savedInstanceState == null) {
            url = intent.getStringExtra("extra_url");

            final androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A null token is passed, so the fragment loads the page with no token of its own.
            transaction.add(R.id.fragment_container, WebFragment.newInstance(url, null));
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen(this, "webview");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    AnalyticsTracker tracker;

    @Override
    public Class<WebViewModel> getViewModelClass() {
        return WebViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_webview;
    }
}
