/*
 * Connects the SPA result fragment to its layout. bind looks up eight required views by id and
 * casts each into its field on the target: five text lines, a title, the age line and the score
 * image. It also wires the save and cancel buttons to the fragment's methods. unbind clears those
 * eight fields. The fragment fills these views in onCreateView right after binding, so bind has to
 * run first.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatoSPAResultFragment$$ViewBinder<T extends com.ellelor.intensiva.ICUCalculatoSPAResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup needs the id to exist in the inflated result layout. Otherwise findRequiredView
   * fails, and the quoted description names the field or method that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_patient_total_score, "field 'txt_patient_total_score'");
    target.txt_patient_total_score = finder.castView(view, R.id.txt_patient_total_score, "field 'txt_patient_total_score'");
    view = finder.findRequiredView(source, R.id.txt_score_result_patientname, "field 'txt_score_result_patientname'");
    target.txt_score_result_patientname = finder.castView(view, R.id.txt_score_result_patientname, "field 'txt_score_result_patientname'");
    view = finder.findRequiredView(source, R.id.txt_score_result_diagonsis_name, "field 'txt_score_result_diagonsis_name'");
    target.txt_score_result_diagonsis_name = finder.castView(view, R.id.txt_score_result_diagonsis_name, "field 'txt_score_result_diagonsis_name'");
    view = finder.findRequiredView(source, R.id.txt_spaInferenceResultScore, "field 'txt_spaInferenceResultScore'");
    target.txt_spaInferenceResultScore = finder.castView(view, R.id.txt_spaInferenceResultScore, "field 'txt_spaInferenceResultScore'");
    // The age line is bound from an id named after the apache calculator, and the field keeps that
    // same name.
    view = finder.findRequiredView(source, R.id.txt_apache_calc_patient_age, "field 'txt_apache_calc_patient_age'");
    target.txt_apache_calc_patient_age = finder.castView(view, R.id.txt_apache_calc_patient_age, "field 'txt_apache_calc_patient_age'");
    view = finder.findRequiredView(source, R.id.txt_spaInferenceResultlangthofstay, "field 'txt_spaInferenceResultlangthofstay'");
    target.txt_spaInferenceResultlangthofstay = finder.castView(view, R.id.txt_spaInferenceResultlangthofstay, "field 'txt_spaInferenceResultlangthofstay'");
    view = finder.findRequiredView(source, R.id.txt_result_score_title, "field 'txt_result_score_title'");
    target.txt_result_score_title = finder.castView(view, R.id.txt_result_score_title, "field 'txt_result_score_title'");
    view = finder.findRequiredView(source, R.id.image_spa_scrore, "field 'image_spa_scrore'");
    target.image_spa_scrore = finder.castView(view, R.id.image_spa_scrore, "field 'image_spa_scrore'");
    // The debounced listener drops a click that quickly follows another one. A double tap on save
    // therefore inserts the score only once.
    view = finder.findRequiredView(source, R.id.btn_Patient_score_save, "method 'btn_Patient_score_save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btn_Patient_score_save();
        }
      });
    // Cancel is wired the same way and only calls the fragment's cancel method.
    view = finder.findRequiredView(source, R.id.btn_Patient_score_cancel, "method 'btn_Patient_score_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btn_Patient_score_cancel();
        }
      });
  }

  /**
   * Only view fields are cleared here. The button listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txt_patient_total_score = null;
    target.txt_score_result_patientname = null;
    target.txt_score_result_diagonsis_name = null;
    target.txt_spaInferenceResultScore = null;
    target.txt_apache_calc_patient_age = null;
    target.txt_spaInferenceResultlangthofstay = null;
    target.txt_result_score_title = null;
    target.image_spa_scrore = null;
  }
}
