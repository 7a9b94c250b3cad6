/*
 * Loads a PDF from an http(s) URL or a bundled asset and renders it in a PDFView. onViewCreated
 * reads the path argument and calls loadDocument. For web URLs, fetchPdf downloads the file on the
 * io scheduler, attaching the session cookie only for the configured site, and onPdfResponse
 * renders it on the main thread. Download errors, render errors and responses that are not PDFs
 * all show an error or report and then finish the host activity. pdfDisposable lets onDestroyView
 * cancel a download that is still running.
 */
package com.rensarel.self_service.ui.misc;

import android.os.Bundle;
import android.view.View;

import com.rensarel.self_service.helpers.AppUtils;
import com.rensarel.self_service.R;
import com.rensarel.self_service.base.AuthenticatedFragment;
import com.rensarel.self_service.binding.PdfViewBinding;
import com.rensarel.self_service.misc.PopupManager;
import com.rensarel.self_service.session.UserSession;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.common.base.Preconditions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class PdfRenderFragment extends AuthenticatedFragment<PdfViewModel, PdfViewBinding> {
    private PDFView pdfView;
    /**
     * Set only for http(s) loads and stays null for assets, hence the null check in onDestroyView.
     */
    private Disposable pdfDisposable;

    /**
     * The content type is compared as an exact string, so any other value goes to the error
     * branch. There the response is closed, while in the PDF branch the open body stream is handed
     * to the viewer.
     */
    private void onPdfResponse(String path, Response response) throws Exception {
        if (response.body() != null && response.body().contentType() != null && response.body().contentType().toString().equals("application/pdf")) {
            showPdf(pdfView.fromStream(response.body().byteStream()), path);
        } else {
            response.close();
            Timber.w("Fejl under hentning af faktura %s", path);
            navigator.showErrorRes(R.string.error_retrieving_invoice_title, R.string.error_retrieving_invoice_message);
            getActivity().finish();
        }
    }

    /**
     * Declared to throw so it fits RxJava's error consumer; download and network failures arrive
     * here.
     */
    private void onPdfError(String path, Throwable thr) throws Exception {
        handleFailure(thr, path);
    }

    /**
     * Receives failures raised by PDFView while it parses or renders the loaded document.
     */
    private void onLoadError(String path, Throwable thr) {
        handleFailure(thr, path);
    }

    public static PdfRenderFragment newInstance(String documentPath) {
        Bundle arguments = new Bundle();
        arguments.putString("key_args_document_path", documentPath);
        PdfRenderFragment fragment = new PdfRenderFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Opens at page index 0 with swipe and double-tap enabled; load() starts rendering, and render
     * errors go to onLoadError.
     */
    private void showPdf(PDFView.Configurator configurator, String path) {
        configurator.enableSwipe(true);
        configurator.enableDoubletap(true);
        configurator.defaultPage(0);
        configurator.enableAnnotationRendering(true);
        configurator.onError(thr -> onLoadError(path, thr));
        configurator.load();
    }

    private void loadDocument(String path) {
        final URI uri = URI.create(path);
        Preconditions.checkNotNull(uri.getScheme(), "Scheme is path is not specified");
        switch (uri.getScheme()) {
            case "http":
            case "https": {
                // Downloads the document off the main thread and renders it on the main thread
                pdfDisposable = Single.fromCallable(() -> fetchPdf(uri))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onPdfResponse(path, response), thr -> onPdfError(path, thr));
                break;
            }

            case "assets":
                PDFView.Configurator configurator = pdfView.fromAsset(uri.getPath().substring(1));
                showPdf(configurator, uri.getPath().substring(1));
                break;
            default:
                throw new UnsupportedOperationException(String.format("The scheme %s is not supported for opening pdf", uri.getScheme()));
        }
    }

    /**
     * Shared by both failure paths: it reports the error, logs it and finishes the host activity.
     */
    private void handleFailure(Throwable e, String path) {
        navigator.reportError(e);
        Timber.e(e, "Failed to load pdf for %s", path);
        getActivity().finish();
    }

    /**
     * Runs on the io thread from loadDocument and blocks in execute(). The Response is returned
     * open for onPdfResponse to use.
     */
    private Response fetchPdf(URI uri) throws Exception {
        Request.Builder builder = new Request.Builder();
        // Sends the session cookie only to the site's scheme and host (the web_base_url setting),
        // comparing scheme and host case-insensitively.
        final URI site = URI.create(AppUtils.getWebBaseUrl(getContext()));
        if (site.getScheme().equalsIgnoreCase(uri.getScheme()) && site.getHost().equalsIgnoreCase(uri.getHost())) {
            builder.header("Cookie", "ASP.NET_SessionId=" + this.session.getCustomerId());
        }
        Request request = builder
                .url(uri.toURL())
                .get()
                .build();
        // An HTTP error status still returns a Response, so onPdfResponse checks it by content
        // type.
        return httpClient.newCall(request).execute();
    }

    /**
     * Filled by PdfRenderFragmentMembersInjector, along with httpClient and session, before use.
     */
    PopupManager navigator;

    OkHttpClient httpClient;

    UserSession session;

    @Override
    public Class<PdfViewModel> getViewModelClass() {
        return PdfViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pdfView = view.findViewById(R.id.pdf_view);
        String path = getArguments().getString("key_args_document_path", null);
        Preconditions.checkNotNull(path, "PDF path cannot be null");
        // Loading starts before super.onViewCreated, once pdfView has been looked up.
        loadDocument(path);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a pending download, so onPdfResponse never runs against a destroyed
        // view.
        if (pdfDisposable != null) {
            pdfDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_pdf_render;
    }
}
