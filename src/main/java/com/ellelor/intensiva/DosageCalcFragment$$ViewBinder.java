/*
 * Connects a DosageCalcFragment to its inflated layout. bind looks up each view by resource ID,
 * casts it to the type of the matching field and stores it on the target, and it wires three click
 * handlers to the fragment's methods; unbind clears the same fields again. bind has to run after
 * the layout exists and before any of those fields is read. unbind drops only the fragment's
 * references and leaves the click listeners on their views.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T so that a subclass of DosageCalcFragment is bound with the same lookups. The fields
 * it assigns are package-private, so this class must stay in com.ellelor.intensiva to reach them.
 */
public class DosageCalcFragment$$ViewBinder<T extends DosageCalcFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each castView has to follow its own
   * findRequiredView before the next lookup overwrites view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the ID is absent from source. A
    // layout that lacks any of these IDs therefore stops binding at that point and leaves the
    // later fields unset.
    view = finder.findRequiredView(source, R.id.edt_icu_drug_dosage_calc_patientname, "field 'edt_icu_drug_dosage_calc_patientname'");
    target.edt_icu_drug_dosage_calc_patientname = finder.castView(view, R.id.edt_icu_drug_dosage_calc_patientname, "field 'edt_icu_drug_dosage_calc_patientname'");
    view = finder.findRequiredView(source, R.id.edt_icu_drug_dosage_calc_patientage, "field 'edt_icu_drug_dosage_calc_patientage'");
    target.edt_icu_drug_dosage_calc_patientage = finder.castView(view, R.id.edt_icu_drug_dosage_calc_patientage, "field 'edt_icu_drug_dosage_calc_patientage'");
    view = finder.findRequiredView(source, R.id.spinner_drugDosage_calc_Drug, "field 'spinner_drugDosage_calc_Drug'");
    target.spinner_drugDosage_calc_Drug = finder.castView(view, R.id.spinner_drugDosage_calc_Drug, "field 'spinner_drugDosage_calc_Drug'");
    view = finder.findRequiredView(source, R.id.spinner_drugDosage_calc_indication, "field 'spinner_drugDosage_calc_indication'");
    target.spinner_drugDosage_calc_indication = finder.castView(view, R.id.spinner_drugDosage_calc_indication, "field 'spinner_drugDosage_calc_indication'");
    view = finder.findRequiredView(source, R.id.spinner_drugDosage_calc_Age, "field 'spinner_drugDosage_calc_Age'");
    target.spinner_drugDosage_calc_Age = finder.castView(view, R.id.spinner_drugDosage_calc_Age, "field 'spinner_drugDosage_calc_Age'");
    // One lookup serves both the field and the click handler, so its description names both.
    // castView is then given the field-only text for its own cast error.
    view = finder.findRequiredView(source, R.id.linear_male, "field 'linear_male' and method 'linear_male'");
    target.linear_male = finder.castView(view, R.id.linear_male, "field 'linear_male'");
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // view's message queue. The anonymous listener holds target, so the fragment stays reachable
    // from the view for as long as the listener is attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.linear_male();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_female, "field 'linear_female' and method 'linear_female'");
    target.linear_female = finder.castView(view, R.id.linear_female, "field 'linear_female'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.linear_female();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_maincontainer, "field 'll_maincontainer'");
    target.ll_maincontainer = finder.castView(view, R.id.ll_maincontainer, "field 'll_maincontainer'");
    view = finder.findRequiredView(source, R.id.radiogroup_Renal, "field 'radiogroup_Renal'");
    target.radiogroup_Renal = finder.castView(view, R.id.radiogroup_Renal, "field 'radiogroup_Renal'");
    view = finder.findRequiredView(source, R.id.radio_Renal_mild, "field 'radio_Renal_mild'");
    target.radio_Renal_mild = finder.castView(view, R.id.radio_Renal_mild, "field 'radio_Renal_mild'");
    view = finder.findRequiredView(source, R.id.radio_Renal_modraid, "field 'radio_Renal_modraid'");
    target.radio_Renal_modraid = finder.castView(view, R.id.radio_Renal_modraid, "field 'radio_Renal_modraid'");
    view = finder.findRequiredView(source, R.id.radio_Renal_sevier, "field 'radio_Renal_sevier'");
    target.radio_Renal_sevier = finder.castView(view, R.id.radio_Renal_sevier, "field 'radio_Renal_sevier'");
    view = finder.findRequiredView(source, R.id.radiogroup_Heptic, "field 'radiogroup_Heptic'");
    target.radiogroup_Heptic = finder.castView(view, R.id.radiogroup_Heptic, "field 'radiogroup_Heptic'");
    view = finder.findRequiredView(source, R.id.radio_Heptic_mild, "field 'radio_Heptic_mild'");
    target.radio_Heptic_mild = finder.castView(view, R.id.radio_Heptic_mild, "field 'radio_Heptic_mild'");
    view = finder.findRequiredView(source, R.id.radio_Heptic_Modraid, "field 'radio_Heptic_Modraid'");
    target.radio_Heptic_Modraid = finder.castView(view, R.id.radio_Heptic_Modraid, "field 'radio_Heptic_Modraid'");
    view = finder.findRequiredView(source, R.id.radio_Heptic_Sevier, "field 'radio_Heptic_Sevier'");
    target.radio_Heptic_Sevier = finder.castView(view, R.id.radio_Heptic_Sevier, "field 'radio_Heptic_Sevier'");
    view = finder.findRequiredView(source, R.id.radioGroup_setProb, "field 'radioGroup_setProb'");
    target.radioGroup_setProb = finder.castView(view, R.id.radioGroup_setProb, "field 'radioGroup_setProb'");
    view = finder.findRequiredView(source, R.id.chkRenal, "field 'chkRenal'");
    target.chkRenal = finder.castView(view, R.id.chkRenal, "field 'chkRenal'");
    view = finder.findRequiredView(source, R.id.chkHeptic, "field 'chkHeptic'");
    target.chkHeptic = finder.castView(view, R.id.chkHeptic, "field 'chkHeptic'");
    view = finder.findRequiredView(source, R.id.img_female, "field 'img_female'");
    target.img_female = finder.castView(view, R.id.img_female, "field 'img_female'");
    view = finder.findRequiredView(source, R.id.img_male, "field 'img_male'");
    target.img_male = finder.castView(view, R.id.img_male, "field 'img_male'");
    view = finder.findRequiredView(source, R.id.ll5, "field 'll5'");
    target.ll5 = finder.castView(view, R.id.ll5, "field 'll5'");
    view = finder.findRequiredView(source, R.id.scrolllllll, "field 'scrolllllll'");
    target.scrolllllll = finder.castView(view, R.id.scrolllllll, "field 'scrolllllll'");
    // btn_dosege_cal is looked up only for its listener. The fragment keeps no field for it, so
    // unbind has nothing to clear for this ID.
    view = finder.findRequiredView(source, R.id.btn_dosege_cal, "method 'btn_dosege_cal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_dosege_cal();
      }
    });
  }

  /**
   * Nulls each of the 23 fields set in bind, in the same order, so the fragment stops holding the
   * views once its layout goes away. The three click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.edt_icu_drug_dosage_calc_patientname = null;
    target.edt_icu_drug_dosage_calc_patientage = null;
    target.spinner_drugDosage_calc_Drug = null;
    target.spinner_drugDosage_calc_indication = null;
    target.spinner_drugDosage_calc_Age = null;
    target.linear_male = null;
    target.linear_female = null;
    target.ll_maincontainer = null;
    target.radiogroup_Renal = null;
    target.radio_Renal_mild = null;
    target.radio_Renal_modraid = null;
    target.radio_Renal_sevier = null;
    target.radiogroup_Heptic = null;
    target.radio_Heptic_mild = null;
    target.radio_Heptic_Modraid = null;
    target.radio_Heptic_Sevier = null;
    target.radioGroup_setProb = null;
    target.chkRenal = null;
    target.chkHeptic = null;
    target.img_female = null;
    target.img_male = null;
    target.ll5 = null;
    target.scrolllllll = null;
  }
}
