/*
 * Base for the password form binding: PasswordBinding maps the inflated views into slots and
 * passes them here, and the constructor keeps the password input and registrationThirdStepButton
 * as public fields while the validation view is not stored.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.fenbelix.edf.view.widget.EdfButtonView;
import com.fenbelix.edf.view.widget.ValidationInfoView;

public abstract class AbstractPasswordBinding extends ViewDataBinding {

  public final TextInputEditText password;

  public final EdfButtonView registrationThirdStepButton;

  protected AbstractPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText password, EdfButtonView registrationThirdStepButton,
      ValidationInfoView validationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.password = password;
    this.registrationThirdStepButton = registrationThirdStepButton;
  }
}
