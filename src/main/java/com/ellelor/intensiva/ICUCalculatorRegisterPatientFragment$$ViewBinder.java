/*
 * Generated ButterKnife binder for the patient registration screen. bind finds six required views
 * and stores them, cast to the declared types, in the fragment's package-visible fields. It also
 * wires the proceed and back buttons to the fragment's handlers through debouncing listeners.
 * unbind sets those six fields back to null.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatorRegisterPatientFragment$$ViewBinder<T extends ICUCalculatorRegisterPatientFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field gets a pair of calls. findRequiredView fails if the id is missing, and castView
    // fails if the view is not the field's declared type, such as AutoCompleteTextView for the
    // name.
    view = finder.findRequiredView(source, R.id.edt_icu_calculatore_patientname, "field 'edt_icu_calculatore_patientname'");
    target.edt_icu_calculatore_patientname = finder.castView(view, R.id.edt_icu_calculatore_patientname, "field 'edt_icu_calculatore_patientname'");
    view = finder.findRequiredView(source, R.id.edt_icu_calculatore_patientage, "field 'edt_icu_calculatore_patientage'");
    target.edt_icu_calculatore_patientage = finder.castView(view, R.id.edt_icu_calculatore_patientage, "field 'edt_icu_calculatore_patientage'");
    view = finder.findRequiredView(source, R.id.edt_icu_calculatore_patientdiagnosis, "field 'edt_icu_calculatore_patientdiagnosis'");
    target.edt_icu_calculatore_patientdiagnosis = finder.castView(view, R.id.edt_icu_calculatore_patientdiagnosis, "field 'edt_icu_calculatore_patientdiagnosis'");
    view = finder.findRequiredView(source, R.id.txt_icu_calculatore_name, "field 'txt_icu_calculatore_name'");
    target.txt_icu_calculatore_name = finder.castView(view, R.id.txt_icu_calculatore_name, "field 'txt_icu_calculatore_name'");
    view = finder.findRequiredView(source, R.id.linear_icu_calc_top, "field 'linear_icu_calc_top'");
    target.linear_icu_calc_top = finder.castView(view, R.id.linear_icu_calc_top, "field 'linear_icu_calc_top'");
    view = finder.findRequiredView(source, R.id.linear_icu_calc_center, "field 'linear_icu_calc_center'");
    target.linear_icu_calc_center = finder.castView(view, R.id.linear_icu_calc_center, "field 'linear_icu_calc_center'");
    // These button views get listeners only and are not kept as fields, which is why unbind does
    // not touch them.
    view = finder.findRequiredView(source, R.id.btn_icu_calculatore_proceed, "method 'btn_icu_calculatore_proceed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_icu_calculatore_proceed();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_icu_calculatore_back, "method 'btn_icu_calculatore_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_icu_calculatore_back();
      }
    });
  }

  /**
   * Clears exactly the six fields set in bind, so the fragment stops holding views once they are
   * released; any code using them afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.edt_icu_calculatore_patientname = null;
    target.edt_icu_calculatore_patientage = null;
    target.edt_icu_calculatore_patientdiagnosis = null;
    target.txt_icu_calculatore_name = null;
    target.linear_icu_calc_top = null;
    target.linear_icu_calc_center = null;
  }
}
