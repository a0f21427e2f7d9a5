/*
 * Wires the request form's views and button clicks onto a UserRequestFragment instance. bind looks
 * up each required view by id in the source, casts it to the field's type and stores it on the
 * target. It then attaches debounced click listeners that forward to the fragment's submit and
 * cancel methods. unbind clears the stored view fields so the target no longer holds them.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UserRequestFragment$$ViewBinder<T extends com.ellelor.intensiva.UserRequestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every bound id
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.edt_request_desc, "field 'edt_request_desc'");
    target.edt_request_desc = finder.castView(view, R.id.edt_request_desc, "field 'edt_request_desc'");
    view = finder.findRequiredView(source, R.id.edt_request_doctore_name, "field 'edt_request_doctore_name'");
    target.edt_request_doctore_name = finder.castView(view, R.id.edt_request_doctore_name, "field 'edt_request_doctore_name'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.btn_request_submit, "method 'btn_request_submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btn_request_submit();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_request_cancel, "method 'btn_request_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btn_request_cancel();
        }
      });
  }

  /**
   * Only the four fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.edt_request_desc = null;
    target.edt_request_doctore_name = null;
    target.ll1 = null;
    target.ll2 = null;
  }
}
