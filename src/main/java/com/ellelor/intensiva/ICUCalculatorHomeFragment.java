/*
 * Landing screen of the ICU calculators, with one button for each of five scores. Each button
 * passes its calculator key to one routing method. That method asks the database whether any
 * stored patient score uses that key. If one does, it opens the patient list; if not, it opens
 * new-patient registration. Both go through MainActivity.switchContent. On the first visit after a
 * preference flag is set, a full-screen splash dialog is shown for one second and the flag is
 * cleared. onDestroyView cancels the pending timer and closes the dialog.
 */
package com.ellelor.intensiva;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.PATIENT_SCORE;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

public class ICUCalculatorHomeFragment extends Fragment {
    View view;
    Dialog dialog;
    /**
     * The Handler is created with the fragment and bound to the thread that creates it. It only
     * carries the splash-dismiss task, so clearing all of its messages in onDestroyView removes
     * nothing else.
     */
    Handler handler = new Handler();

    /**
     * The five click handlers differ only in the calculator key they pass, so adding a calculator
     * needs a layout id, a handler here and a key that the next screens recognise.
     */
    @OnClick(R.id.linear_icu_calculator_Apache)
    void linear_icu_calculator_Apache() {
        ClickOnIcuCalApacheButton(CommonUtilities.KEY_APACHE_CALC);

    }

    @OnClick(R.id.linear_icu_calculator_modScoreCalculator)
    void linear_icu_calculator_modScoreCalculator() {
        ClickOnIcuCalApacheButton(CommonUtilities.KEY_MOD_CALC);

    }

    @OnClick(R.id.linear_icu_calculator_CandidaScoreCalculator)
    void linear_icu_calculator_CandidaScoreCalculator() {
        ClickOnIcuCalApacheButton(CommonUtilities.KEY_CANDIDA_CALC);

    }

    @OnClick(R.id.linear_icu_calculator_sofaScoreCalculator)
    void linear_icu_calculator_sofaScoreCalculator() {
        ClickOnIcuCalApacheButton(CommonUtilities.KEY_SOFA_CALC);

    }

    @OnClick(R.id.linear_icu_calculator_spaScoreCalculator)
    void linear_icu_calculator_spaScoreCalculator() {
        ClickOnIcuCalApacheButton(CommonUtilities.KEY_SPA_CALC);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shared static state: this screen writes 400 here, and the register screen writes 401
        // when it is shown.
        CommonUtilities.MENU_SELECT = 400;
        SharedPreferences prefs = getActivity().getSharedPreferences
                (CommonUtilities.PREFS_CONFERENCE, getActivity().MODE_PRIVATE);
        // A missing preference reads as false, so the splash appears only after some other code
        // has stored true under this key.
        boolean isConferenceServiceCall = prefs.getBoolean(CommonUtilities.KEY_IS_CONFERENCE_SERVICE_CALL, false);
        // The full-screen splash dialog appears only while the conference-service flag in
        // preferences is true. The delayed task below writes it back to false, so later visits
        // skip the splash. Leaving before it runs ends the splash with the view and keeps the flag.
        if (isConferenceServiceCall == true) {
            dialog = new Dialog(getActivity(), R.style.full_screen_dialog) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.icu_calculator_splashscreen);
                    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    // Runs 1000 ms after the dialog's onCreate. It clears the flag with a
                    // synchronous commit and only then dismisses the dialog.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences(CommonUtilities.PREFS_CONFERENCE, getActivity().MODE_PRIVATE).edit();
                            editor.putBoolean(CommonUtilities.KEY_IS_CONFERENCE_SERVICE_CALL, false);
                            editor.commit();
                            dialog.dismiss();
                        }
                    }, 1000);
                }
            };
            dialog.show();
        }
        view = inflater.inflate(R.layout.calculator_landingscreen, container, false);
        // The bind must follow inflation, because the click handlers are attached to views found
        // inside this inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending splash task, so it cannot touch preferences or the dialog after the
        // view is gone.
        handler.removeCallbacksAndMessages(null);
        // dialog stays null unless the splash branch ran, so this check skips the dismiss on
        // ordinary visits.
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Despite its name, all five buttons use this method. hasData is true when at least one
     * PATIENT_SCORE row has Calc equal to calc_id. For example, once an SOFA score has been saved,
     * tapping SOFA lists patients; before that it goes straight to registration. Both targets
     * receive the same key under KEY_CALC_TYPE.
     */
    private void ClickOnIcuCalApacheButton(String calc_id) {

        boolean calc_hasValue
                = new Select()
                .from(PATIENT_SCORE.class)
                .where(Condition.column("Calc").is(calc_id))

                .hasData();
        if (calc_hasValue == true) {
            ICUCalculatoreApachePatientListFragment fragment = new ICUCalculatoreApachePatientListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(CommonUtilities.KEY_CALC_TYPE, calc_id);
            fragment.setArguments(bundle);
            switchFragment(fragment);
        } else {
            ICUCalculatorRegisterPatientFragment fragment = new ICUCalculatorRegisterPatientFragment();
            Bundle bundle = new Bundle();
            bundle.putString(CommonUtilities.KEY_CALC_TYPE, calc_id);
            fragment.setArguments(bundle);
            switchFragment(fragment);
        }
    }

    public void switchFragment(Fragment fragment) {

        // getActivity is null once the fragment is detached, so a late click does nothing.
        if (getActivity() == null)
            return;

        // Navigation only happens inside MainActivity; under any other host the call is silently
        // ignored.
        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }

    }
}
