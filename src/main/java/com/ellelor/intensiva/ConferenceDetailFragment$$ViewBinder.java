/*
 * ButterKnife binder that copies the five conference-detail text views from an inflated layout
 * into the matching fields of ConferenceDetailFragment and clears them again on unbind.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;

public class ConferenceDetailFragment$$ViewBinder<T extends ConferenceDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the field if its id is absent from
   * source, so the conference_detail layout must contain all five ids; castView then assigns each
   * view to its TextView field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_conference_detail_title, "field 'txt_conference_detail_title'");
    target.txt_conference_detail_title = finder.castView(view, R.id.txt_conference_detail_title, "field 'txt_conference_detail_title'");
    view = finder.findRequiredView(source, R.id.txt_conference_detail_Vanue, "field 'txt_conference_detail_Vanue'");
    target.txt_conference_detail_Vanue = finder.castView(view, R.id.txt_conference_detail_Vanue, "field 'txt_conference_detail_Vanue'");
    view = finder.findRequiredView(source, R.id.txt_conference_detail_date, "field 'txt_conference_detail_date'");
    target.txt_conference_detail_date = finder.castView(view, R.id.txt_conference_detail_date, "field 'txt_conference_detail_date'");
    view = finder.findRequiredView(source, R.id.txt_conference_detail_time, "field 'txt_conference_detail_time'");
    target.txt_conference_detail_time = finder.castView(view, R.id.txt_conference_detail_time, "field 'txt_conference_detail_time'");
    view = finder.findRequiredView(source, R.id.txt_conference_detail_period, "field 'txt_conference_detail_period'");
    target.txt_conference_detail_period = finder.castView(view, R.id.txt_conference_detail_period, "field 'txt_conference_detail_period'");
  }

  /**
   * Nulls every bound field so the fragment stops holding references to views of a destroyed
   * layout.
   */
  @Override public void unbind(T target) {
    target.txt_conference_detail_title = null;
    target.txt_conference_detail_Vanue = null;
    target.txt_conference_detail_date = null;
    target.txt_conference_detail_time = null;
    target.txt_conference_detail_period = null;
  }
}
