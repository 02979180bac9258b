/*
 * Binds the help screen layout to two item lists: setSearchResults fills the primary RecyclerView
 * and setContacts fills the secondary one. Each setter stores its list in a field inherited from
 * SearchListBinding, sets its own dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits under the object lock and pushes only the changed lists through BindingAdapters.
 * invalidateAll sets a separate bit that re-applies both lists and the integer attribute on both
 * recyclers.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;
import com.fenbelix.edf.base.BindingAdapters;

public class HelpFragmentBinding extends SearchListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 15 are found by view id. Slots 0, 1 and 2 (the scroll view and the two
        // recyclers) are not listed, so mapBindings fills them from their tags. The count 16
        // covers slots 0 to 15.
        sViewsWithIds.put(R.id.faqSearchView, 3);
        sViewsWithIds.put(R.id.topDivider, 4);
        sViewsWithIds.put(R.id.help_chat_button, 5);
        sViewsWithIds.put(R.id.contactUsButtonFooterText, 6);
        sViewsWithIds.put(R.id.contactsContainer, 7);
        sViewsWithIds.put(R.id.contactDetails, 8);
        sViewsWithIds.put(R.id.makeComplaint, 9);
        sViewsWithIds.put(R.id.searchResultsContainer, 10);
        sViewsWithIds.put(R.id.scrim, 11);
        sViewsWithIds.put(R.id.noSearchResultsContainer, 12);
        sViewsWithIds.put(R.id.searchSmsChatButton, 13);
        sViewsWithIds.put(R.id.go_online_button, 14);
        sViewsWithIds.put(R.id.versionText, 15);
    }
    // previous value handed to BindingAdapters.setIntAttribute
    private int mOldVisibility;

    public HelpFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HelpFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[14]
            , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[13]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags by which mapBindings found these three views.
        this.primaryRecycler.setTag(null);
        this.secondaryRecycler.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // rebind sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List secondaryList = this.secondaryList;
        java.util.List primaryList = this.primaryList;

        // 0xa is 0x2 (setSearchResults) plus 0x8 (invalidateAll). For example, after only
        // setContacts the flags are 0x1, so this block is skipped and only the secondary list is
        // pushed.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setItems(this.primaryRecycler, primaryList);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation. It passes the previously stored value and the new
            // value 1, and that new value is saved at the end of this method.
            BindingAdapters.setIntAttribute(this.primaryRecycler, mOldVisibility, 1);
            BindingAdapters.setIntAttribute(this.secondaryRecycler, mOldVisibility, 1);
        }
        // 0x9 is 0x1 from setContacts plus 0x8 from invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setItems(this.secondaryRecycler, secondaryList);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Saved after both adapter calls so they received the earlier value. The next full
            // invalidation then passes 1 as the previous value.
            mOldVisibility = 1;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, dropping pending 0x1 and 0x2 bits.
                // 0x8 alone still re-applies both lists because it falls inside both masks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 5, 6 and 8 return true, so the caller learns when a variable was not taken. The
        // casts throw ClassCastException if the value has the wrong type.
        if (5 == variableId) {
            setContacts((java.util.List) variable);
        }
        else if (6 == variableId) {
            setSearchResults((java.util.List) variable);
        }
        else if (8 == variableId) {
            onHelpItemClick((com.fenbelix.edf.view.dashboard.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void onHelpItemClick(@Nullable com.fenbelix.edf.view.dashboard.help.HelpViewModel item) {
    }
    public void setContacts(@Nullable java.util.List contacts) {
        this.secondaryList = contacts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered observers that property 5 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setSearchResults(@Nullable java.util.List searchResults) {
        this.primaryList = searchResults;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll leaves just 0x8 before the first
     * rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
