// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer), not served: a plain view that reads the
// document from an asset or a stream, reports a failed read or a non-PDF through onError, and draws the default page
// with the platform's PdfRenderer where one is available.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    private interface Source {
        InputStream open() throws IOException;
    }

    private byte[] document;
    private int page;
    private OnErrorListener errorListener;
    private Bitmap pageBitmap;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(() -> getContext().getAssets().open(assetName));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(() -> stream);
    }

    /** Stand-in only: the loaded document, null until a load succeeded. */
    public byte[] getDocument() {
        return document;
    }

    /** Reads the document off the main thread (the stream may come from the network), then shows it. */
    private void load(Configurator configurator) {
        document = null;
        pageBitmap = null;
        page = configurator.defaultPage;
        errorListener = configurator.onErrorListener;
        new Thread(() -> {
            try (InputStream in = configurator.source.open()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                byte[] bytes = out.toByteArray();
                if (bytes.length < 5 || !new String(bytes, 0, 5, "US-ASCII").equals("%PDF-")) {
                    throw new IOException("File format not supported");
                }
                mainHandler.post(() -> {
                    document = bytes;
                    invalidate();
                });
            } catch (IOException e) {
                mainHandler.post(() -> reportError(e));
            }
        }, "PDFView-load").start();
    }

    private void reportError(Throwable t) {
        if (errorListener != null) {
            errorListener.onError(t);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (document != null && pageBitmap == null && getWidth() > 0) {
            try {
                pageBitmap = renderPage();
            } catch (IOException | RuntimeException e) {
                document = null;
                reportError(e);
            } catch (LinkageError e) {
                // No native PDF renderer on this runtime: nothing is drawn.
                document = null;
            }
        }
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, 0, 0, null);
        }
    }

    private Bitmap renderPage() throws IOException {
        File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(document);
            }
            try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                PdfRenderer.Page pdfPage = renderer.openPage(Math.min(page, renderer.getPageCount() - 1));
                int width = getWidth();
                int height = Math.max(1, width * pdfPage.getHeight() / pdfPage.getWidth());
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                pdfPage.close();
                return bitmap;
            }
        } finally {
            file.delete();
        }
    }

    public class Configurator {
        private final Source source;
        private int defaultPage = 0;
        private OnErrorListener onErrorListener;

        private Configurator(Source source) {
            this.source = source;
        }

        // One page is drawn, without gestures: these options are accepted and have no effect here.
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
