/*
 * Wires the score result fragment's layout to that fragment. bind resolves nine required views by
 * id and casts each into the matching target field. It also hooks the save and cancel buttons to
 * target methods through debouncing click listeners. unbind nulls those nine fields so the
 * fragment keeps no view references, while the button listeners are left on the views. bind has to
 * finish before the fragment's code reads any of these fields, since each one starts out null.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUApcheCalculatorResultFragment$$ViewBinder<T extends com.ellelor.intensiva.ICUApcheCalculatorResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first looks the view up, failing with the quoted text if the id is missing.
    // castView then checks the view against the field's declared type, so a layout element of the
    // wrong widget class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.txt_patient_total_score, "field 'txt_patient_total_score'");
    target.txt_patient_total_score = finder.castView(view, R.id.txt_patient_total_score, "field 'txt_patient_total_score'");
    view = finder.findRequiredView(source, R.id.txt_score_result_patientname, "field 'txt_score_result_patientname'");
    target.txt_score_result_patientname = finder.castView(view, R.id.txt_score_result_patientname, "field 'txt_score_result_patientname'");
    view = finder.findRequiredView(source, R.id.txt_score_result_diagonsis_name, "field 'txt_score_result_diagonsis_name'");
    target.txt_score_result_diagonsis_name = finder.castView(view, R.id.txt_score_result_diagonsis_name, "field 'txt_score_result_diagonsis_name'");
    view = finder.findRequiredView(source, R.id.txt_result_score_title, "field 'txt_result_score_title'");
    target.txt_result_score_title = finder.castView(view, R.id.txt_result_score_title, "field 'txt_result_score_title'");
    view = finder.findRequiredView(source, R.id.txt_apacheInferenceResultScore, "field 'txt_apacheInferenceResultScore'");
    target.txt_apacheInferenceResultScore = finder.castView(view, R.id.txt_apacheInferenceResultScore, "field 'txt_apacheInferenceResultScore'");
    view = finder.findRequiredView(source, R.id.txt_apacheInferenceResultNonOperative, "field 'txt_apacheInferenceResultNonOperative'");
    target.txt_apacheInferenceResultNonOperative = finder.castView(view, R.id.txt_apacheInferenceResultNonOperative, "field 'txt_apacheInferenceResultNonOperative'");
    view = finder.findRequiredView(source, R.id.txt_apacheInferenceResultPostOperative, "field 'txt_apacheInferenceResultPostOperative'");
    target.txt_apacheInferenceResultPostOperative = finder.castView(view, R.id.txt_apacheInferenceResultPostOperative, "field 'txt_apacheInferenceResultPostOperative'");
    view = finder.findRequiredView(source, R.id.txt_apache_calc_patient_age, "field 'txt_apache_calc_patient_age'");
    target.txt_apache_calc_patient_age = finder.castView(view, R.id.txt_apache_calc_patient_age, "field 'txt_apache_calc_patient_age'");
    // Receives the ImageView whose picture calculateimages chooses from the score band.
    view = finder.findRequiredView(source, R.id.image_score_result, "field 'image_score_result'");
    target.image_score_result = finder.castView(view, R.id.image_score_result, "field 'image_score_result'");
    // The buttons are looked up only to attach listeners and are never stored, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_Patient_score_save, "method 'btn_Patient_score_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_Patient_score_save();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Patient_score_cancel, "method 'btn_Patient_score_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_Patient_score_cancel();
      }
    });
  }

  /**
   * Nulls the same nine fields that bind assigned; any newly bound field needs its own reset here.
   */
  @Override public void unbind(T target) {
    target.txt_patient_total_score = null;
    target.txt_score_result_patientname = null;
    target.txt_score_result_diagonsis_name = null;
    target.txt_result_score_title = null;
    target.txt_apacheInferenceResultScore = null;
    target.txt_apacheInferenceResultNonOperative = null;
    target.txt_apacheInferenceResultPostOperative = null;
    target.txt_apache_calc_patient_age = null;
    target.image_score_result = null;
  }
}
