/*
 * Connects the result fragment's fields and click handlers to the views of its inflated layout,
 * and clears those fields again afterwards. bind looks up each id in the source through the
 * Finder, casts the view to the field's type and stores it on the target, then wires three
 * clickable views to the target's handler methods. unbind nulls exactly the eight fields that bind
 * assigned. bind needs the layout to exist already, and the fragment calls it right after
 * inflating.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatoMODResultFragment$$ViewBinder<T extends com.ellelor.intensiva.ICUCalculatoMODResultFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source and puts the quoted
    // description in the message, so a layout missing any of these ids fails at bind time rather
    // than later with a null field.
    view = finder.findRequiredView(source, R.id.txt_patient_total_score, "field 'txt_patient_total_score'");
    // castView casts to the declared field type, so this id must point to a view that fits the
    // field, here a TextView.
    target.txt_patient_total_score = finder.castView(view, R.id.txt_patient_total_score, "field 'txt_patient_total_score'");
    view = finder.findRequiredView(source, R.id.txt_score_result_patientname, "field 'txt_score_result_patientname'");
    target.txt_score_result_patientname = finder.castView(view, R.id.txt_score_result_patientname, "field 'txt_score_result_patientname'");
    view = finder.findRequiredView(source, R.id.txt_score_result_diagonsis_name, "field 'txt_score_result_diagonsis_name'");
    target.txt_score_result_diagonsis_name = finder.castView(view, R.id.txt_score_result_diagonsis_name, "field 'txt_score_result_diagonsis_name'");
    view = finder.findRequiredView(source, R.id.txt_result_score_title, "field 'txt_result_score_title'");
    target.txt_result_score_title = finder.castView(view, R.id.txt_result_score_title, "field 'txt_result_score_title'");
    view = finder.findRequiredView(source, R.id.txt_apache_calc_patient_age, "field 'txt_apache_calc_patient_age'");
    target.txt_apache_calc_patient_age = finder.castView(view, R.id.txt_apache_calc_patient_age, "field 'txt_apache_calc_patient_age'");
    view = finder.findRequiredView(source, R.id.txt_modInferenceResultScore, "field 'txt_modInferenceResultScore'");
    target.txt_modInferenceResultScore = finder.castView(view, R.id.txt_modInferenceResultScore, "field 'txt_modInferenceResultScore'");
    view = finder.findRequiredView(source, R.id.txt_modInferenceResultInferences, "field 'txt_modInferenceResultInferences'");
    target.txt_modInferenceResultInferences = finder.castView(view, R.id.txt_modInferenceResultInferences, "field 'txt_modInferenceResultInferences'");
    view = finder.findRequiredView(source, R.id.image_mode_score_result, "field 'image_mode_score_result'");
    target.image_mode_score_result = finder.castView(view, R.id.image_mode_score_result, "field 'image_mode_score_result'");
    // The handlers reach the fragment through the captured target, which is why it is final. The
    // debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on save should run the save handler once.
    view = finder.findRequiredView(source, R.id.btn_Patient_score_save, "method 'btn_Patient_score_save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btn_Patient_score_save();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_Patient_score_cancel, "method 'btn_Patient_score_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btn_Patient_score_cancel();
        }
      });
    // This reference view is bound only for its click, and no field keeps it.
    view = finder.findRequiredView(source, R.id.txt_modResultREfOne, "method 'txt_modResultREfOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.txt_modResultREfOne();
        }
      });
  }

  /**
   * Only fields are cleared; the listeners stay on the views. The target must not use these fields
   * after unbind, because they stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.txt_patient_total_score = null;
    target.txt_score_result_patientname = null;
    target.txt_score_result_diagonsis_name = null;
    target.txt_result_score_title = null;
    target.txt_apache_calc_patient_age = null;
    target.txt_modInferenceResultScore = null;
    target.txt_modInferenceResultInferences = null;
    target.image_mode_score_result = null;
  }
}
