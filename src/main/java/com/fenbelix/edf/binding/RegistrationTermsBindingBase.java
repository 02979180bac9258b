/*
 * Exposes the registration terms views to screen code as public final fields, each set once from
 * the subclass's mapped array. The constructor's parameter order is the contract the subclass call
 * must follow: the error view comes first and the toolbar container last.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import br.tiagohm.markdownview.MarkdownView;

import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public abstract class RegistrationTermsBindingBase extends ViewDataBinding {
  public final EdfAnimatedButtonView termsButton;

  public final CheckBox termsCheckbox;

  /**
   * A LinearLayout from slot 8, the registration terms scroll button, rather than a Button.
   */
  public final LinearLayout scrollButton;

  public final ScrollView termsScrollView;

  /**
   * A MarkdownView from slot 4 that shows the terms text.
   */
  public final MarkdownView termsText;

  public final TextView termsTitle;

  public final View toolbarContainer;

  protected RegistrationTermsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EdfErrorView errorTextSecondStep, EdfAnimatedButtonView termsButton, CheckBox termsCheckbox, LinearLayout scrollButton,
      ScrollView termsScrollView, MarkdownView termsText, TextView termsTitle, View toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsButton = termsButton;
    this.termsCheckbox = termsCheckbox;
    this.scrollButton = scrollButton;
    this.termsScrollView = termsScrollView;
    this.termsText = termsText;
    this.termsTitle = termsTitle;
    this.toolbarContainer = toolbarContainer;
  }
}
