/*
 * Connects an ICUDrugCategoryFragment to its inflated layout for ButterKnife. bind looks up nine
 * views by id in the source and stores six of them in the fragment's fields. It attaches a click
 * listener to eight of them, and each listener forwards to one handler method on the fragment.
 * unbind later clears the six stored fields but leaves the listeners on the views, so it undoes
 * only the field half of bind.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ICUDrugCategoryFragment$$ViewBinder<T extends com.ellelor.intensiva.ICUDrugCategoryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every step reuses the one local view. findRequiredView throws an exception naming the field or
   * method when the id is absent from source, so a layout missing any of the nine ids stops
   * binding partway, with the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_drug_detail_title, "field 'txt_drug_detail_title'");
    // castView casts the found view to the field's declared type, TextView here, and names the
    // field in its error if the cast fails.
    target.txt_drug_detail_title = finder.castView(view, R.id.txt_drug_detail_title, "field 'txt_drug_detail_title'");
    view = finder.findRequiredView(source, R.id.linear_icu_drug_category_indication, "field 'linear_icu_drug_category_indication' and method 'btn_linear_icu_drug_category_indication'");
    target.linear_icu_drug_category_indication = finder.castView(view, R.id.linear_icu_drug_category_indication, "field 'linear_icu_drug_category_indication'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous click's re-enable
    // step has run on the main thread, so a fast double-tap does not push the description screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_linear_icu_drug_category_indication();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_icu_drug_category_dosege_Adminsistration, "field 'linear_icu_drug_category_dosege_Adminsistration' and method 'btn_linear_icu_drug_category_dosege_Adminsistration'");
    target.linear_icu_drug_category_dosege_Adminsistration = finder.castView(view, R.id.linear_icu_drug_category_dosege_Adminsistration, "field 'linear_icu_drug_category_dosege_Adminsistration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_linear_icu_drug_category_dosege_Adminsistration();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_icu_drug_category_contradiction, "field 'linear_icu_drug_category_contradiction' and method 'btn_linear_icu_drug_category_contradiction'");
    target.linear_icu_drug_category_contradiction = finder.castView(view, R.id.linear_icu_drug_category_contradiction, "field 'linear_icu_drug_category_contradiction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_linear_icu_drug_category_contradiction();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_icu_drug_category_warning_precaution, "field 'linear_icu_drug_category_warning_precaution' and method 'btn_linear_icu_drug_category_warning_precaution'");
    target.linear_icu_drug_category_warning_precaution = finder.castView(view, R.id.linear_icu_drug_category_warning_precaution, "field 'linear_icu_drug_category_warning_precaution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_linear_icu_drug_category_warning_precaution();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_icu_drug_category_drug_interaction, "field 'linear_icu_drug_category_drug_interaction' and method 'btn_linear_icu_drug_category_drug_interaction'");
    target.linear_icu_drug_category_drug_interaction = finder.castView(view, R.id.linear_icu_drug_category_drug_interaction, "field 'linear_icu_drug_category_drug_interaction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_linear_icu_drug_category_drug_interaction();
      }
    });
    // The last three views only get listeners. The fragment has no fields for them, so nothing is
    // cast or stored, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linear_icu_drug_category_over_dosege, "method 'btn_linear_icu_drug_category_over_dosege'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_linear_icu_drug_category_over_dosege();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_icu_drug_category_storage_handling, "method 'btn_linear_icu_drug_category_storage_handling'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_linear_icu_drug_category_storage_handling();
      }
    });
    // This row's handler has no btn_ prefix, so both the name string and the call use
    // linear_icu_drug_category_reference.
    view = finder.findRequiredView(source, R.id.linear_icu_drug_category_reference, "method 'linear_icu_drug_category_reference'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.linear_icu_drug_category_reference();
      }
    });
  }

  /**
   * Nulls exactly the six fields that bind assigned. Clicks can still reach the fragment through
   * the listeners left on the views, and ClickOnCategoryButton reads none of these fields.
   */
  @Override public void unbind(T target) {
    target.txt_drug_detail_title = null;
    target.linear_icu_drug_category_indication = null;
    target.linear_icu_drug_category_dosege_Adminsistration = null;
    target.linear_icu_drug_category_contradiction = null;
    target.linear_icu_drug_category_warning_precaution = null;
    target.linear_icu_drug_category_drug_interaction = null;
  }
}
