// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer), not served: a plain view that reads the
// document from an asset or a stream, has Apache PDFBox (org.apache.pdfbox:pdfbox) render the default page off the main
// thread, reports a failed read or a non-PDF through onError, and draws the page at the view's width.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    /** Pixels per PDF point of the rendered page; onDraw scales it to the view's width. */
    private static final float RENDER_SCALE = 2f;

    private interface Source {
        InputStream open() throws IOException;
    }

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

    /** Reads and renders the document off the main thread (the stream may come from the network), then shows it. */
    private void load(Configurator configurator) {
        pageBitmap = null;
        errorListener = configurator.onErrorListener;
        new Thread(() -> {
            try (InputStream in = configurator.source.open(); PDDocument document = PDDocument.load(in)) {
                int page = Math.max(0, Math.min(configurator.defaultPage, document.getNumberOfPages() - 1));
                BufferedImage image = new PDFRenderer(document).renderImage(page, RENDER_SCALE, ImageType.ARGB);
                int width = image.getWidth();
                int height = image.getHeight();
                int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
                Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                mainHandler.post(() -> {
                    pageBitmap = bitmap;
                    invalidate();
                });
            } catch (IOException | RuntimeException e) {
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
        if (pageBitmap != null) {
            int height = getWidth() * pageBitmap.getHeight() / pageBitmap.getWidth();
            canvas.drawBitmap(pageBitmap, null, new Rect(0, 0, getWidth(), height), null);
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
