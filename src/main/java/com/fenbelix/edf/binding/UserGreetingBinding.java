/*
 * Base binding type for the user-greeting card. Its subclass builds it with a balance view, an
 * inner ConstraintLayout, two buttons, and greeting and message texts, and only the inner layout
 * is kept as a public field.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserGreetingBinding extends ViewDataBinding {

    protected UserGreetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  View balanceView,
                                  androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                  Button primaryButton,
                                  Button secondaryButton,
                                  TextView userGreeting,
                                  TextView userMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Holds the layout from slot 1, not the root view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
