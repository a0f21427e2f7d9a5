/*
 * Binds the views and click handlers of ICUCalculatorApacheNextFragment onto the fragment
 * instance. bind looks up each id in source, casts it and stores it in the matching field, then
 * wires the Calculate and Back buttons to the fragment's handler methods. unbind clears only the
 * stored fields, so bind must run before the fragment reads any of them.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatorApacheNextFragment$$ViewBinder<T extends ICUCalculatorApacheNextFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is absent from source,
   * and castView fails the same way if the view has the wrong type, so a layout without any of
   * these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_apache_calc_patient_name_next, "field 'txt_apache_calc_patient_name_next'");
    target.txt_apache_calc_patient_name_next = finder.castView(view, R.id.txt_apache_calc_patient_name_next, "field 'txt_apache_calc_patient_name_next'");
    view = finder.findRequiredView(source, R.id.txt_apache_calc_diagonsis_name_next, "field 'txt_apache_calc_diagonsis_name_next'");
    target.txt_apache_calc_diagonsis_name_next = finder.castView(view, R.id.txt_apache_calc_diagonsis_name_next, "field 'txt_apache_calc_diagonsis_name_next'");
    view = finder.findRequiredView(source, R.id.txt_apache_calc_patient_age_next, "field 'txt_apache_calc_patient_age_next'");
    target.txt_apache_calc_patient_age_next = finder.castView(view, R.id.txt_apache_calc_patient_age_next, "field 'txt_apache_calc_patient_age_next'");
    // These four spinners are filled by the fragment from APACHE_CALC; the one named tempreture
    // receives the motor response list.
    view = finder.findRequiredView(source, R.id.spinner_apache_next_historyOfServeOrgan, "field 'spinner_apache_next_historyOfServeOrgan'");
    target.spinner_apache_next_historyOfServeOrgan = finder.castView(view, R.id.spinner_apache_next_historyOfServeOrgan, "field 'spinner_apache_next_historyOfServeOrgan'");
    view = finder.findRequiredView(source, R.id.spinner_apache_next_eye_opening, "field 'spinner_apache_next_eye_opening'");
    target.spinner_apache_next_eye_opening = finder.castView(view, R.id.spinner_apache_next_eye_opening, "field 'spinner_apache_next_eye_opening'");
    view = finder.findRequiredView(source, R.id.spinner_apache_next_varbal, "field 'spinner_apache_next_varbal'");
    target.spinner_apache_next_varbal = finder.castView(view, R.id.spinner_apache_next_varbal, "field 'spinner_apache_next_varbal'");
    view = finder.findRequiredView(source, R.id.spinner_apache_next_tempreture, "field 'spinner_apache_next_tempreture'");
    target.spinner_apache_next_tempreture = finder.castView(view, R.id.spinner_apache_next_tempreture, "field 'spinner_apache_next_tempreture'");
    // The button views are not kept in fields; only the listener reaches the target.
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // starts one calculation.
    view = finder.findRequiredView(source, R.id.btn_apache_next_Calculat, "method 'btn_apache_next_Calculat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_apache_next_Calculat();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apache_next_back, "method 'btn_apache_next_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_apache_next_back();
      }
    });
  }

  /**
   * Sets the seven view fields to null so the fragment stops referencing the old layout; the
   * listeners set on the two buttons are left in place.
   */
  @Override public void unbind(T target) {
    target.txt_apache_calc_patient_name_next = null;
    target.txt_apache_calc_diagonsis_name_next = null;
    target.txt_apache_calc_patient_age_next = null;
    target.spinner_apache_next_historyOfServeOrgan = null;
    target.spinner_apache_next_eye_opening = null;
    target.spinner_apache_next_varbal = null;
    target.spinner_apache_next_tempreture = null;
  }
}
