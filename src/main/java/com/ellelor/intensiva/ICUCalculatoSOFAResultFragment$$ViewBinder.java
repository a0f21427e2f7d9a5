/*
 * Connects an ICUCalculatoSOFAResultFragment to its inflated layout. bind looks up each id in the
 * source view, casts it to the field's type and stores it on the target, and attaches click
 * handlers to the save and cancel buttons. unbind clears the stored view fields afterwards. bind
 * must run before the fragment touches any of these fields, because they stay null until then.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatoSOFAResultFragment$$ViewBinder<T extends com.ellelor.intensiva.ICUCalculatoSOFAResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind. Each quoted string names the field or
   * method being bound, so a failed lookup can say which binding was wanted.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_patient_total_score, "field 'txt_patient_total_score'");
    // castView casts to the type of the field being assigned, so a layout id whose widget has a
    // different type fails here at bind time rather than on first use.
    target.txt_patient_total_score = finder.castView(view, R.id.txt_patient_total_score, "field 'txt_patient_total_score'");
    view = finder.findRequiredView(source, R.id.txt_score_result_patientname, "field 'txt_score_result_patientname'");
    target.txt_score_result_patientname = finder.castView(view, R.id.txt_score_result_patientname, "field 'txt_score_result_patientname'");
    view = finder.findRequiredView(source, R.id.txt_score_result_diagonsis_name, "field 'txt_score_result_diagonsis_name'");
    target.txt_score_result_diagonsis_name = finder.castView(view, R.id.txt_score_result_diagonsis_name, "field 'txt_score_result_diagonsis_name'");
    view = finder.findRequiredView(source, R.id.txt_Patient_score_result_text, "field 'txt_Patient_score_result_text'");
    target.txt_Patient_score_result_text = finder.castView(view, R.id.txt_Patient_score_result_text, "field 'txt_Patient_score_result_text'");
    view = finder.findRequiredView(source, R.id.txt_result_score_title, "field 'txt_result_score_title'");
    target.txt_result_score_title = finder.castView(view, R.id.txt_result_score_title, "field 'txt_result_score_title'");
    view = finder.findRequiredView(source, R.id.txt_sofaInferenceResultScore, "field 'txt_sofaInferenceResultScore'");
    target.txt_sofaInferenceResultScore = finder.castView(view, R.id.txt_sofaInferenceResultScore, "field 'txt_sofaInferenceResultScore'");
    view = finder.findRequiredView(source, R.id.txt_sofaInferenceResultMortality, "field 'txt_sofaInferenceResultMortality'");
    target.txt_sofaInferenceResultMortality = finder.castView(view, R.id.txt_sofaInferenceResultMortality, "field 'txt_sofaInferenceResultMortality'");
    // This is the only ImageView; every other stored view is a TextView.
    view = finder.findRequiredView(source, R.id.image_sofa_score, "field 'image_sofa_score'");
    target.image_sofa_score = finder.castView(view, R.id.image_sofa_score, "field 'image_sofa_score'");
    view = finder.findRequiredView(source, R.id.txt_apache_calc_patient_age, "field 'txt_apache_calc_patient_age'");
    target.txt_apache_calc_patient_age = finder.castView(view, R.id.txt_apache_calc_patient_age, "field 'txt_apache_calc_patient_age'");
    // The two buttons are not stored on the target, and only their listeners refer back to it.
    // That is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_Patient_score_save, "method 'btn_Patient_score_save'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap does not run the save handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btn_Patient_score_save(
          );
        }
      });
    // Cancel follows the same pattern and routes to the fragment's back-press handler.
    view = finder.findRequiredView(source, R.id.btn_Patient_score_cancel, "method 'btn_Patient_score_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btn_Patient_score_cancel(
          );
        }
      });
  }

  /**
   * Nulls every field that bind assigned, so the fragment no longer holds views of a layout it has
   * released. The button listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.txt_patient_total_score = null;
    target.txt_score_result_patientname = null;
    target.txt_score_result_diagonsis_name = null;
    target.txt_Patient_score_result_text = null;
    target.txt_result_score_title = null;
    target.txt_sofaInferenceResultScore = null;
    target.txt_sofaInferenceResultMortality = null;
    target.image_sofa_score = null;
    target.txt_apache_calc_patient_age = null;
  }
}
