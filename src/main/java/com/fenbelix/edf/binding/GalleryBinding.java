/*
 * Abstract binding base whose constructor receives thirteen views but stores none of them. They
 * are an error view and its wrapper, four text views, an icon, a RecyclerView, two buttons, a
 * NestedScrollView and two plain views. Only the binding component, root and local field count are
 * passed to ViewDataBinding.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public abstract class GalleryBinding extends ViewDataBinding {

  protected GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EdfErrorView errorView, FrameLayout errorViewWrapper, TextView fuelType, ImageView fuelTypeIcon,
      TextView galleryHeader, RecyclerView galleryRecycler, Button helpButton, TextView meterSerial,
      NestedScrollView scrollView, TextView serialNumber, EdfAnimatedButtonView submitButton, View toolbarContainer,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
