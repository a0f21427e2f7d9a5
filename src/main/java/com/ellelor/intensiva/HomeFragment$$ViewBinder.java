/*
 * Connects HomeFragment's inflated layout to the fragment. bind looks up each required view in
 * source by id, stores the header title TextView in the target's field, and attaches click
 * listeners that forward to six target methods. unbind later drops the stored field reference, but
 * the listeners stay attached to their views. bind must run before the target reads
 * txt_headerTitle.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeFragment$$ViewBinder<T extends com.ellelor.intensiva.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id used in this method must exist in the layout.
    view = finder.findRequiredView(source, R.id.txt_headerTitle, "field 'txt_headerTitle'");
    target.txt_headerTitle = finder.castView(view, R.id.txt_headerTitle, "field 'txt_headerTitle'");
    view = finder.findRequiredView(source, R.id.linear_icu_drug, "method 'linear_icu_drug'");
    // The debouncing listener drops repeat taps that arrive in quick succession, so a fast double
    // tap calls linear_icu_drug once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.linear_icu_drug();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_news, "method 'linear_news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.linear_news();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_icu_adr, "method 'linear_icu_adr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.linear_icu_adr();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_icu_calculator, "method 'linear_icu_calculator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.linear_icu_calculator();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_drug_dosege_calculator, "method 'linear_drug_dosege_calculator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.linear_drug_dosege_calculator();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_conference, "method 'linear_conference'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.linear_conference();
      }
    });
  }

  /**
   * Clears only the TextView field; the six click listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.txt_headerTitle = null;
  }
}
