/*
 * Base binding type for one bill row. Its subclass builds it with the amount and date texts, a
 * download icon, an animated downloading indicator and one further text view.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BillItemBinding extends ViewDataBinding {

    protected BillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView billAmount,
                              TextView billDate,
                              ImageView downloadIcon,
                              LottieAnimationView downloadingIcon,
                              TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
