/*
 * Declares the base binding for a payment-details screen. It has a scroll container, header,
 * content and footer areas, and constraint groups for the header, details and footer. It also has
 * title, message, amount, date, label, subtitle, note, value and hint texts. The rest is an icon,
 * two error views, a progress animation, three buttons, dividers and spacers, for thirty view
 * parameters in all.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public abstract class PaymentDetailsBinding extends ViewDataBinding {

    /**
     * A subclass must pass the views in exactly this order. The groups are ConstraintLayout Group
     * helpers, which apply one visibility change to a whole set of views at once. The dividers and
     * spacers are typed only as View, so any view kind fits them.
     */
    protected PaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    EdfButtonView firstButton,
                                    EdfButtonView secondButton,
                                    View divider,
                                    TextView titleText,
                                    TextView messageText,
                                    TextView amountText,
                                    TextView dateText,
                                    LinearLayout contentContainer,
                                    View separatorView,
                                    LottieAnimationView progressAnimation,
                                    ConstraintLayout headerView,
                                    ConstraintLayout footerView,
                                    EdfErrorView errorView,
                                    EdfErrorView secondaryErrorView,
                                    Group headerGroup,
                                    Button actionButton,
                                    TextView labelText,
                                    ImageView iconImage,
                                    TextView subtitleText,
                                    ScrollView scrollView,
                                    Group detailsGroup,
                                    ConstraintLayout container,
                                    Group footerGroup,
                                    TextView noteText,
                                    TextView valueText,
                                    View bottomDivider,
                                    TextView hintText,
                                    View topSpacer,
                                    View middleSpacer,
                                    View bottomSpacer) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
