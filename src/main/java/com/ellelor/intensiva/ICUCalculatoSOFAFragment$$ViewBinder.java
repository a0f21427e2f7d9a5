/*
 * Wires the SOFA calculator fragment to its layout through ButterKnife. bind looks up each
 * required view by id in source, casts it and stores it in the matching fragment field. It then
 * attaches click listeners that forward the two buttons to the fragment's handler methods. unbind
 * clears the nine view fields so the fragment keeps no view references, while the listeners stay
 * on the buttons.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatoSOFAFragment$$ViewBinder<T extends ICUCalculatoSOFAFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides where views come from, so source can be any root the finder understands.
   * findRequiredView throws IllegalStateException naming the quoted field or method when the id is
   * missing from the layout, and castView throws when the view's type does not fit the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_sofa_calc_patient_name, "field 'txt_sofa_calc_patient_name'");
    target.txt_sofa_calc_patient_name = finder.castView(view, R.id.txt_sofa_calc_patient_name, "field 'txt_sofa_calc_patient_name'");
    view = finder.findRequiredView(source, R.id.txt_sofa_calc_patient_age, "field 'txt_sofa_calc_patient_age'");
    target.txt_sofa_calc_patient_age = finder.castView(view, R.id.txt_sofa_calc_patient_age, "field 'txt_sofa_calc_patient_age'");
    view = finder.findRequiredView(source, R.id.txt_sofa_calc_diagonsis_name, "field 'txt_sofa_calc_diagonsis_name'");
    target.txt_sofa_calc_diagonsis_name = finder.castView(view, R.id.txt_sofa_calc_diagonsis_name, "field 'txt_sofa_calc_diagonsis_name'");
    view = finder.findRequiredView(source, R.id.spinner_sofa_Respiratory, "field 'spinner_sofa_Respiratory'");
    target.spinner_sofa_Respiratory = finder.castView(view, R.id.spinner_sofa_Respiratory, "field 'spinner_sofa_Respiratory'");
    view = finder.findRequiredView(source, R.id.spinner_sofa_Glasgowcomascore, "field 'spinner_sofa_Glasgowcomascore'");
    target.spinner_sofa_Glasgowcomascore = finder.castView(view, R.id.spinner_sofa_Glasgowcomascore, "field 'spinner_sofa_Glasgowcomascore'");
    view = finder.findRequiredView(source, R.id.spinner_sofa_PlateletsCoagulation, "field 'spinner_sofa_PlateletsCoagulation'");
    target.spinner_sofa_PlateletsCoagulation = finder.castView(view, R.id.spinner_sofa_PlateletsCoagulation, "field 'spinner_sofa_PlateletsCoagulation'");
    view = finder.findRequiredView(source, R.id.spinner_sofa_CVSHypotension, "field 'spinner_sofa_CVSHypotension'");
    target.spinner_sofa_CVSHypotension = finder.castView(view, R.id.spinner_sofa_CVSHypotension, "field 'spinner_sofa_CVSHypotension'");
    view = finder.findRequiredView(source, R.id.spinner_sofa_LiverBilirubin, "field 'spinner_sofa_LiverBilirubin'");
    target.spinner_sofa_LiverBilirubin = finder.castView(view, R.id.spinner_sofa_LiverBilirubin, "field 'spinner_sofa_LiverBilirubin'");
    view = finder.findRequiredView(source, R.id.spinner_sofa_CreatnineCleatance, "field 'spinner_sofa_CreatnineCleatance'");
    target.spinner_sofa_CreatnineCleatance = finder.castView(view, R.id.spinner_sofa_CreatnineCleatance, "field 'spinner_sofa_CreatnineCleatance'");
    // The buttons are looked up only to attach listeners and no field keeps them, which is why
    // unbind does not touch them.
    view = finder.findRequiredView(source, R.id.btn_icu_sofa_calculatore, "method 'btn_icu_sofa_calculatore'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the previous click, so a quick double tap runs the calculation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        // The handler is package-private, and this call compiles only because the binder is in the
        // fragment's own package.
        target.btn_icu_sofa_calculatore();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_icu_sofa_calculatore_back, "method 'btn_icu_sofa_calculatore_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        // The back button gets the same debounced wiring and forwards to the fragment's back
        // handler.
        target.btn_icu_sofa_calculatore_back();
      }
    });
  }

  /**
   * Only the fields are reset here, and a later bind call is what fills them again.
   */
  @Override public void unbind(T target) {
    target.txt_sofa_calc_patient_name = null;
    target.txt_sofa_calc_patient_age = null;
    target.txt_sofa_calc_diagonsis_name = null;
    target.spinner_sofa_Respiratory = null;
    target.spinner_sofa_Glasgowcomascore = null;
    target.spinner_sofa_PlateletsCoagulation = null;
    target.spinner_sofa_CVSHypotension = null;
    target.spinner_sofa_LiverBilirubin = null;
    target.spinner_sofa_CreatnineCleatance = null;
  }
}
