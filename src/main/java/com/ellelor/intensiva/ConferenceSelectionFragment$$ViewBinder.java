/*
 * Binds the conference selection fragment's three spinner fields and its submit button to views
 * found in the inflated layout. bind fills each field through findRequiredView, which throws if
 * the id is absent, then castView, which casts the view to the field's type. It attaches a
 * debouncing listener that forwards a click to the fragment's btn_conference_submit. unbind clears
 * the three spinner fields but leaves the click listener on the button.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ConferenceSelectionFragment$$ViewBinder<T extends ConferenceSelectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner_conference_Speciality, "field 'spinner_conference_Speciality'");
    target.spinner_conference_Speciality = finder.castView(view, R.id.spinner_conference_Speciality, "field 'spinner_conference_Speciality'");
    view = finder.findRequiredView(source, R.id.spinner_conference_month, "field 'spinner_conference_month'");
    target.spinner_conference_month = finder.castView(view, R.id.spinner_conference_month, "field 'spinner_conference_month'");
    view = finder.findRequiredView(source, R.id.spinner_conference_all, "field 'spinner_conference_all'");
    target.spinner_conference_all = finder.castView(view, R.id.spinner_conference_all, "field 'spinner_conference_all'");
    view = finder.findRequiredView(source, R.id.btn_conference_submit, "method 'btn_conference_submit'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so one tap opens at most one list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_conference_submit();
      }
    });
  }

  /**
   * Only the spinner fields are cleared here, because the button is not held in a field.
   */
  @Override public void unbind(T target) {
    target.spinner_conference_Speciality = null;
    target.spinner_conference_month = null;
    target.spinner_conference_all = null;
  }
}
