/*
 * Connects an ICUCalculatorApacheFragment to its layout. bind finds each required view by resource
 * id in source, casts it into the matching field on the target, and attaches click listeners that
 * call the fragment's Next and back handlers. unbind later clears those view fields. bind must run
 * before the fragment reads any of these fields, and after unbind the fields stay null until bind
 * runs again.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatorApacheFragment$$ViewBinder<T extends ICUCalculatorApacheFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView. The quoted description names the field or
   * method and appears in the exception ButterKnife raises when the id is absent from source or
   * the view has the wrong type. So one bad id stops the bind partway: fields set before it keep
   * their views, and later ones are never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is needed only until it is
    // stored in its field or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.txt_apache_calc_patient_name, "field 'txt_apache_calc_patient_name'");
    target.txt_apache_calc_patient_name = finder.castView(view, R.id.txt_apache_calc_patient_name, "field 'txt_apache_calc_patient_name'");
    view = finder.findRequiredView(source, R.id.txt_apache_calc_diagonsis_name, "field 'txt_apache_calc_diagonsis_name'");
    target.txt_apache_calc_diagonsis_name = finder.castView(view, R.id.txt_apache_calc_diagonsis_name, "field 'txt_apache_calc_diagonsis_name'");
    view = finder.findRequiredView(source, R.id.txt_apache_calc_patient_age, "field 'txt_apache_calc_patient_age'");
    target.txt_apache_calc_patient_age = finder.castView(view, R.id.txt_apache_calc_patient_age, "field 'txt_apache_calc_patient_age'");
    view = finder.findRequiredView(source, R.id.spinner_apache_age, "field 'spinner_apache_age'");
    target.spinner_apache_age = finder.castView(view, R.id.spinner_apache_age, "field 'spinner_apache_age'");
    view = finder.findRequiredView(source, R.id.spinner_apache_wbc, "field 'spinner_apache_wbc'");
    target.spinner_apache_wbc = finder.castView(view, R.id.spinner_apache_wbc, "field 'spinner_apache_wbc'");
    view = finder.findRequiredView(source, R.id.spinner_apache_map, "field 'spinner_apache_map'");
    target.spinner_apache_map = finder.castView(view, R.id.spinner_apache_map, "field 'spinner_apache_map'");
    view = finder.findRequiredView(source, R.id.spinner_apache_heart_rate, "field 'spinner_apache_heart_rate'");
    target.spinner_apache_heart_rate = finder.castView(view, R.id.spinner_apache_heart_rate, "field 'spinner_apache_heart_rate'");
    view = finder.findRequiredView(source, R.id.spinner_apache_serumSodium, "field 'spinner_apache_serumSodium'");
    target.spinner_apache_serumSodium = finder.castView(view, R.id.spinner_apache_serumSodium, "field 'spinner_apache_serumSodium'");
    view = finder.findRequiredView(source, R.id.spinner_apache_ArterialPh, "field 'spinner_apache_ArterialPh'");
    target.spinner_apache_ArterialPh = finder.castView(view, R.id.spinner_apache_ArterialPh, "field 'spinner_apache_ArterialPh'");
    view = finder.findRequiredView(source, R.id.spinner_apache_serumCreatinine, "field 'spinner_apache_serumCreatinine'");
    target.spinner_apache_serumCreatinine = finder.castView(view, R.id.spinner_apache_serumCreatinine, "field 'spinner_apache_serumCreatinine'");
    view = finder.findRequiredView(source, R.id.spinner_apache_hematocrit, "field 'spinner_apache_hematocrit'");
    target.spinner_apache_hematocrit = finder.castView(view, R.id.spinner_apache_hematocrit, "field 'spinner_apache_hematocrit'");
    view = finder.findRequiredView(source, R.id.spinner_apache_respiratoryRate, "field 'spinner_apache_respiratoryRate'");
    target.spinner_apache_respiratoryRate = finder.castView(view, R.id.spinner_apache_respiratoryRate, "field 'spinner_apache_respiratoryRate'");
    view = finder.findRequiredView(source, R.id.spinner_apache_SeriumKPluse, "field 'spinner_apache_SeriumKPluse'");
    target.spinner_apache_SeriumKPluse = finder.castView(view, R.id.spinner_apache_SeriumKPluse, "field 'spinner_apache_SeriumKPluse'");
    view = finder.findRequiredView(source, R.id.spinner_apache_temperature, "field 'spinner_apache_temperature'");
    target.spinner_apache_temperature = finder.castView(view, R.id.spinner_apache_temperature, "field 'spinner_apache_temperature'");
    view = finder.findRequiredView(source, R.id.spinner_apache_a, "field 'spinner_apache_a'");
    target.spinner_apache_a = finder.castView(view, R.id.spinner_apache_a, "field 'spinner_apache_a'");
    view = finder.findRequiredView(source, R.id.textViewa_ap, "field 'textViewa_ap'");
    target.textViewa_ap = finder.castView(view, R.id.textViewa_ap, "field 'textViewa_ap'");
    // The two buttons are looked up only to attach listeners. No field on the target keeps them,
    // which is why unbind has no button to clear.
    view = finder.findRequiredView(source, R.id.btn_icu_calculatore_Next, "method 'btn_icu_calculatore_Next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores further clicks until a task it posts to the view has
        // run. A quick double tap therefore calls the fragment's handler once.
        @Override public void doClick(View view) {
          target.btn_icu_calculatore_Next();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_icu_calculatore_back, "method 'btn_icu_calculatore_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.btn_icu_calculatore_back();
        }
      });
  }

  /**
   * Nulls only the sixteen view fields assigned in bind, dropping the fragment's references to
   * them. The click listeners stay attached to the button views themselves.
   */
  @Override public void unbind(T target) {
    target.txt_apache_calc_patient_name = null;
    target.txt_apache_calc_diagonsis_name = null;
    target.txt_apache_calc_patient_age = null;
    target.spinner_apache_age = null;
    target.spinner_apache_wbc = null;
    target.spinner_apache_map = null;
    target.spinner_apache_heart_rate = null;
    target.spinner_apache_serumSodium = null;
    target.spinner_apache_ArterialPh = null;
    target.spinner_apache_serumCreatinine = null;
    target.spinner_apache_hematocrit = null;
    target.spinner_apache_respiratoryRate = null;
    target.spinner_apache_SeriumKPluse = null;
    target.spinner_apache_temperature = null;
    target.spinner_apache_a = null;
    target.textViewa_ap = null;
  }
}
