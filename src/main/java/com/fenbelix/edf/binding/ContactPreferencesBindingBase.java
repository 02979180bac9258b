/*
 * Exposes views of the contact preferences screen to outside code as public final fields, each
 * assigned once in the constructor. The subclass supplies every view from its mapBindings array.
 * The constructor's parameter order is the contract that the subclass's argument list must match.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.MultiToggleStateView;

public abstract class ContactPreferencesBindingBase extends ViewDataBinding {
  /**
   * Slot 9 in the subclass array, the communications feedback text.
   */
  public final TextView communicationsFeedbackText;

  /**
   * Custom multi-state toggle for communications, taken from slot 8.
   */
  public final MultiToggleStateView communicationsToggle;

  /**
   * Slots 4 and 5, the meter-type icon and title inside the header container.
   */
  public final ImageView meterTypeIcon;

  public final TextView meterTypeTitle;

  /**
   * Slot 17, the animated save button.
   */
  public final EdfAnimatedButtonView saveChangesButton;

  /**
   * These are the four marketing switches: allowMessages is slot 13, emailSms 14, directMail 15
   * and telephone 16 in the subclass array.
   */
  public final SwitchCompat allowMessagesSwitch;

  public final SwitchCompat directMailSwitch;

  public final SwitchCompat emailSmsSwitch;

  public final SwitchCompat telephoneSwitch;

  protected ContactPreferencesBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, View communicationsDivider, TextView communicationsFeedbackText, TextView communicationsText, TextView communicationsTitle,
      MultiToggleStateView communicationsToggle, TextView marketingText, TextView marketingTitle,
      ImageView meterTypeIcon, TextView meterTypeTitle, ConstraintLayout meterTypeTitleContainer,
      LottieAnimationView progressBar, EdfAnimatedButtonView saveChangesButton, ScrollView scrollView,
      SwitchCompat allowMessagesSwitch, SwitchCompat directMailSwitch, SwitchCompat emailSmsSwitch,
      SwitchCompat telephoneSwitch, View toolbarContainer) {
    // Forwards the component, the root and the field count to ViewDataBinding before any field is
    // set. The subclass passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.communicationsFeedbackText = communicationsFeedbackText;
    this.communicationsToggle = communicationsToggle;
    this.meterTypeIcon = meterTypeIcon;
    this.meterTypeTitle = meterTypeTitle;
    this.saveChangesButton = saveChangesButton;
    this.allowMessagesSwitch = allowMessagesSwitch;
    this.directMailSwitch = directMailSwitch;
    this.emailSmsSwitch = emailSmsSwitch;
    this.telephoneSwitch = telephoneSwitch;
  }
}
