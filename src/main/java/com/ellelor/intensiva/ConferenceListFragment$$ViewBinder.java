/*
 * ButterKnife binder for ConferenceListFragment. It looks up the list view, the two alternative
 * layouts (result list and empty message) and the message text view, assigns them to the
 * fragment's fields, and clears those fields on unbind.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;

public class ConferenceListFragment$$ViewBinder<T extends ConferenceListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so the conference_list layout must define all four ids or binding
     * fails with an error naming the missing field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView_conference, "field 'listView_conference'");
        target.listView_conference = finder.castView(view, R.id.listView_conference, "field 'listView_conference'");
        view = finder.findRequiredView(source, R.id.ll_conference_list, "field 'll_conference_list'");
        target.ll_conference_list = finder.castView(view, R.id.ll_conference_list, "field 'll_conference_list'");
        view = finder.findRequiredView(source, R.id.ll_null_conference_list, "field 'll_null_conference_list'");
        target.ll_null_conference_list = finder.castView(view, R.id.ll_null_conference_list, "field 'll_null_conference_list'");
        view = finder.findRequiredView(source, R.id.tv_null_conference_message, "field 'tv_null_conference_message'");
        target.tv_null_conference_message = finder.castView(view, R.id.tv_null_conference_message, "field 'tv_null_conference_message'");
    }

    @Override
    public void unbind(T target) {
        target.listView_conference = null;
        target.ll_conference_list = null;
        target.ll_null_conference_list = null;
        target.tv_null_conference_message = null;
    }
}
