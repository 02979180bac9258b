/*
 * Abstract binding for the FAQ layout that exposes its MarkdownView as a public final field, set
 * from the constructor's first view argument after ViewDataBinding's constructor runs.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFaqBinding extends ViewDataBinding {

    public final br.tiagohm.markdownview.MarkdownView markdownView;
    protected BaseFaqBinding(Object _bindingComponent, View _root, int _localFieldCount
        , br.tiagohm.markdownview.MarkdownView markdownView
        , android.widget.TextView titleText
        , android.view.View toolbarContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.markdownView = markdownView;
    }
}
