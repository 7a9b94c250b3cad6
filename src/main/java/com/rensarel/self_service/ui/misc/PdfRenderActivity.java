/*
 * Shows a PDF in a closeable screen by hosting a PdfRenderFragment for the document path passed to
 * start(). The path travels from the intent extra into the fragment's arguments on first creation
 * only. Tapping the content container behaves like the back button. The fragment does the loading
 * and rendering, and the activity only hosts it.
 */
package com.rensarel.self_service.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedActivity;
import com.rensarel.self_service.util.ActivityInjector;
import com.rensarel.self_service.binding.AppBarBinding;

public class PdfRenderActivity extends AuthenticatedActivity<PdfRenderViewModel, AppBarBinding> {
    /**
     * The path must be an http, https or assets URI, because PdfRenderFragment.loadDocument
     * rejects any other scheme.
     */
    public static void start(Context context, String documentPath) {
        Intent intent = new Intent(context, PdfRenderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_extra_document_path", documentPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInjector.inject(this);
        // A tap anywhere on the container closes the screen through the normal back handling.
        getBinding().contentContainer.setOnClickListener(this::onCloseClicked);
        // On recreation the restored fragment is kept, so this runs only once.
        if (savedInstanceState == null) {
            final androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The intent key and the fragment argument key differ; newInstance stores the value
            // under its own key.
            transaction.add(R.id.fragment_container, PdfRenderFragment.newInstance(getIntent().getStringExtra("key_extra_document_path")));
            transaction.commit();
        }
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    @Override
    public Class<PdfRenderViewModel> getViewModelClass() {
        return PdfRenderViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_closeable;
    }
}
