/*
 * Binds the document screen. mapBindings fills four slots: the root ConstraintLayout goes in slot
 * 0, and the toolbar container, web view and PDF view go in slots 1 to 3 by id. The constructor
 * hands the three views to the base. The only state is a dirty flag that marks a rebind as pending
 * until executeBindings() clears it.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfWebViewBindingImpl extends PdfWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The screen includes no other layouts, so no include table is built.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.pdf_view, 3);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public PdfWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root plus three id-mapped views, with a highest index of 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }

    private PdfWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // The argument order is the PDF view (slot 3), the toolbar container (slot 1) and then the
        // web view (slot 2).
        super(bindingComponent, root, 0, (PDFView) bindings[3], (android.view.View) bindings[1],
                (WebView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Sets the flag and posts the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value here is enough for hasPendingBindings() to report true until the
            // next executeBindings().
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
