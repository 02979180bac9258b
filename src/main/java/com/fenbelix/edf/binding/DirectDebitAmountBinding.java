/*
 * Declares the base binding for the direct-debit amount form. Its views cover an info section and
 * the current and split amounts with a progress animation. There are also payment-amount and
 * comment inputs, each with its own title and feedback text, plus a submit button, an error view
 * and a scroll container.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public abstract class DirectDebitAmountBinding extends ViewDataBinding {

    /**
     * Takes the form's twenty views in a fixed parameter order, and the subclass must match each
     * position with the right slot. This order is not the slot order, so the subclass reads the
     * slots out of sequence. The toolbar container and the separator are typed only as View, so
     * any view kind in the layout fits them.
     */
    protected DirectDebitAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextInputEditText comment,
                                       TextView commentFeedback,
                                       TextView commentTitle,
                                       TextView enterAmountFeedback,
                                       EdfErrorView errorText,
                                       TextView infoDescription,
                                       TextInputLayout inputComment,
                                       TextInputLayout inputPaymentAmount,
                                       TextView newPaymentTitle,
                                       TextInputEditText paymentAmount,
                                       ScrollView scrollView,
                                       EdfAnimatedButtonView submitButton,
                                       TextView subtitleInfo,
                                       TextView subtitlePayment,
                                       android.view.View toolbarContainer,
                                       TextView currentAmount,
                                       TextView currentAmountTitle,
                                       TextView currentSplitAmount,
                                       LottieAnimationView progressBar,
                                       View separator) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
