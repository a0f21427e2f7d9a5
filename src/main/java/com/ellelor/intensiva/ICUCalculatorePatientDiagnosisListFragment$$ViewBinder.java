/*
 * Connects the fragment's layout views and button clicks to its fields and handler methods. bind
 * looks up each view by id, casts it into the matching field of the target and, for the two
 * buttons, attaches a listener that calls the target's method of the same name. unbind nulls the
 * same four fields, so it belongs after the view is gone, and bind must run before the fragment
 * reads any of them.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatorePatientDiagnosisListFragment$$ViewBinder<T extends ICUCalculatorePatientDiagnosisListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so a mismatched layout stops binding here instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.list_icu_calculator_patient_diagnosis_name, "field 'list_icu_calculator_patient_diagnosis_name'");
    target.list_icu_calculator_patient_diagnosis_name = finder.castView(view, R.id.list_icu_calculator_patient_diagnosis_name, "field 'list_icu_calculator_patient_diagnosis_name'");
    view = finder.findRequiredView(source, R.id.btn_icu_calculatore_list_diagnosis_NEWTEST, "field 'btn_icu_calculatore_list_diagnosis_NEWTEST' and method 'btn_icu_calculatore_list_diagnosis_NEWTEST'");
    target.btn_icu_calculatore_list_diagnosis_NEWTEST = finder.castView(view, R.id.btn_icu_calculatore_list_diagnosis_NEWTEST, "field 'btn_icu_calculatore_list_diagnosis_NEWTEST'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap cannot run the delete or the mode toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_icu_calculatore_list_diagnosis_NEWTEST();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_icu_calculatore_list_addNew_Remove, "field 'btn_icu_calculatore_list_addNew_Remove' and method 'btn_icu_calculatore_list_addNew_Remove'");
    target.btn_icu_calculatore_list_addNew_Remove = finder.castView(view, R.id.btn_icu_calculatore_list_addNew_Remove, "field 'btn_icu_calculatore_list_addNew_Remove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_icu_calculatore_list_addNew_Remove();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_patient_diagnosis_headerTitle, "field 'txt_patient_diagnosis_headerTitle'");
    target.txt_patient_diagnosis_headerTitle = finder.castView(view, R.id.txt_patient_diagnosis_headerTitle, "field 'txt_patient_diagnosis_headerTitle'");
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views and still reference the
   * target through the anonymous classes.
   */
  @Override public void unbind(T target) {
    target.list_icu_calculator_patient_diagnosis_name = null;
    target.btn_icu_calculatore_list_diagnosis_NEWTEST = null;
    target.btn_icu_calculatore_list_addNew_Remove = null;
    target.txt_patient_diagnosis_headerTitle = null;
  }
}
