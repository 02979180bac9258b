/*
 * Holds the help pager's views for subclasses. The constructor takes six views and keeps five of
 * them as public final fields.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class HelpPagerBindingBase extends ViewDataBinding {

  public final LinearLayout indicatorContainer;

  public final TextView titleText;

  public final CircleIndicator pageIndicator;

  public final ViewPager pager;

  public final View divider;

  /**
   * The fifth view argument, not helpPageTitle, is stored in titleText; helpPageTitle is not kept.
   */
  protected HelpPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout indicatorContainer,
      TextView helpPageTitle, CircleIndicator pageIndicator, ViewPager pager,
      TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorContainer = indicatorContainer;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
    this.titleText = titleText;
    this.divider = divider;
  }
}
