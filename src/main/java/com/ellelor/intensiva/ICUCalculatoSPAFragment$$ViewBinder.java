/*
 * Connects the SPA calculator fragment to its layout. bind looks up each required view by id in
 * the source and casts it into the matching field of the target, and it attaches click listeners
 * that call the fragment's calculate and back methods. unbind clears the six view fields
 * afterwards. bind has to run before the fragment reads any of these fields; otherwise they are
 * still null.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatoSPAFragment$$ViewBinder<T extends com.ellelor.intensiva.ICUCalculatoSPAFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled from the view with the same id. A missing id makes findRequiredView fail,
   * and the quoted description names the field or method that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_spa_calc_patient_name, "field 'txt_spa_calc_patient_name'");
    target.txt_spa_calc_patient_name = finder.castView(view, R.id.txt_spa_calc_patient_name, "field 'txt_spa_calc_patient_name'");
    view = finder.findRequiredView(source, R.id.txt_spa_calc_diagonsis_name, "field 'txt_spa_calc_diagonsis_name'");
    target.txt_spa_calc_diagonsis_name = finder.castView(view, R.id.txt_spa_calc_diagonsis_name, "field 'txt_spa_calc_diagonsis_name'");
    view = finder.findRequiredView(source, R.id.txt_spa_calc_patient_age, "field 'txt_spa_calc_patient_age'");
    target.txt_spa_calc_patient_age = finder.castView(view, R.id.txt_spa_calc_patient_age, "field 'txt_spa_calc_patient_age'");
    view = finder.findRequiredView(source, R.id.spinner_spa_SurgicalFactors, "field 'spinner_spa_SurgicalFactors'");
    target.spinner_spa_SurgicalFactors = finder.castView(view, R.id.spinner_spa_SurgicalFactors, "field 'spinner_spa_SurgicalFactors'");
    view = finder.findRequiredView(source, R.id.spinner_spa_PatientFactor, "field 'spinner_spa_PatientFactor'");
    target.spinner_spa_PatientFactor = finder.castView(view, R.id.spinner_spa_PatientFactor, "field 'spinner_spa_PatientFactor'");
    view = finder.findRequiredView(source, R.id.spinner_spa_Severity, "field 'spinner_spa_Severity'");
    target.spinner_spa_Severity = finder.castView(view, R.id.spinner_spa_Severity, "field 'spinner_spa_Severity'");
    view = finder.findRequiredView(source, R.id.btn_icu_spa_calculatore, "method 'btn_icu_spa_calculatore'");
    // The debouncing listener ignores a click that comes right after another one. A quick double
    // tap then does not push two result screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btn_icu_spa_calculatore();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_icu_spa_calculatore_back, "method 'btn_icu_spa_calculatore_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btn_icu_spa_calculatore_back();
        }
      });
  }

  /**
   * Only the view fields are nulled. The click listeners stay on the views, which are released
   * together with the layout.
   */
  @Override public void unbind(T target) {
    target.txt_spa_calc_patient_name = null;
    target.txt_spa_calc_diagonsis_name = null;
    target.txt_spa_calc_patient_age = null;
    target.spinner_spa_SurgicalFactors = null;
    target.spinner_spa_PatientFactor = null;
    target.spinner_spa_Severity = null;
  }
}
