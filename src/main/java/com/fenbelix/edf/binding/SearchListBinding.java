/*
 * Abstract binding base whose constructor receives sixteen views in a fixed order and keeps nine
 * of them as public final fields. Those nine are a header text, two RecyclerViews, a SearchView, a
 * title and a footer text, a bottom LinearLayout, a NestedScrollView and a FrameLayout. The
 * remaining arguments are not stored.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbelix.edf.view.widget.EdfButtonView;

import java.util.List;

public abstract class SearchListBinding extends ViewDataBinding {

  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView firstCheckbox, LinearLayout secondCheckbox, RecyclerView primaryRecycler,
      RecyclerView secondaryRecycler, SearchView searchView, EdfButtonView autoGenerateAccountNumber,
      EdfButtonView searchListSelectProperty, TextView subTextResultsTitle, LinearLayout bottomLayout, View dividerView, NestedScrollView scrollView, FrameLayout frameContainer, EdfButtonView searchListSelectEletric, View searchListSelectElectricSpacer, TextView searchListSelectPropertyHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.primaryRecycler = primaryRecycler;
    this.secondaryRecycler = secondaryRecycler;
    this.searchView = searchView;
    // Field names differ from the parameter names: subTextResultsTitle becomes titleText, and
    // searchListSelectPropertyHeaderTitle becomes footerText.
    this.titleText = subTextResultsTitle;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.frameContainer = frameContainer;
    this.footerText = searchListSelectPropertyHeaderTitle;
  }

  public final TextView headerText;
  public final RecyclerView primaryRecycler;
  public final RecyclerView secondaryRecycler;
  public final SearchView searchView;
  public final TextView titleText;
  public final LinearLayout bottomLayout;
  public final NestedScrollView scrollView;
  public final FrameLayout frameContainer;
  public final TextView footerText;

  /**
   * These raw List references are not assigned in this class, so they stay null until other code
   * sets them.
   */
  protected List primaryList;
  protected List secondaryList;
}
