/*
 * Connects each annotated view field of IndicationFragment to the view with the matching id inside
 * an inflated layout, and clears those fields again. IndicationFragment reaches bind through
 * ButterKnife.bind with its inflated root view, before it touches any of the fields. bind looks
 * each id up in the source through the finder and converts the result to the field's declared
 * type. unbind sets the same fields back to null so the fragment stops holding the views.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * The type bound T lets subclasses of IndicationFragment reuse this binder, because every
 * assignment goes through the fields it declares.
 */
public class IndicationFragment$$ViewBinder<T extends IndicationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one: a missing id makes the finder fail with the quoted description
   * instead of leaving the field null. So once bind returns, every field listed here holds a view.
   * The single local view is reused for each step; castView's result type is inferred from the
   * field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_drug_detail_title, "field 'txt_drug_detail_title'");
    target.txt_drug_detail_title = finder.castView(view, R.id.txt_drug_detail_title, "field 'txt_drug_detail_title'");
    view = finder.findRequiredView(source, R.id.txt_drug_detail_sub_title, "field 'txt_drug_detail_sub_title'");
    target.txt_drug_detail_sub_title = finder.castView(view, R.id.txt_drug_detail_sub_title, "field 'txt_drug_detail_sub_title'");
    view = finder.findRequiredView(source, R.id.txt_drug_detail_description, "field 'txt_drug_detail_description'");
    target.txt_drug_detail_description = finder.castView(view, R.id.txt_drug_detail_description, "field 'txt_drug_detail_description'");
    view = finder.findRequiredView(source, R.id.txt_drug_detail_next, "field 'txt_drug_detail_next'");
    target.txt_drug_detail_next = finder.castView(view, R.id.txt_drug_detail_next, "field 'txt_drug_detail_next'");
    view = finder.findRequiredView(source, R.id.img_icu_drug_detail, "field 'img_icu_drug_detail'");
    target.img_icu_drug_detail = finder.castView(view, R.id.img_icu_drug_detail, "field 'img_icu_drug_detail'");
    view = finder.findRequiredView(source, R.id.img_drug_detail_drugImage, "field 'img_drug_detail_drugImage'");
    target.img_drug_detail_drugImage = finder.castView(view, R.id.img_drug_detail_drugImage, "field 'img_drug_detail_drugImage'");
    // The three LinearLayout fields hold the containers around image groups, so the fragment can
    // hide a whole group at once.
    view = finder.findRequiredView(source, R.id.linear_drug_detail_drugImage, "field 'linear_drug_detail_drugImage'");
    target.linear_drug_detail_drugImage = finder.castView(view, R.id.linear_drug_detail_drugImage, "field 'linear_drug_detail_drugImage'");
    view = finder.findRequiredView(source, R.id.linear_drug_detail_dosage_administrationImage, "field 'linear_drug_detail_dosage_administrationImage'");
    target.linear_drug_detail_dosage_administrationImage = finder.castView(view, R.id.linear_drug_detail_dosage_administrationImage, "field 'linear_drug_detail_dosage_administrationImage'");
    // The three numbered dosage images and the two precaution images below are bound one by one,
    // so each can be shown or hidden on its own.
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
  }

  /**
   * Nulls the same fourteen fields that bind assigns. A field added to bind needs a matching line
   * here, or the fragment keeps a reference to that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.txt_drug_detail_title = null;
    target.txt_drug_detail_sub_title = null;
    target.txt_drug_detail_description = null;
    target.txt_drug_detail_next = null;
    target.img_icu_drug_detail = null;
    target.img_drug_detail_drugImage = null;
    target.linear_drug_detail_drugImage = null;
    target.linear_drug_detail_dosage_administrationImage = null;
    target.img_drug_detail_dosage_administrationImage1 = null;
    target.img_drug_detail_dosage_administrationImage2 = null;
    target.img_drug_detail_dosage_administrationImage3 = null;
    target.linear_drug_detail_warning_precautionsImage = null;
    target.img_drug_detail_warning_precautionsImage1 = null;
    target.img_drug_detail_warning_precautionsImage2 = null;
  }
}
