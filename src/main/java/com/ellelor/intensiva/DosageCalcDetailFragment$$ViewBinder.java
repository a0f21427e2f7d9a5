/*
 * Connects the views of DosageCalcDetailFragment's layout to its fields and click handlers through
 * ButterKnife's ViewBinder contract. bind looks up each view by id in source through the Finder,
 * casts it and stores it on the target, and wires two click listeners that call back into the
 * fragment. unbind clears the same fields afterwards. bind must run before the fragment reads any
 * of these fields, and after unbind they are null, so the fragment must not touch them again.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so the binder also serves subclasses of the fragment; it holds no state of its
 * own, and everything it sets lives on target.
 */
public class DosageCalcDetailFragment$$ViewBinder<T extends com.ellelor.intensiva.DosageCalcDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so every id listed here must exist
    // in the inflated layout. The quoted description names the field in that failure message, and
    // castView uses it again if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.txt_drug_dosage_calculatore_Dosege, "field 'txt_drug_dosage_calculatore_Dosege'");
    target.txt_drug_dosage_calculatore_Dosege = finder.castView(view, R.id.txt_drug_dosage_calculatore_Dosege, "field 'txt_drug_dosage_calculatore_Dosege'");
    view = finder.findRequiredView(source, R.id.txt_drug_dosage_calculatore_Frequince, "field 'txt_drug_dosage_calculatore_Frequince'");
    target.txt_drug_dosage_calculatore_Frequince = finder.castView(view, R.id.txt_drug_dosage_calculatore_Frequince, "field 'txt_drug_dosage_calculatore_Frequince'");
    // This view is both a field and a click source, so its description names both, and the same
    // found view receives the listener below.
    view = finder.findRequiredView(source, R.id.linear_drug_dosage_calculatore_renal_haptic, "field 'linear_drug_dosage_calculatore_renal_haptic' and method 'linear_drug_dosage_calculatore_renal_haptic'");
    target.linear_drug_dosage_calculatore_renal_haptic = finder.castView(view, R.id.linear_drug_dosage_calculatore_renal_haptic, "field 'linear_drug_dosage_calculatore_renal_haptic'");
    // The listener captures the final target, so clicks reach the fragment instance that was bound
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.linear_drug_dosage_calculatore_renal_haptic();
      }
    });
    // Each following pair repeats the find-then-cast step for one display field; the pairs are
    // independent of one another, and only each find must precede its cast.
    view = finder.findRequiredView(source, R.id.txt_drug_dosage_calculatore_drug_name, "field 'txt_drug_dosage_calculatore_drug_name'");
    target.txt_drug_dosage_calculatore_drug_name = finder.castView(view, R.id.txt_drug_dosage_calculatore_drug_name, "field 'txt_drug_dosage_calculatore_drug_name'");
    view = finder.findRequiredView(source, R.id.txt_drug_dosage_calculatore_DosageString, "field 'txt_drug_dosage_calculatore_DosageString'");
    target.txt_drug_dosage_calculatore_DosageString = finder.castView(view, R.id.txt_drug_dosage_calculatore_DosageString, "field 'txt_drug_dosage_calculatore_DosageString'");
    view = finder.findRequiredView(source, R.id.txt_drug_dosage_calculatore_dosageAndAdministrator, "field 'txt_drug_dosage_calculatore_dosageAndAdministrator'");
    target.txt_drug_dosage_calculatore_dosageAndAdministrator = finder.castView(view, R.id.txt_drug_dosage_calculatore_dosageAndAdministrator, "field 'txt_drug_dosage_calculatore_dosageAndAdministrator'");
    view = finder.findRequiredView(source, R.id.txt_drug_dosage_calculatore_warningAndPrecoution, "field 'txt_drug_dosage_calculatore_warningAndPrecoution'");
    target.txt_drug_dosage_calculatore_warningAndPrecoution = finder.castView(view, R.id.txt_drug_dosage_calculatore_warningAndPrecoution, "field 'txt_drug_dosage_calculatore_warningAndPrecoution'");
    view = finder.findRequiredView(source, R.id.txt_drug_dosage_calculatore_LoadingDosage, "field 'txt_drug_dosage_calculatore_LoadingDosage'");
    target.txt_drug_dosage_calculatore_LoadingDosage = finder.castView(view, R.id.txt_drug_dosage_calculatore_LoadingDosage, "field 'txt_drug_dosage_calculatore_LoadingDosage'");
    view = finder.findRequiredView(source, R.id.linear_drug_dosage_calculatore_LoadingDosage, "field 'linear_drug_dosage_calculatore_LoadingDosage'");
    target.linear_drug_dosage_calculatore_LoadingDosage = finder.castView(view, R.id.linear_drug_dosage_calculatore_LoadingDosage, "field 'linear_drug_dosage_calculatore_LoadingDosage'");
    view = finder.findRequiredView(source, R.id.ll_drug_dosage_calculatore_Frequince, "field 'll_drug_dosage_calculatore_Frequince'");
    target.ll_drug_dosage_calculatore_Frequince = finder.castView(view, R.id.ll_drug_dosage_calculatore_Frequince, "field 'll_drug_dosage_calculatore_Frequince'");
    // Image containers and their image views are bound even though the fragment hides them for
    // drugs without pictures, so they must exist in the layout regardless.
    view = finder.findRequiredView(source, R.id.linear_drug_detail_dosage_administrationImage, "field 'linear_drug_detail_dosage_administrationImage'");
    target.linear_drug_detail_dosage_administrationImage = finder.castView(view, R.id.linear_drug_detail_dosage_administrationImage, "field 'linear_drug_detail_dosage_administrationImage'");
    view = finder.findRequiredView(source, R.id.img_drug_detail_dosage_administrationImage1, "field 'img_drug_detail_dosage_administrationImage1'");
    target.img_drug_detail_dosage_administrationImage1 = finder.castView(view, R.id.img_drug_detail_dosage_administrationImage1, "field 'img_drug_detail_dosage_administrationImage1'");
    view = finder.findRequiredView(source, R.id.img_drug_detail_dosage_administrationImage2, "field 'img_drug_detail_dosage_administrationImage2'");
    target.img_drug_detail_dosage_administrationImage2 = finder.castView(view, R.id.img_drug_detail_dosage_administrationImage2, "field 'img_drug_detail_dosage_administrationImage2'");
    view = finder.findRequiredView(source, R.id.img_drug_detail_dosage_administrationImage3, "field 'img_drug_detail_dosage_administrationImage3'");
    target.img_drug_detail_dosage_administrationImage3 = finder.castView(view, R.id.img_drug_detail_dosage_administrationImage3, "field 'img_drug_detail_dosage_administrationImage3'");
    view = finder.findRequiredView(source, R.id.linear_drug_detail_warning_precautionsImage, "field 'linear_drug_detail_warning_precautionsImage'");
    target.linear_drug_detail_warning_precautionsImage = finder.castView(view, R.id.linear_drug_detail_warning_precautionsImage, "field 'linear_drug_detail_warning_precautionsImage'");
    view = finder.findRequiredView(source, R.id.img_drug_detail_warning_precautionsImage1, "field 'img_drug_detail_warning_precautionsImage1'");
    target.img_drug_detail_warning_precautionsImage1 = finder.castView(view, R.id.img_drug_detail_warning_precautionsImage1, "field 'img_drug_detail_warning_precautionsImage1'");
    view = finder.findRequiredView(source, R.id.img_drug_detail_warning_precautionsImage2, "field 'img_drug_detail_warning_precautionsImage2'");
    target.img_drug_detail_warning_precautionsImage2 = finder.castView(view, R.id.img_drug_detail_warning_precautionsImage2, "field 'img_drug_detail_warning_precautionsImage2'");
    // The save button is found only to attach its click listener; it has no field, which is why
    // unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.btn_drug_dosage_calculatore_Save, "method 'btn_drug_dosage_calculatore_Save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The Save handler is package-private on the fragment, and the binder can call it because
        // both classes share a package.
        target.btn_drug_dosage_calculatore_Save();
      }
    });
  }

  /**
   * Clears the 17 fields that bind assigned, in the same order, so the fragment keeps no
   * references to views from the old layout; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.txt_drug_dosage_calculatore_Dosege = null;
    target.txt_drug_dosage_calculatore_Frequince = null;
    target.linear_drug_dosage_calculatore_renal_haptic = null;
    target.txt_drug_dosage_calculatore_drug_name = null;
    target.txt_drug_dosage_calculatore_DosageString = null;
    target.txt_drug_dosage_calculatore_dosageAndAdministrator = null;
    target.txt_drug_dosage_calculatore_warningAndPrecoution = null;
    target.txt_drug_dosage_calculatore_LoadingDosage = null;
    target.linear_drug_dosage_calculatore_LoadingDosage = null;
    target.ll_drug_dosage_calculatore_Frequince = null;
    target.linear_drug_detail_dosage_administrationImage = null;
    target.img_drug_detail_dosage_administrationImage1 = null;
    target.img_drug_detail_dosage_administrationImage2 = null;
    target.img_drug_detail_dosage_administrationImage3 = null;
    target.linear_drug_detail_warning_precautionsImage = null;
    target.img_drug_detail_warning_precautionsImage1 = null;
    target.img_drug_detail_warning_precautionsImage2 = null;
  }
}
