/*
 * Base for a camera screen binding that forwards the component, root and field count to
 * ViewDataBinding and keeps none of the four views it is given as fields.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import io.fotoapparat.view.CameraView;

public abstract class AbstractCameraBinding extends ViewDataBinding {

  protected AbstractCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CameraView cameraView, FrameLayout frameLayout, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
