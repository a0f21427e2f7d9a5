/*
 * Generated ButterKnife binder for the ICU calculator home fragment. bind looks up five required
 * views in the inflated layout and gives each one a debouncing click listener that calls the
 * matching handler on the fragment. Each handler opens a different score calculator. The fragment
 * holds no bound view fields, so unbind has nothing to clear.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatorHomeFragment$$ViewBinder<T extends ICUCalculatorHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted method if the layout lacks this id,
    // so each of the five ids must exist in the layout passed to bind.
    view = finder.findRequiredView(source, R.id.linear_icu_calculator_Apache, "method 'linear_icu_calculator_Apache'");
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap cannot push the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_icu_calculator_Apache();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_icu_calculator_modScoreCalculator, "method 'linear_icu_calculator_modScoreCalculator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_icu_calculator_modScoreCalculator();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_icu_calculator_CandidaScoreCalculator, "method 'linear_icu_calculator_CandidaScoreCalculator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_icu_calculator_CandidaScoreCalculator();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_icu_calculator_sofaScoreCalculator, "method 'linear_icu_calculator_sofaScoreCalculator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_icu_calculator_sofaScoreCalculator();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_icu_calculator_spaScoreCalculator, "method 'linear_icu_calculator_spaScoreCalculator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_icu_calculator_spaScoreCalculator();
      }
    });
  }

  /**
   * Left empty because bind stores no views in fields on the target, only listeners on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
  }
}
