/*
 * Abstract binding base whose constructor takes a button, a feedback text, an edit text, its input
 * layout and a sub-label in a fixed order. It keeps none of them and passes only the component,
 * root and field count up.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;

public abstract class EmailEntryBinding extends ViewDataBinding {
  protected EmailEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EdfAnimatedButtonView emailButton, TextView emailFeedback, TextInputEditText emailInput,
      TextInputLayout emailTextInput, TextView subLabel) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
