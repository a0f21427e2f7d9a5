/*
 * Wires DoctorRegistrationActivity's views to its fields and click handlers. bind looks up each
 * required view by id in the given source, casts it to the target field's type and assigns it. It
 * then attaches click listeners that call the activity's two button methods. unbind later clears
 * the field references. bind has to run after the layout is inflated, because every lookup is
 * required.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DoctorRegistrationActivity$$ViewBinder<T extends DoctorRegistrationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here at bind
   * time. The quoted description names the field or method in that failure message, and the single
   * view variable is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_register_name, "field 'edt_register_name'");
    target.edt_register_name = finder.castView(view, R.id.edt_register_name, "field 'edt_register_name'");
    view = finder.findRequiredView(source, R.id.edt_register_city, "field 'edt_register_city'");
    target.edt_register_city = finder.castView(view, R.id.edt_register_city, "field 'edt_register_city'");
    view = finder.findRequiredView(source, R.id.edt_register_email, "field 'edt_register_email'");
    target.edt_register_email = finder.castView(view, R.id.edt_register_email, "field 'edt_register_email'");
    view = finder.findRequiredView(source, R.id.edt_register_userCode, "field 'edt_register_userCode'");
    target.edt_register_userCode = finder.castView(view, R.id.edt_register_userCode, "field 'edt_register_userCode'");
    view = finder.findRequiredView(source, R.id.edt_register_mobile, "field 'edt_register_mobile'");
    target.edt_register_mobile = finder.castView(view, R.id.edt_register_mobile, "field 'edt_register_mobile'");
    view = finder.findRequiredView(source, R.id.linear_doc_reg_top, "field 'linear_doc_reg_top'");
    target.linear_doc_reg_top = finder.castView(view, R.id.linear_doc_reg_top, "field 'linear_doc_reg_top'");
    view = finder.findRequiredView(source, R.id.linear_doc_reg_bottom, "field 'linear_doc_reg_bottom'");
    target.linear_doc_reg_bottom = finder.castView(view, R.id.linear_doc_reg_bottom, "field 'linear_doc_reg_bottom'");
    view = finder.findRequiredView(source, R.id.scroll_doc_reg_center, "field 'scroll_doc_reg_center'");
    target.scroll_doc_reg_center = finder.castView(view, R.id.scroll_doc_reg_center, "field 'scroll_doc_reg_center'");
    view = finder.findRequiredView(source, R.id.linear_doc_reg_center, "field 'linear_doc_reg_center'");
    target.linear_doc_reg_center = finder.castView(view, R.id.linear_doc_reg_center, "field 'linear_doc_reg_center'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    // The buttons get no field; their views only receive listeners. DebouncingOnClickListener
    // drops a tap that arrives while a previous one is still being handled, so a fast double tap
    // on sign-up calls btn_register_signup once.
    view = finder.findRequiredView(source, R.id.btn_register_signup, "method 'btn_register_signup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btn_register_signup();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_SignIn, "method 'btn_register_SignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btn_register_SignIn();
      }
    });
  }

  /**
   * Clears only the ten field references. The click listeners set in bind stay attached to the two
   * button views.
   */
  @Override public void unbind(T target) {
    target.edt_register_name = null;
    target.edt_register_city = null;
    target.edt_register_email = null;
    target.edt_register_userCode = null;
    target.edt_register_mobile = null;
    target.linear_doc_reg_top = null;
    target.linear_doc_reg_bottom = null;
    target.scroll_doc_reg_center = null;
    target.linear_doc_reg_center = null;
    target.ll3 = null;
  }
}
