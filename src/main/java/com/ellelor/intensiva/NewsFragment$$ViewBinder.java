/*
 * Binds NewsFragment's listView field to R.id.listView, failing with a named error if the view is
 * absent, and nulls the field on unbind.
 */
package com.ellelor.intensiva;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class NewsFragment$$ViewBinder<T extends com.ellelor.intensiva.NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
