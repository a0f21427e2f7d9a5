/*
 * Binds a NewsDetailFragment's three TextView fields to views found by id in its layout, and
 * routes clicks on the link view to the fragment's btn_txt_newsDetail_websiteLink method; unbind
 * clears the fields again.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewsDetailFragment$$ViewBinder<T extends com.ellelor.intensiva.NewsDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_newsDetail_title, "field 'txt_newsDetail_title'");
    target.txt_newsDetail_title = finder.castView(view, R.id.txt_newsDetail_title, "field 'txt_newsDetail_title'");
    view = finder.findRequiredView(source, R.id.txt_newsDetail_Desc, "field 'txt_newsDetail_Desc'");
    target.txt_newsDetail_Desc = finder.castView(view, R.id.txt_newsDetail_Desc, "field 'txt_newsDetail_Desc'");
    // The description names both the field and the click method, so a missing view reports both
    // uses in its error.
    view = finder.findRequiredView(source, R.id.txt_newsDetail_websiteLink, "field 'txt_newsDetail_websiteLink' and method 'btn_txt_newsDetail_websiteLink'");
    target.txt_newsDetail_websiteLink = finder.castView(view, R.id.txt_newsDetail_websiteLink, "field 'txt_newsDetail_websiteLink'");
    // DebouncingOnClickListener only forwards one click from a burst of rapid taps to the handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btn_txt_newsDetail_websiteLink();
        }
      });
  }

  /**
   * Only the field references are cleared, so the fragment stops holding views; the click listener
   * set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.txt_newsDetail_title = null;
    target.txt_newsDetail_Desc = null;
    target.txt_newsDetail_websiteLink = null;
  }
}
