/*
 * Wires the forgot-passcode layout to DoctorForgotPasscodeActivity. bind stores the two input
 * fields and two layouts in the activity's fields and attaches a debounced listener to the submit
 * button. unbind clears the stored views.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DoctorForgotPasscodeActivity$$ViewBinder<T extends DoctorForgotPasscodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field or method name, rather than
   * leaving a null for the activity to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_forgotPasscode_email, "field 'edt_forgotPasscode_email'");
    target.edt_forgotPasscode_email = finder.castView(view, R.id.edt_forgotPasscode_email, "field 'edt_forgotPasscode_email'");
    view = finder.findRequiredView(source, R.id.edt_forgotPasscode_mobile, "field 'edt_forgotPasscode_mobile'");
    target.edt_forgotPasscode_mobile = finder.castView(view, R.id.edt_forgotPasscode_mobile, "field 'edt_forgotPasscode_mobile'");
    view = finder.findRequiredView(source, R.id.linear_doc_forgot_top, "field 'linear_doc_forgot_top'");
    target.linear_doc_forgot_top = finder.castView(view, R.id.linear_doc_forgot_top, "field 'linear_doc_forgot_top'");
    view = finder.findRequiredView(source, R.id.linear_doc_forgot_center, "field 'linear_doc_forgot_center'");
    target.linear_doc_forgot_center = finder.castView(view, R.id.linear_doc_forgot_center, "field 'linear_doc_forgot_center'");
    view = finder.findRequiredView(source, R.id.btn_forgotPasscode_submit, "method 'btn_forgotPasscode_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btn_forgotPasscode_submit();
      }
    });
  }

  /**
   * The submit button is never stored in a field, so only the four view references need clearing.
   */
  @Override public void unbind(T target) {
    target.edt_forgotPasscode_email = null;
    target.edt_forgotPasscode_mobile = null;
    target.linear_doc_forgot_top = null;
    target.linear_doc_forgot_center = null;
  }
}
