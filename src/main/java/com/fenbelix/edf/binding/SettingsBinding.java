/*
 * Abstract binding base that receives twenty views and keeps seven of them under generic names:
 * two multi-state toggle groups, four switches and an animated button. The headers, titles,
 * avatar, scroll view and footer are not stored. Only the component, root and field count go to
 * ViewDataBinding.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.MultiToggleStateView;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * Set from the fragmentSettingsGroupOne argument; secondToggle comes from
     * fragmentSettingsGroupTwo.
     */
    public final MultiToggleStateView firstToggle;

    /**
     * switchOne to switchFour hold, in order, the fingerprint, push notification, marketing and
     * privacy switch arguments. A caller that needs a specific switch must use this mapping, not
     * the field number.
     */
    public final SwitchCompat switchOne;

    public final SwitchCompat switchTwo;

    public final SwitchCompat switchThree;

    public final SwitchCompat switchFour;

    public final MultiToggleStateView secondToggle;

    /**
     * Holds the fragmentSettingsSignOuttButton argument.
     */
    public final EdfAnimatedButtonView animatedButton;

    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount,
                              View fragmentSettingsHeader,
                              MultiToggleStateView fragmentSettingsGroupOne,
                              View fragmentSettingsGroupOneSeparator, ConstraintLayout fragmentSettingsHeaderAvatarLayout,
                              MultiToggleStateView fragmentSettingsGroupTwo,
                              TextView fragmentSettingsGroupOneSubTitle, TextView fragmentSettingsGroupOneTitle,
                              TextView fragmentSettingsGroupTwoSubTitle, TextView fragmentSettingsGroupTwoTitle,
                              TextView fragmentSettingsNameHeader, TextView fragmentSettingsNumberHeader,
                              TextView fragmentSettingsVersionLabel, LottieAnimationView fragmentSettingsHeaderAvatar,
                              EdfAnimatedButtonView fragmentSettingsSignOuttButton, ScrollView fragmentSettingsSignOutScrollView, SwitchCompat fragmentSettingsFingerPrintSwitch,
                              SwitchCompat fragmentSettingsPushNotificationSwitch, SwitchCompat fragmentSettingsMarketingSwitch, SwitchCompat fragmentSettingsPrivacySwitch, View fragmentSettingsFooter) {
        super(bindingComponent, root, localFieldCount);
        this.firstToggle = fragmentSettingsGroupOne;
        this.secondToggle = fragmentSettingsGroupTwo;
        this.animatedButton = fragmentSettingsSignOuttButton;
        this.switchOne = fragmentSettingsFingerPrintSwitch;
        this.switchTwo = fragmentSettingsPushNotificationSwitch;
        this.switchThree = fragmentSettingsMarketingSwitch;
        this.switchFour = fragmentSettingsPrivacySwitch;

    }

}
