/*
 * Copies nine views of the fragment's layout into the matching fields of the fragment, and later
 * clears those fields. bind looks up each id under the given source and casts the result to the
 * field's type. unbind sets the same fields back to null so the fragment no longer holds views
 * that have been released. bind must run after the layout exists, and unbind pairs with it when
 * the views go away.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ADRDescriptionDetailFragment$$ViewBinder<T extends ADRDescriptionDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps handles one field: findRequiredView requires the id to be present under
   * source, and castView converts the result to the field's type. The quoted text names the field
   * in the error raised when either step fails. Here source is the root view that onCreateView
   * passes to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_drug_detail_sub_title, "field 'txt_drug_detail_sub_title'");
    target.txt_drug_detail_sub_title = finder.castView(view, R.id.txt_drug_detail_sub_title, "field 'txt_drug_detail_sub_title'");
    view = finder.findRequiredView(source, R.id.txt_drug_detail_description, "field 'txt_drug_detail_description'");
    target.txt_drug_detail_description = finder.castView(view, R.id.txt_drug_detail_description, "field 'txt_drug_detail_description'");
    view = finder.findRequiredView(source, R.id.txt_drug_detail_next, "field 'txt_drug_detail_next'");
    target.txt_drug_detail_next = finder.castView(view, R.id.txt_drug_detail_next, "field 'txt_drug_detail_next'");
    view = finder.findRequiredView(source, R.id.linear_adr_Image, "field 'linear_adr_Image'");
    target.linear_adr_Image = finder.castView(view, R.id.linear_adr_Image, "field 'linear_adr_Image'");
    view = finder.findRequiredView(source, R.id.img_adr_detail_AdrImage1, "field 'img_adr_detail_AdrImage1'");
    target.img_adr_detail_AdrImage1 = finder.castView(view, R.id.img_adr_detail_AdrImage1, "field 'img_adr_detail_AdrImage1'");
    view = finder.findRequiredView(source, R.id.img_adr_detail_AdrImage2, "field 'img_adr_detail_AdrImage2'");
    target.img_adr_detail_AdrImage2 = finder.castView(view, R.id.img_adr_detail_AdrImage2, "field 'img_adr_detail_AdrImage2'");
    view = finder.findRequiredView(source, R.id.linear_adr_detail_drugImage, "field 'linear_adr_detail_drugImage'");
    target.linear_adr_detail_drugImage = finder.castView(view, R.id.linear_adr_detail_drugImage, "field 'linear_adr_detail_drugImage'");
    view = finder.findRequiredView(source, R.id.img_adr_detail_drugImage, "field 'img_adr_detail_drugImage'");
    target.img_adr_detail_drugImage = finder.castView(view, R.id.img_adr_detail_drugImage, "field 'img_adr_detail_drugImage'");
    view = finder.findRequiredView(source, R.id.img_adr_drug_detail_next, "field 'img_adr_drug_detail_next'");
    target.img_adr_drug_detail_next = finder.castView(view, R.id.img_adr_drug_detail_next, "field 'img_adr_drug_detail_next'");
  }

  /**
   * Nulls exactly the fields that bind fills, in the same order, so a field added to bind also
   * needs a line here.
   */
  @Override public void unbind(T target) {
    target.txt_drug_detail_sub_title = null;
    target.txt_drug_detail_description = null;
    target.txt_drug_detail_next = null;
    target.linear_adr_Image = null;
    target.img_adr_detail_AdrImage1 = null;
    target.img_adr_detail_AdrImage2 = null;
    target.linear_adr_detail_drugImage = null;
    target.img_adr_detail_drugImage = null;
    target.img_adr_drug_detail_next = null;
  }
}
