/*
 * Generated-style binder for EditProfileFragment that copies the layout's views into the
 * fragment's fields and later clears them. The fragment calls ButterKnife.bind with its inflated
 * root view, which reaches bind here with that view as the source. Every lookup is a required one,
 * so a layout lacking any of these ids fails at bind time rather than leaving a null field.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;

public class EditProfileFragment$$ViewBinder<T extends com.ellelor.intensiva.EditProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view by id under source, then casts it to the field's declared type,
   * so a layout widget of the wrong class fails in castView with the field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_profile_name, "field 'edt_profile_name'");
    target.edt_profile_name = finder.castView(view, R.id.edt_profile_name, "field 'edt_profile_name'");
    view = finder.findRequiredView(source, R.id.edt_profile_mail, "field 'edt_profile_mail'");
    target.edt_profile_mail = finder.castView(view, R.id.edt_profile_mail, "field 'edt_profile_mail'");
    view = finder.findRequiredView(source, R.id.edt_profile_mobile, "field 'edt_profile_mobile'");
    target.edt_profile_mobile = finder.castView(view, R.id.edt_profile_mobile, "field 'edt_profile_mobile'");
    view = finder.findRequiredView(source, R.id.edt_profile_user_code, "field 'edt_profile_user_code'");
    target.edt_profile_user_code = finder.castView(view, R.id.edt_profile_user_code, "field 'edt_profile_user_code'");
    view = finder.findRequiredView(source, R.id.btn_profile_save, "field 'btn_profile_save'");
    target.btn_profile_save = finder.castView(view, R.id.btn_profile_save, "field 'btn_profile_save'");
    view = finder.findRequiredView(source, R.id.btn_profile_cancel, "field 'btn_profile_cancel'");
    target.btn_profile_cancel = finder.castView(view, R.id.btn_profile_cancel, "field 'btn_profile_cancel'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
  }

  /**
   * Drops every reference so the fragment no longer holds views from a destroyed layout; the
   * fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.edt_profile_name = null;
    target.edt_profile_mail = null;
    target.edt_profile_mobile = null;
    target.edt_profile_user_code = null;
    target.btn_profile_save = null;
    target.btn_profile_cancel = null;
    target.ll2 = null;
  }
}
