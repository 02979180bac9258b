/*
 * Base binding for a form layout. It keeps four text inputs, two error views, a submit button, a
 * back button, a scroll container, a switch and the first input layout as public final fields. Of
 * the twenty views its constructor receives, the other nine are not stored: the two texts, the two
 * labels, the second, third and fourth input layouts, and both toolbar containers. Callers
 * therefore reach those nine only through the root view.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenbelix.edf.view.widget.EdfButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public abstract class FormBinding extends ViewDataBinding {
    
    /**
     * The four edit fields are first to fourth; their matching input layouts are not exposed,
     * except for the first.
     */
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final EdfErrorView firstErrorView;
    public final TextInputEditText thirdInput;
    public final EdfErrorView secondErrorView;
    public final TextInputLayout firstInputLayout;
    public final TextInputEditText fourthInput;
    public final EdfButtonView submitButton;
    public final ImageButton backButton;
    public final ScrollView scrollContainer;
    public final SwitchCompat switchToggle;
    /**
     * Subclasses must pass views in this exact order. Neighbouring parameters of the same type,
     * such as firstInputLayout, thirdInputLayout and fourthInputLayout in a row, would be swapped
     * silently if given out of order, since the compiler cannot catch the mistake.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText firstInput
        , TextView input1Text
        , TextView firstInputLabel
        , TextInputEditText secondInput
        , EdfErrorView firstErrorView
        , TextInputEditText thirdInput
        , TextView input2Text
        , TextView secondInputLabel
        , EdfErrorView secondErrorView
        , TextInputLayout secondInputLayout
        , FrameLayout frameToolbarContainer
        , TextInputLayout firstInputLayout
        , TextInputLayout thirdInputLayout
        , TextInputLayout fourthInputLayout
        , TextInputEditText fourthInput
        , EdfButtonView submitButton
        , ImageButton backButton
        , ScrollView scrollContainer
        , SwitchCompat switchToggle
        , View toolbarContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstErrorView = firstErrorView;
        this.thirdInput = thirdInput;
        this.secondErrorView = secondErrorView;
        this.firstInputLayout = firstInputLayout;
        this.fourthInput = fourthInput;
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.scrollContainer = scrollContainer;
        this.switchToggle = switchToggle;
    }
}
