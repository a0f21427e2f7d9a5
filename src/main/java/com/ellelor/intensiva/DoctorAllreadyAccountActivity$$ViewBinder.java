/*
 * Wires the sign-in screen's layout to DoctorAllreadyAccountActivity. bind looks up each view by
 * id, stores four of them in the activity's fields and attaches click listeners to the two
 * buttons. unbind later drops the stored views, so bind must run before anything uses those
 * fields.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DoctorAllreadyAccountActivity$$ViewBinder<T extends DoctorAllreadyAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field or method in its last argument when the
   * id is not in the inflated layout, so a renamed or removed id breaks bind at once rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_allready_account_userCode, "field 'edt_allready_account_userCode'");
    target.edt_allready_account_userCode = finder.castView(view, R.id.edt_allready_account_userCode, "field 'edt_allready_account_userCode'");
    view = finder.findRequiredView(source, R.id.edt_allready_account_email, "field 'edt_allready_account_email'");
    target.edt_allready_account_email = finder.castView(view, R.id.edt_allready_account_email, "field 'edt_allready_account_email'");
    view = finder.findRequiredView(source, R.id.linear_doc_login_top, "field 'linear_doc_login_top'");
    target.linear_doc_login_top = finder.castView(view, R.id.linear_doc_login_top, "field 'linear_doc_login_top'");
    view = finder.findRequiredView(source, R.id.linear_doc_login_center, "field 'linear_doc_login_center'");
    target.linear_doc_login_center = finder.castView(view, R.id.linear_doc_login_center, "field 'linear_doc_login_center'");
    view = finder.findRequiredView(source, R.id.btn_allready_account_signIn, "method 'btn_allready_account_signIn'");
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a fast double tap starts only one sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btn_allready_account_signIn();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_ForgotPassword, "method 'btn_register_ForgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btn_register_ForgotPassword();
      }
    });
  }

  /**
   * Only the four field references are cleared; the buttons are never stored in fields, so their
   * listeners have nothing here to reset.
   */
  @Override public void unbind(T target) {
    target.edt_allready_account_userCode = null;
    target.edt_allready_account_email = null;
    target.linear_doc_login_top = null;
    target.linear_doc_login_center = null;
  }
}
