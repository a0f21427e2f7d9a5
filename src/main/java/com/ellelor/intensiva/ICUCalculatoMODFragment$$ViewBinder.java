/*
 * Connects the views of the MOD calculator layout to the fields of an ICUCalculatoMODFragment and
 * wires up its two buttons. bind looks up each view id in source through the Finder, casts the
 * view to the field's type and assigns it to the target. The two buttons are not stored; they get
 * click listeners that call the fragment's handler methods. unbind clears the same nine view
 * fields so the fragment no longer holds those views.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatoMODFragment$$ViewBinder<T extends ICUCalculatoMODFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error if an id is missing from source, so every id here must
   * exist in the inflated layout. The last string argument only names the field or method in that
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_mod_calc_patient_name, "field 'txt_mod_calc_patient_name'");
    target.txt_mod_calc_patient_name = finder.castView(view, R.id.txt_mod_calc_patient_name, "field 'txt_mod_calc_patient_name'");
    view = finder.findRequiredView(source, R.id.txt_mod_calc_patient_age, "field 'txt_mod_calc_patient_age'");
    target.txt_mod_calc_patient_age = finder.castView(view, R.id.txt_mod_calc_patient_age, "field 'txt_mod_calc_patient_age'");
    view = finder.findRequiredView(source, R.id.txt_mod_calc_diagonsis_name, "field 'txt_mod_calc_diagonsis_name'");
    target.txt_mod_calc_diagonsis_name = finder.castView(view, R.id.txt_mod_calc_diagonsis_name, "field 'txt_mod_calc_diagonsis_name'");
    view = finder.findRequiredView(source, R.id.spinner_mod_Respiratory, "field 'spinner_mod_Respiratory'");
    target.spinner_mod_Respiratory = finder.castView(view, R.id.spinner_mod_Respiratory, "field 'spinner_mod_Respiratory'");
    view = finder.findRequiredView(source, R.id.spinner_mod_PlateletCount, "field 'spinner_mod_PlateletCount'");
    target.spinner_mod_PlateletCount = finder.castView(view, R.id.spinner_mod_PlateletCount, "field 'spinner_mod_PlateletCount'");
    view = finder.findRequiredView(source, R.id.spinner_mod_SerumBilirubin, "field 'spinner_mod_SerumBilirubin'");
    target.spinner_mod_SerumBilirubin = finder.castView(view, R.id.spinner_mod_SerumBilirubin, "field 'spinner_mod_SerumBilirubin'");
    view = finder.findRequiredView(source, R.id.spinner_mod_PressureAdjustedHeart, "field 'spinner_mod_PressureAdjustedHeart'");
    target.spinner_mod_PressureAdjustedHeart = finder.castView(view, R.id.spinner_mod_PressureAdjustedHeart, "field 'spinner_mod_PressureAdjustedHeart'");
    view = finder.findRequiredView(source, R.id.spinner_mod_GlasgowComaScale, "field 'spinner_mod_GlasgowComaScale'");
    target.spinner_mod_GlasgowComaScale = finder.castView(view, R.id.spinner_mod_GlasgowComaScale, "field 'spinner_mod_GlasgowComaScale'");
    view = finder.findRequiredView(source, R.id.spinner_mod_serumCreatinine, "field 'spinner_mod_serumCreatinine'");
    target.spinner_mod_serumCreatinine = finder.castView(view, R.id.spinner_mod_serumCreatinine, "field 'spinner_mod_serumCreatinine'");
    // Buttons get no field on the target; the view is only needed long enough to attach a listener
    // to it.
    view = finder.findRequiredView(source, R.id.btn_icu_mod_calculatore, "method 'btn_icu_mod_calculatore'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on the calculate button runs the calculation and screen switch once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_icu_mod_calculatore();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_icu_mod_calculatore_back, "method 'btn_icu_mod_calculatore_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_icu_mod_calculatore_back();
      }
    });
  }

  /**
   * Only the nine view fields are reset to null; the click listeners attached in bind stay on
   * their button views.
   */
  @Override public void unbind(T target) {
    target.txt_mod_calc_patient_name = null;
    target.txt_mod_calc_patient_age = null;
    target.txt_mod_calc_diagonsis_name = null;
    target.spinner_mod_Respiratory = null;
    target.spinner_mod_PlateletCount = null;
    target.spinner_mod_SerumBilirubin = null;
    target.spinner_mod_PressureAdjustedHeart = null;
    target.spinner_mod_GlasgowComaScale = null;
    target.spinner_mod_serumCreatinine = null;
  }
}
