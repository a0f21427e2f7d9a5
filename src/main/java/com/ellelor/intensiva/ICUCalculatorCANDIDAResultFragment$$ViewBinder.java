/*
 * Binds the views and click handlers of ICUCalculatorCANDIDAResultFragment onto the fragment
 * instance. bind stores four text views and the score image in their fields and routes the Save
 * and Cancel buttons to the fragment's handlers, and unbind clears the stored fields again.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatorCANDIDAResultFragment$$ViewBinder<T extends ICUCalculatorCANDIDAResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from source or a view has an unexpected type,
   * binding fails with the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_patient_total_score, "field 'txt_patient_total_score'");
    target.txt_patient_total_score = finder.castView(view, R.id.txt_patient_total_score, "field 'txt_patient_total_score'");
    view = finder.findRequiredView(source, R.id.txt_score_result_patientname, "field 'txt_score_result_patientname'");
    target.txt_score_result_patientname = finder.castView(view, R.id.txt_score_result_patientname, "field 'txt_score_result_patientname'");
    view = finder.findRequiredView(source, R.id.txt_score_result_diagonsis_name, "field 'txt_score_result_diagonsis_name'");
    target.txt_score_result_diagonsis_name = finder.castView(view, R.id.txt_score_result_diagonsis_name, "field 'txt_score_result_diagonsis_name'");
    view = finder.findRequiredView(source, R.id.txt_candida_calc_patient_age, "field 'txt_candida_calc_patient_age'");
    target.txt_candida_calc_patient_age = finder.castView(view, R.id.txt_candida_calc_patient_age, "field 'txt_candida_calc_patient_age'");
    // This image is swapped by calculateInfulence according to the score band.
    view = finder.findRequiredView(source, R.id.image_candida_score, "field 'image_candida_score'");
    target.image_candida_score = finder.castView(view, R.id.image_candida_score, "field 'image_candida_score'");
    // The buttons themselves are not stored; debouncing stops a rapid double tap on Save from
    // inserting the score twice.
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
   * Only the five view fields are cleared; the button listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txt_patient_total_score = null;
    target.txt_score_result_patientname = null;
    target.txt_score_result_diagonsis_name = null;
    target.txt_candida_calc_patient_age = null;
    target.image_candida_score = null;
  }
}
