/*
 * Base for the image preview binding. Its constructor passes the component, root and field count
 * to ViewDataBinding and keeps none of the five view arguments.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class ImagePreviewBindingBase extends ViewDataBinding {

  protected ImagePreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EdfButtonView acceptButton, CardView galleryImageContainer, ImageView imagePreview,
      Button rejectButton, View toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
