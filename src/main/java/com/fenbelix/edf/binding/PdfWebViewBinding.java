/*
 * Base binding type for a document screen with a toolbar container, a web view and a PDF view,
 * which its subclass supplies from its mapped slots.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class PdfWebViewBinding extends ViewDataBinding {

    protected PdfWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                com.github.barteksc.pdfviewer.PDFView pdfView,
                                android.view.View toolbarContainer,
                                WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
