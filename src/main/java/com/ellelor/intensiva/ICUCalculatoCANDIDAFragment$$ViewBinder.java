/*
 * Connects the candida calculator fragment to its inflated layout through ButterKnife. bind looks
 * up each required view in the source by resource id, casts it into the matching field of the
 * target, and attaches click handlers to the calculate and back buttons that call the target's
 * handler methods. unbind undoes only the field half, setting the same fifteen fields back to
 * null. bind needs a layout that already exists, and the fields can be used only between bind and
 * unbind.
 */
package com.ellelor.intensiva;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets this binder serve the fragment class or any subclass, since every field
 * and method it touches is reached through target.
 */
public class ICUCalculatoCANDIDAFragment$$ViewBinder<T extends com.ellelor.intensiva.ICUCalculatoCANDIDAFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is consumed at once by castView or
        // setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.txt_candida_calc_patient_name, "field 'txt_candida_calc_patient_name'");
        // castView converts the found View to the field's declared type: TextView for the three
        // labels, RadioGroup for the four groups and RadioButton for the eight options. Its error
        // carries the same description if the view has another type.
        target.txt_candida_calc_patient_name = finder.castView(view, R.id.txt_candida_calc_patient_name, "field 'txt_candida_calc_patient_name'");
        view = finder.findRequiredView(source, R.id.txt_candida_calc_diagonsis_name, "field 'txt_candida_calc_diagonsis_name'");
        target.txt_candida_calc_diagonsis_name = finder.castView(view, R.id.txt_candida_calc_diagonsis_name, "field 'txt_candida_calc_diagonsis_name'");
        view = finder.findRequiredView(source, R.id.txt_candida_calc_patient_age, "field 'txt_candida_calc_patient_age'");
        target.txt_candida_calc_patient_age = finder.castView(view, R.id.txt_candida_calc_patient_age, "field 'txt_candida_calc_patient_age'");
        view = finder.findRequiredView(source, R.id.radioGroupMFC, "field 'radioGroupMFC'");
        target.radioGroupMFC = finder.castView(view, R.id.radioGroupMFC, "field 'radioGroupMFC'");
        view = finder.findRequiredView(source, R.id.radioGroupTPN, "field 'radioGroupTPN'");
        target.radioGroupTPN = finder.castView(view, R.id.radioGroupTPN, "field 'radioGroupTPN'");
        view = finder.findRequiredView(source, R.id.radioGroupSurgery, "field 'radioGroupSurgery'");
        target.radioGroupSurgery = finder.castView(view, R.id.radioGroupSurgery, "field 'radioGroupSurgery'");
        view = finder.findRequiredView(source, R.id.radioGroupServerSpecis, "field 'radioGroupServerSpecis'");
        target.radioGroupServerSpecis = finder.castView(view, R.id.radioGroupServerSpecis, "field 'radioGroupServerSpecis'");
        view = finder.findRequiredView(source, R.id.radioTPN_Yes, "field 'radioTPN_Yes'");
        target.radioTPN_Yes = finder.castView(view, R.id.radioTPN_Yes, "field 'radioTPN_Yes'");
        view = finder.findRequiredView(source, R.id.radioTPN_No, "field 'radioTPN_No'");
        target.radioTPN_No = finder.castView(view, R.id.radioTPN_No, "field 'radioTPN_No'");
        view = finder.findRequiredView(source, R.id.radioMFC_Yes, "field 'radioMFC_Yes'");
        target.radioMFC_Yes = finder.castView(view, R.id.radioMFC_Yes, "field 'radioMFC_Yes'");
        view = finder.findRequiredView(source, R.id.radioMFC_No, "field 'radioMFC_No'");
        target.radioMFC_No = finder.castView(view, R.id.radioMFC_No, "field 'radioMFC_No'");
        view = finder.findRequiredView(source, R.id.radioSurgery_Yes, "field 'radioSurgery_Yes'");
        target.radioSurgery_Yes = finder.castView(view, R.id.radioSurgery_Yes, "field 'radioSurgery_Yes'");
        view = finder.findRequiredView(source, R.id.radioSurgery_No, "field 'radioSurgery_No'");
        target.radioSurgery_No = finder.castView(view, R.id.radioSurgery_No, "field 'radioSurgery_No'");
        view = finder.findRequiredView(source, R.id.radioradioGroupServerSpecis_Yes, "field 'radioradioGroupServerSpecis_Yes'");
        target.radioradioGroupServerSpecis_Yes = finder.castView(view, R.id.radioradioGroupServerSpecis_Yes, "field 'radioradioGroupServerSpecis_Yes'");
        view = finder.findRequiredView(source, R.id.radioradioGroupServerSpecis_No, "field 'radioradioGroupServerSpecis_No'");
        target.radioradioGroupServerSpecis_No = finder.castView(view, R.id.radioradioGroupServerSpecis_No, "field 'radioradioGroupServerSpecis_No'");
        // The two buttons are not kept in fields; they are looked up only to attach listeners, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_icu_candida_calculatore, "method 'btn_icu_candida_calculatore'");
        // DebouncingOnClickListener lets one click through and ignores clicks that arrive before
        // it re-enables itself on the main thread, so a quick double tap on calculate does not
        // push the result screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // The clicked view p0 is dropped because the handler methods take no arguments.
                target.btn_icu_candida_calculatore();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_icu_candida_calculatore_back, "method 'btn_icu_candida_calculatore_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.btn_icu_candida_calculatore_back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the fragment's references to views from a layout that is
        // going away; the click listeners set during bind stay on the views themselves.
        target.txt_candida_calc_patient_name = null;
        target.txt_candida_calc_diagonsis_name = null;
        target.txt_candida_calc_patient_age = null;
        target.radioGroupMFC = null;
        target.radioGroupTPN = null;
        target.radioGroupSurgery = null;
        target.radioGroupServerSpecis = null;
        target.radioTPN_Yes = null;
        target.radioTPN_No = null;
        target.radioMFC_Yes = null;
        target.radioMFC_No = null;
        target.radioSurgery_Yes = null;
        target.radioSurgery_No = null;
        target.radioradioGroupServerSpecis_Yes = null;
        target.radioradioGroupServerSpecis_No = null;
    }
}
