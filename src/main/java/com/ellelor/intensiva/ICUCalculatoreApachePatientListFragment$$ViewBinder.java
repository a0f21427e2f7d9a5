/*
 * Wires the patient-list fragment's two buttons and its title text to the fragment's fields. bind
 * finds each view in source and casts it into the matching field on target. It also gives each of
 * the two buttons a click listener that calls the fragment method of the same name. unbind later
 * sets those three fields back to null.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUCalculatoreApachePatientListFragment$$ViewBinder<T extends ICUCalculatoreApachePatientListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the text passed in names the
    // field and method so that the failure says which binding was missing.
    view = finder.findRequiredView(source, R.id.btn_icu_calculatore_list_addNew_Patient, "field 'btn_icu_calculatore_list_addNew_Patient' and method 'btn_icu_calculatore_list_addNew_Patient'");
    target.btn_icu_calculatore_list_addNew_Patient = finder.castView(view, R.id.btn_icu_calculatore_list_addNew_Patient, "field 'btn_icu_calculatore_list_addNew_Patient'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_icu_calculatore_list_addNew_Patient();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_icu_calculatore_list_addNew_Edit, "field 'btn_icu_calculatore_list_addNew_Edit' and method 'btn_icu_calculatore_list_addNew_Edit'");
    target.btn_icu_calculatore_list_addNew_Edit = finder.castView(view, R.id.btn_icu_calculatore_list_addNew_Edit, "field 'btn_icu_calculatore_list_addNew_Edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_icu_calculatore_list_addNew_Edit();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_header_patientlistTitle, "field 'txt_header_patientlistTitle'");
    target.txt_header_patientlistTitle = finder.castView(view, R.id.txt_header_patientlistTitle, "field 'txt_header_patientlistTitle'");
  }

  @Override public void unbind(T target) {
    target.btn_icu_calculatore_list_addNew_Patient = null;
    target.btn_icu_calculatore_list_addNew_Edit = null;
    target.txt_header_patientlistTitle = null;
  }
}
