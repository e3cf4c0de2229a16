package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for android-pdf-viewer's OnErrorListener: told why a PDFView could not open its
 * document.
 */
public interface OnErrorListener {

    void onError(Throwable t);
}
