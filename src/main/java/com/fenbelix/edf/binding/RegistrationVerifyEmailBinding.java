/*
 * Abstract binding base that keeps three of the eight views its constructor receives (the message
 * text, bottom text and third footer text) as public final fields, plus a protected text value.
 * Subclasses must implement setText, which is how that value is supplied and later bound.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class RegistrationVerifyEmailBinding extends ViewDataBinding {
  public final TextView messageText;
  public final TextView bottomText;
  public final TextView footerThirdText;
  protected String text;

  protected RegistrationVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentRegistrationVerifyEmailConfirmationTitle, LottieAnimationView registrationVerifyAnimation,
      TextView messageText, TextView bottomText, TextView footerFirstText, TextView footerSecondText,
      TextView footerThirdText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.bottomText = bottomText;
    this.footerThirdText = footerThirdText;
  }

  public abstract void setText(String text);

}
