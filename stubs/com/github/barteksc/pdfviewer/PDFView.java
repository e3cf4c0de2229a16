/*
 * Configurator gathers the options for one document, and its load() opens the file at once on the
 * calling thread and calls the listener before returning. The library instead decodes in a
 * background task and calls the listeners later. closeDocument releases the renderer, descriptor
 * and cached page bitmap on reload, on failure and on detach.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for android-pdf-viewer's PDFView: a View that opens the PDF at a file or content URI
 * and shows it a page at a time. The file must start with the %PDF- header and end its body with
 * %%EOF, and must not be encrypted; otherwise the error listener is told why. Pages are drawn with
 * the platform PdfRenderer where it works; where it does not (no native renderer, as on a JVM),
 * the pages are counted from the file's page objects and drawn as blank sheets. The load-complete
 * listener gets the page count. A swipe (vertical, or horizontal when asked) turns the page, a
 * double tap toggles a 2x zoom, each when enabled.
 */
public class PDFView extends View {

    private static final String TAG = "PDFView";
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PAGE_COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final Paint pagePaint = new Paint();
    private final Paint bitmapPaint = new Paint();
    private final GestureDetector gestureDetector;

    private Configurator configurator;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private int pageCount;
    private int currentPage;
    private Bitmap pageBitmap;
    private int pageBitmapIndex = -1;
    private float zoom = 1f;
    private float zoomCentreX;
    private float zoomCentreY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (configurator == null || !configurator.enableSwipe || pageCount == 0) {
                    return false;
                }
                float velocity = configurator.swipeHorizontal ? velocityX : velocityY;
                float other = configurator.swipeHorizontal ? velocityY : velocityX;
                if (Math.abs(velocity) <= Math.abs(other)) {
                    return false;
                }
                jumpTo(velocity < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (configurator == null || !configurator.enableDoubletap) {
                    return false;
                }
                zoom = zoom == 1f ? 2f : 1f;
                zoomCentreX = e.getX();
                zoomCentreY = e.getY();
                invalidate();
                return true;
            }
        });
    }

    /** Starts configuring the view for the document at this file or content URI. */
    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    private void load(Configurator configurator) {
        closeDocument();
        this.configurator = configurator;
        bitmapPaint.setAntiAlias(configurator.antialiasing);
        bitmapPaint.setFilterBitmap(configurator.antialiasing);
        try {
            byte[] bytes = readAll(configurator.uri);
            int pages = countPages(bytes);
            PdfRenderer pdfRenderer = openRenderer(configurator.uri);
            if (pdfRenderer != null) {
                renderer = pdfRenderer;
                pages = pdfRenderer.getPageCount();
            }
            pageCount = pages;
            currentPage = 0;
            zoom = 1f;
            invalidate();
        } catch (IOException | RuntimeException e) {
            closeDocument();
            if (configurator.onErrorListener != null) {
                configurator.onErrorListener.onError(e);
            } else {
                Log.e(TAG, "load pdf error", e);
            }
            return;
        }
        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(pageCount);
        }
    }

    private void jumpTo(int page) {
        int target = Math.max(0, Math.min(pageCount - 1, page));
        if (target != currentPage) {
            currentPage = target;
            zoom = 1f;
            invalidate();
        }
    }

    private byte[] readAll(Uri uri) throws IOException {
        InputStream in;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            in = new FileInputStream(new File(uri.getPath()));
        } else {
            in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Checks the file is a complete, unencrypted PDF and counts its pages. */
    private static int countPages(byte[] bytes) throws IOException {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("File is not a PDF document");
        }
        if (!text.contains("%%EOF")) {
            throw new IOException("PDF document is incomplete");
        }
        // The library opens encrypted files with the password given to the Configurator, through
        // its Pdfium backend; this stub refuses them and never reads the password.
        if (text.contains("/Encrypt")) {
            throw new IOException("Encrypted PDF documents are not supported");
        }
        int pages = 0;
        Matcher pageObjects = PAGE_OBJECT.matcher(text);
        while (pageObjects.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher counts = PAGE_COUNT.matcher(text);
            while (counts.find()) {
                pages = Math.max(pages, Integer.parseInt(counts.group(1)));
            }
        }
        if (pages == 0) {
            throw new IOException("PDF document has no pages");
        }
        return pages;
    }

    /** The platform renderer for the document, or null where it cannot run. */
    private PdfRenderer openRenderer(Uri uri) {
        ParcelFileDescriptor pfd = null;
        try {
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                pfd = ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
            } else {
                pfd = getContext().getContentResolver().openFileDescriptor(uri, "r");
            }
            if (pfd == null) {
                return null;
            }
            PdfRenderer pdfRenderer = new PdfRenderer(pfd);
            if (pdfRenderer.getPageCount() <= 0) {
                // A renderer without its native part reads no pages.
                pdfRenderer.close();
                pfd.close();
                return null;
            }
            descriptor = pfd;
            return pdfRenderer;
        } catch (Throwable t) {
            // No working native renderer here: the pages counted from the file are used.
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException ignored) {
                    // nothing more to release
                }
            }
            return null;
        }
    }

    private void closeDocument() {
        if (renderer != null) {
            try {
                renderer.close();
            } catch (RuntimeException ignored) {
                // already closed
            }
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
            descriptor = null;
        }
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        pageBitmapIndex = -1;
        pageCount = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        closeDocument();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        canvas.save();
        // The only zoom here is the double-tap 2x around the tap point, and one page shows at a
        // time. The library also has pinch zoom and lays pages out as one scrolling strip.
        canvas.scale(zoom, zoom, zoomCentreX, zoomCentreY);
        Bitmap page = pageBitmap();
        if (page != null) {
            float scale = Math.min(getWidth() / (float) page.getWidth(), getHeight() / (float) page.getHeight());
            int width = Math.round(page.getWidth() * scale);
            int height = Math.round(page.getHeight() * scale);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            canvas.drawBitmap(page, null, new Rect(left, top, left + width, top + height), bitmapPaint);
        } else {
            // A blank A4-shaped sheet where no renderer can draw the page.
            int width = getWidth();
            int height = Math.round(width * 297f / 210f);
            if (height > getHeight()) {
                height = getHeight();
                width = Math.round(height * 210f / 297f);
            }
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            canvas.drawRect(left, top, left + width, top + height, pagePaint);
        }
        canvas.restore();
    }

    private Bitmap pageBitmap() {
        if (renderer == null) {
            return null;
        }
        if (pageBitmapIndex == currentPage && pageBitmap != null) {
            return pageBitmap;
        }
        try {
            PdfRenderer.Page page = renderer.openPage(currentPage);
            try {
                if (page.getWidth() <= 0 || page.getHeight() <= 0) {
                    return null;
                }
                float scale = getWidth() / (float) page.getWidth();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()),
                        Math.max(1, Math.round(page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                if (pageBitmap != null) {
                    pageBitmap.recycle();
                }
                pageBitmap = bitmap;
                pageBitmapIndex = currentPage;
                return bitmap;
            } finally {
                page.close();
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The options of one load, ending with {@link #load()}. */
    public class Configurator {

        private final Uri uri;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal = false;
        private boolean enableDoubletap = true;
        private boolean annotationRendering = false;
        private boolean antialiasing = true;
        private String password;
        private View scrollHandle;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            // Stored but never read in this stub, unlike the library, which draws annotations when
            // this is on.
            this.annotationRendering = annotationRendering;
            return this;
        }

        /** The document's password; only unencrypted documents can be opened here. */
        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /** A view that shows the scroll position; null for none. */
        public Configurator scrollHandle(View scrollHandle) {
            // Stored but never attached or drawn in this stub, unlike the library, which shows the
            // handle beside the pages.
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        /** Opens the document now and tells the load-complete or the error listener. */
        public void load() {
            PDFView.this.load(this);
        }
    }
}
