/*
 * Collects a patient name, a drug, an indication, an age and, when the table asks for it, a
 * weight, plus optional renal and hepatic grades, then opens DosageCalcDetailFragment with them in
 * its arguments. The three spinners form a cascade fed by DRUG_DOSAGE_CALC: picking a drug
 * rebuilds the indication list for that drug, picking an indication rebuilds the age list for that
 * pair, and picking an age asks the table whether that row needs a weight. The answer shows either
 * the weight field or radioGroup_setProb. Each list starts with a placeholder that cannot be
 * picked from the drop-down and that clickONCal treats as no choice. The checkboxes keep
 * is_renal_failure and is_haptic_failure in step with their radio groups, and the button runs
 * clickONCal, which validates the form and hands the Bundle to MainActivity through
 * switchFragment.
 */
package com.ellelor.intensiva;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.DRUG_DOSAGE_CALC;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

public class DosageCalcFragment extends Fragment {

    @Bind(R.id.spinner_drugDosage_calc_Drug)
    Spinner spinner_drugDosage_calc_Drug;
    @Bind(R.id.spinner_drugDosage_calc_Age)
    Spinner spinner_drugDosage_calc_Age;
    @Bind(R.id.spinner_drugDosage_calc_indication)
    Spinner spinner_drugDosage_calc_indication;
    @Bind(R.id.linear_male)
    LinearLayout linear_male;
    @Bind(R.id.linear_female)
    LinearLayout linear_female;
    @Bind(R.id.ll_maincontainer)
    LinearLayout ll_maincontainer;
    @Bind(R.id.ll5)
    LinearLayout ll5;
    @Bind(R.id.scrolllllll)
    ScrollView scrolllllll;
    @Bind(R.id.img_female)
    ImageView img_female;
    @Bind(R.id.img_male)
    ImageView img_male;
    @Bind(R.id.radio_Renal_mild)
    RadioButton radio_Renal_mild;
    @Bind(R.id.radio_Renal_modraid)
    RadioButton radio_Renal_modraid;
    @Bind(R.id.radio_Renal_sevier)
    RadioButton radio_Renal_sevier;
    @Bind(R.id.radio_Heptic_mild)
    RadioButton radio_Heptic_mild;
    @Bind(R.id.radio_Heptic_Modraid)
    RadioButton radio_Heptic_Modraid;
    @Bind(R.id.radio_Heptic_Sevier)
    RadioButton radio_Heptic_Sevier;
    @Bind(R.id.chkRenal)
    CheckBox chkRenal;
    @Bind(R.id.chkHeptic)
    CheckBox chkHeptic;

    /**
     * Accepts only letters and spaces, through the filter installed at the end of onCreateView.
     */
    @Bind(R.id.edt_icu_drug_dosage_calc_patientname)
    AutoCompleteTextView edt_icu_drug_dosage_calc_patientname;

    /**
     * Built once per onCreateView; the indication and age adapters below are instead replaced on
     * each selection of the spinner above them, and all three keep their placeholder at position
     * 0.
     */
    ArrayAdapter<String> drugAdapter;
    ArrayAdapter<String> indicationAdapter;
    ArrayAdapter<String> ageAdapter;

    /**
     * Read by clickONCal to decide whether radiogroup_Renal must have a checked button before the
     * detail screen opens.
     */
    boolean is_renal_failure = false;
    boolean is_haptic_failure = false;
    /**
     * Kept across onCreateView calls, so a recreated fragment view returns this same layout with
     * whatever the user had typed or ticked in it.
     */
    View view;
    boolean is_first_timeLoadDrug = true;
    /**
     * Last grade read from radiogroup_Renal. It persists between clicks and is overwritten only
     * when clickONCal finds one of the three renal buttons checked.
     */
    String str_ranal_Value = "";
    String str_Haptic_Value = "";
    /**
     * Positions last reported by each spinner's selection listener.
     */
    int drug_pos = 0;
    int indication_pos = 0;
    int age_pos = 0;
    /**
     * Holds the weight text: clickONCal requires it only when isWeightEnable is true and sends it
     * as PATIENT_WEIGHT.
     */
    @Bind(R.id.edt_icu_drug_dosage_calc_patientage)
    EditText edt_icu_drug_dosage_calc_patientage;

    /**
     * Shown in place of the weight field when the chosen row needs no weight; the age listener
     * swaps the two.
     */
    @Bind(R.id.radioGroup_setProb)
    LinearLayout radioGroup_setProb;
    @Bind(R.id.radiogroup_Renal)
    RadioGroup radiogroup_Renal;
    @Bind(R.id.radiogroup_Heptic)
    RadioGroup radiogroup_Heptic;
    /**
     * Starts as male. linear_male and linear_female set it and swap the pressed images, and
     * clickONCal sends it as MALE.
     */
    boolean is_selectMale = true;

    @OnClick(R.id.linear_male)
    void linear_male() {
        is_selectMale = true;
        img_male.setImageResource(R.drawable.male_pressed);
        img_female.setImageResource(R.drawable.female_unpressed);
    }

    @OnClick(R.id.linear_female)
    void linear_female() {
        is_selectMale = false;
        img_male.setImageResource(R.drawable.male_unpressed);
        img_female.setImageResource(R.drawable.female_pressed);
    }

    /**
     * ButterKnife calls this through a debounced listener, so every calculation goes through
     * clickONCal.
     */
    @OnClick(R.id.btn_dosege_cal)
    void btn_dosege_cal() {
        clickONCal();
    }

    /**
     * When the trimmed name is empty, it shows the error on the name field and moves focus there,
     * forcing the keyboard visible; otherwise it clears any earlier error. Whitespace-only input,
     * such as three spaces, counts as empty.
     */
    private boolean validateName() {
        if (edt_icu_drug_dosage_calc_patientname.getText().toString().trim().isEmpty()) {
            edt_icu_drug_dosage_calc_patientname.setError("Mandetory field, can't be blank.");
            requestFocus(edt_icu_drug_dosage_calc_patientname);
            return false;
        } else {
            edt_icu_drug_dosage_calc_patientname.setError(null);
        }

        return true;
    }

    /**
     * The soft input mode is changed only when the view actually took focus, so a view that cannot
     * take focus leaves the keyboard setting alone.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Name, drug, indication and age are checked as an else-if chain, so only the first of them
     * that fails is reported. Once those four pass, weight, renal and hepatic are each checked on
     * their own, so a single click can raise two toasts and a field error at once. The detail
     * screen opens only when no check set error.
     */
    private void clickONCal() {
        boolean has_weight = false;
        boolean error = false;
        View focusView = null;
        CommonUtilities.closedKeyboard(getActivity());
        // A trimmed length of 0 rejects blank and whitespace-only names. focusView is set so that
        // this field gets focus at the end, where the spinner failures get a toast.
        if ((edt_icu_drug_dosage_calc_patientname.getText().toString().trim()).length() == 0) {
            error = true;
            edt_icu_drug_dosage_calc_patientname.setError("Enter Name");
            focusView = edt_icu_drug_dosage_calc_patientname;
        } else if (spinner_drugDosage_calc_Drug.getSelectedItem().toString().equals("Select Drug")) {
            Toast.makeText(getActivity(), "Please select drug", Toast.LENGTH_SHORT).show();
            error = true;
        } else if (spinner_drugDosage_calc_indication.getSelectedItem().toString().equals("Select Indication")) {
            Toast.makeText(getActivity(), "Please select indication", Toast.LENGTH_SHORT).show();
            error = true;
        } else if (spinner_drugDosage_calc_Age.getSelectedItem().toString().equals("Select Age")) {
            Toast.makeText(getActivity(), "Please select age", Toast.LENGTH_SHORT).show();
            error = true;
        } else {
            // The weight rule is looked up again from the table rather than taken from whichever
            // field the age listener made visible. For example, when the Weight column of the
            // chosen row is Yes and the weight box is empty, the check fails with Enter Weight.
            boolean is_weight_enable = isWeightEnable(spinner_drugDosage_calc_Drug.getSelectedItem().toString(), spinner_drugDosage_calc_indication.getSelectedItem().toString(), spinner_drugDosage_calc_Age.getSelectedItem().toString());
            if (is_weight_enable == true) {
                has_weight = true;
                if ((edt_icu_drug_dosage_calc_patientage.getText().toString().trim()).length() == 0) {
                    error = true;
                    edt_icu_drug_dosage_calc_patientage.setError("Enter Weight");
                    focusView = edt_icu_drug_dosage_calc_patientage;
                } else {
                    edt_icu_drug_dosage_calc_patientage.setError(null);
                }
            } else {
                has_weight = false;
            }
            // A renal grade is needed only while chkRenal is ticked.
            // RadioGroup.getCheckedRadioButtonId returns -1 when no button in the group is
            // checked.
            if (is_renal_failure == true) {
                int selectedId = radiogroup_Renal.getCheckedRadioButtonId();
                if (selectedId == -1) {
                    Toast.makeText(getActivity(), "Please select Ranal ", Toast.LENGTH_SHORT).show();
                    error = true;
                } else if (selectedId == R.id.radio_Renal_mild) {
                    str_ranal_Value = CommonUtilities.KEY_RENAL_MILD;
                } else if (selectedId == R.id.radio_Renal_modraid) {
                    str_ranal_Value = CommonUtilities.KEY_RENAL_MODRAID;
                } else if (selectedId == R.id.radio_Renal_sevier) {
                    str_ranal_Value = CommonUtilities.KEY_RENAL_SIVIER;
                }
            }

            // Same rule for chkHeptic and radiogroup_Heptic; a found grade is written to
            // str_Haptic_Value.
            if (is_haptic_failure == true) {
                int selectedId = radiogroup_Heptic.getCheckedRadioButtonId();
                if (selectedId == -1) {
                    Toast.makeText(getActivity(), "Please select Haptic ", Toast.LENGTH_SHORT).show();
                    error = true;
                } else if (selectedId == R.id.radio_Heptic_mild) {
                    str_Haptic_Value = CommonUtilities.KEY_HEPTIC_MILD;
                } else if (selectedId == R.id.radio_Heptic_Modraid) {
                    str_Haptic_Value = CommonUtilities.KEY_HEPTIC_MODRAID;
                } else if (selectedId == R.id.radio_Heptic_Sevier) {
                    str_Haptic_Value = CommonUtilities.KEY_HEPTIC_SIVIER;
                }
            }
        }
        // Any exception while building the arguments or switching is printed and swallowed, so the
        // user stays on this screen with no message.
        if (error == false) {
            try {
                DosageCalcDetailFragment fragmentCall = new DosageCalcDetailFragment();
                Bundle bdl = new Bundle();
                bdl.putBoolean("MALE", is_selectMale);
                bdl.putString("DRUG_NAME", spinner_drugDosage_calc_Drug.getSelectedItem().toString());
                bdl.putString("DRUG_INDICATION", spinner_drugDosage_calc_indication.getSelectedItem().toString());
                // The name goes untrimmed, so leading or trailing spaces that passed the trimmed
                // check reach PATIENT_NAME.
                bdl.putString("PATIENT_NAME", edt_icu_drug_dosage_calc_patientname.getText().toString());
                bdl.putString("PATIENT_AGE", spinner_drugDosage_calc_Age.getSelectedItem().toString());
                // Each key is written on every path. An empty string stands for no renal grade, no
                // hepatic grade or no weight; a grade goes only while its failure box is ticked.
                if(is_renal_failure && CommonUtilities.stringHasValue(str_ranal_Value)) {
                    bdl.putString("RANEL_VALUE", str_ranal_Value);
                }else{
                    bdl.putString("RANEL_VALUE", "");
                }
                if(is_haptic_failure && CommonUtilities.stringHasValue(str_Haptic_Value)) {
                    bdl.putString("HEPTIC_VALUE", str_Haptic_Value);
                }else{
                    bdl.putString("HEPTIC_VALUE", "");
                }
                bdl.putBoolean("HAS_WEIGHT", has_weight);
                if(has_weight==true) {
                    bdl.putString("PATIENT_WEIGHT", edt_icu_drug_dosage_calc_patientage.getText().toString());
                }else{
                    bdl.putString("PATIENT_WEIGHT", "");
                }
                bdl.putBoolean("HAS_RENAL", is_renal_failure);
                bdl.putBoolean("HAS_HEPATIC", is_haptic_failure);
                fragmentCall.setArguments(bdl);
                switchFragment(fragmentCall);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Only the name and weight checks set focusView, so a failure reported only by toast
            // leaves focus where it was.
            if(focusView!=null){
                focusView.requestFocus();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call, with attachToRoot false. Later calls return the same
        // view, so typed text, checkbox states and radio choices survive, while the adapters below
        // are built anew.
        if (view == null) {
            view = inflater.inflate(
                    R.layout.activity_drug_dosege_calculator, container, false);
        }
        // Rebinding on every call points the fields at the children of the view that is returned
        // this time.
        ButterKnife.bind(this, view);
        // Both flags follow the checkboxes of the reused view. After that, only clicks on the two
        // checkboxes set them.
        is_renal_failure = chkRenal.isChecked();
        is_haptic_failure = chkHeptic.isChecked();
        CommonUtilities.MENU_SELECT =900;
        // Returning true consumes the touch. Every event of a gesture that lands on the container
        // itself therefore closes the keyboard, and the container does no other touch handling.
        ll_maincontainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                CommonUtilities.closedKeyboard(getActivity());
                return true;
            }
        });

        scrolllllll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtilities.closedKeyboard(getActivity());
            }
        });
        ll5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtilities.closedKeyboard(getActivity());
            }
        });

        // The placeholder behaviour here is repeated in the indication and age adapters. Position
        // 0 shows in the closed spinner as a hint over empty text, cannot be picked, and is hidden
        // from the drop-down.
        drugAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(0));
                }
                ((TextView) v.findViewById(android.R.id.text1)).setTextSize(12);
                ((TextView) v.findViewById(android.R.id.text1)).setSingleLine(false);
                return v;
            }

            @Override
            public boolean isEnabled(int position) {
                // Taps on position 0 in the drop-down are ignored. The placeholder can therefore
                // be the selection only while nothing else has been picked since the adapter was
                // set.
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(
                    int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Drop-down rows are recycled, so the else branch must set VISIBLE again. Without
                // it, a row view once used for position 0 would stay hidden when it later shows a
                // real item.
                if (position == 0) {
                    tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setTextColor(Color.BLACK);
                }

                ((TextView) view.findViewById(android.R.id.text1)).setTextSize(12);
                ((TextView) view.findViewById(android.R.id.text1)).setSingleLine(false);
                return view;
            }

            @Override
            public int getCount() {
                return super.getCount();
            }
        };
        drugAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        drugAdapter.addAll(getDrugValueList());
        // Setting an adapter selects position 0, so the spinner starts on "Select Drug". On a
        // reused view, the earlier drug choice is replaced by the placeholder.
        spinner_drugDosage_calc_Drug.setAdapter(drugAdapter);


        spinner_drugDosage_calc_Drug.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new indication adapter is built on each drug selection, including the
                // placeholder, so the indication spinner always lists the indications for the drug
                // now shown.
                drug_pos = position;
                CommonUtilities.closedKeyboard(getActivity());
                indicationAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item) {

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        if (position == 0) {
                            ((TextView) v.findViewById(android.R.id.text1)).setText("");
                            ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(0));
                        }
                        ((TextView) v.findViewById(android.R.id.text1)).setTextSize(12);
                        ((TextView) v.findViewById(android.R.id.text1)).setSingleLine(false);
                        return v;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }

                    @Override
                    public View getDropDownView(
                            int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        if (position == 0) {
                            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setVisibility(View.VISIBLE);
                            tv.setTextColor(Color.BLACK);
                        }

                        ((TextView) view.findViewById(android.R.id.text1)).setTextSize(12);
                        ((TextView) view.findViewById(android.R.id.text1)).setSingleLine(false);
                        return view;
                    }

                    @Override
                    public int getCount() {
                        return super.getCount();
                    }
                };

                // With the drug placeholder selected, the indication list holds only its own
                // placeholder; clickONCal stops at the drug check before this list matters.
                if (spinner_drugDosage_calc_Drug.getSelectedItem().toString().equals("Select Drug")) {
                    indicationAdapter.setDropDownViewResource(
                            android.R.layout.simple_spinner_dropdown_item);
                    indicationAdapter.add("Select Indication");
                    spinner_drugDosage_calc_indication.setAdapter(indicationAdapter);
                } else {
                    indicationAdapter.setDropDownViewResource(
                            android.R.layout.simple_spinner_dropdown_item);
                    // For example, a drug whose rows carry two distinct indications gives three
                    // items: "Select Indication" followed by the two indications in ascending
                    // order.
                    indicationAdapter.addAll(getIndicationValueList(spinner_drugDosage_calc_Drug.getSelectedItem().toString()));
                    spinner_drugDosage_calc_indication.setAdapter(indicationAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_drugDosage_calc_indication.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                indication_pos = position;
                // The same rebuild happens one level down: each indication selection replaces the
                // age list, keyed on both the drug and the indication now shown.
                ageAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item) {

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        if (position == 0) {
                            ((TextView) v.findViewById(android.R.id.text1)).setText("");
                            ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(0));
                        }
                        ((TextView) v.findViewById(android.R.id.text1)).setTextSize(12);
                        ((TextView) v.findViewById(android.R.id.text1)).setSingleLine(false);
                        return v;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }

                    @Override
                    public View getDropDownView(
                            int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        if (position == 0) {
                            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setVisibility(View.VISIBLE);
                            tv.setTextColor(Color.BLACK);

                        }

                        ((TextView) view.findViewById(android.R.id.text1)).setTextSize(12);
                        ((TextView) view.findViewById(android.R.id.text1)).setSingleLine(false);
                        return view;
                    }

                    @Override
                    public int getCount() {
                        return super.getCount();
                    }
                };
                if (spinner_drugDosage_calc_indication.getSelectedItem().toString().equals("Select Indication")) {
                    ageAdapter.setDropDownViewResource(
                            android.R.layout.simple_spinner_dropdown_item);
                    ageAdapter.add("Select Age");
                    spinner_drugDosage_calc_Age.setAdapter(ageAdapter);
                } else {
                    ageAdapter.setDropDownViewResource(
                            android.R.layout.simple_spinner_dropdown_item);
                    // getAgeValueList has no distinct, so two rows with the same drug, indication
                    // and age show that age twice.
                    ageAdapter.addAll(getAgeValueList(spinner_drugDosage_calc_Drug.getSelectedItem().toString(), spinner_drugDosage_calc_indication.getSelectedItem().toString()));
                    spinner_drugDosage_calc_Age.setAdapter(ageAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_drugDosage_calc_Age.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                age_pos = position;
                // The placeholder leaves the weight field and radioGroup_setProb as they were. Any
                // real age shows exactly one of the two, chosen by isWeightEnable for the three
                // current selections.
                if (!spinner_drugDosage_calc_Age.getSelectedItem().toString().equals("Select Age")) {
                    boolean is_weight_enable = isWeightEnable(spinner_drugDosage_calc_Drug.getSelectedItem().toString(), spinner_drugDosage_calc_indication.getSelectedItem().toString(), spinner_drugDosage_calc_Age.getSelectedItem().toString());
                    if (is_weight_enable == true) {
                        radioGroup_setProb.setVisibility(View.GONE);
                        edt_icu_drug_dosage_calc_patientage.setVisibility(View.VISIBLE);
                    } else {
                        radioGroup_setProb.setVisibility(View.VISIBLE);
                        edt_icu_drug_dosage_calc_patientage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Unticking hides radiogroup_Renal but leaves its checked button and str_ranal_Value as
        // they were. clickONCal then ignores that grade because is_renal_failure is false.
        chkRenal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    is_renal_failure = true;
                    radiogroup_Renal.setVisibility(View.VISIBLE);
                } else {
                    is_renal_failure = false;
                    radiogroup_Renal.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for chkHeptic, radiogroup_Heptic and is_haptic_failure.
        chkHeptic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    radiogroup_Heptic.setVisibility(View.VISIBLE);
                    is_haptic_failure = true;
                } else {
                    is_haptic_failure = false;
                    radiogroup_Heptic.setVisibility(View.GONE);
                }
            }
        });
        // Each inserted chunk must consist wholly of letters and spaces, or the whole chunk is
        // dropped. Typing "a" passes, while pasting "Ann 2" inserts nothing, because the regex has
        // to match the entire source.
        edt_icu_drug_dosage_calc_patientname.setFilters(new InputFilter[]{
                new InputFilter() {
                    public CharSequence filter(CharSequence src, int start,
                                               int end, Spanned dst, int dstart, int dend) {
                        // Deletions arrive with an empty source. Returning it lets the removal
                        // proceed.
                        if (src.equals("")) { // for backspace
                            return src;
                        }
                        if (src.toString().matches("[a-zA-Z ]+")) {
                            return src;
                        }
                        return "";
                    }
                }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the screen name to IntensivaApplication's trackScreenView on every resume,
        // including each return from the detail screen.
        IntensivaApplication.getInstance().trackScreenView("Dosage calculator");
    }

    /**
     * Draws each item, closed or in the drop-down, from activity_custome_spinner_row, using the
     * text at that position of the list passed in. A new row is inflated on every call and
     * convertView is not reused. As an inner class it calls getActivity(), so it needs the
     * fragment to be attached.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        List<String> objects;

        public MyAdapter(Context ctx, int txtViewResourceId, List<String> objects) {
            super(ctx, txtViewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.activity_custome_spinner_row, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.tv_custome_spinner_row_title);
            main_text.setText(objects.get(position));


            return mySpinner;
        }
    }

    /**
     * Distinct Drug values in ascending order behind the "Select Drug" placeholder. Index 0 is
     * always the placeholder, so an empty table yields a list of one item.
     */
    public List<String> getDrugValueList() {
        List<DRUG_DOSAGE_CALC> data_list = new Select(ColumnAlias.column("Drug")).distinct().from(DRUG_DOSAGE_CALC.class).orderBy(true, "Drug").queryList();
        List<String> data = new ArrayList<String>();
        data.add("Select Drug");
        for (int i = 0; i < data_list.size(); i++) {
            data.add(data_list.get(i).getDrug());
        }
        return data;
    }

    /**
     * Distinct indications of this drug, ascending, after the "Select Indication" placeholder.
     */
    public List<String> getIndicationValueList(String str_drug) {
        List<DRUG_DOSAGE_CALC> data_list = new Select(ColumnAlias.column("Indications")).distinct().from(DRUG_DOSAGE_CALC.class).where(Condition.column("Drug").is(str_drug)).orderBy(true, "Indications").queryList();
        List<String> data = new ArrayList<String>();
        data.add("Select Indication");
        for (int i = 0; i < data_list.size(); i++) {
            data.add(data_list.get(i).getIndications());
        }
        return data;
    }

    /**
     * Age values for one drug and indication pair in ascending order, after "Select Age". Only the
     * Age column is selected, so getAge is the only value read from the returned rows.
     */
    public List<String> getAgeValueList(String str_drug, String str_indication) {
        List<DRUG_DOSAGE_CALC> data_list = new Select(ColumnAlias.column("Age")).from(DRUG_DOSAGE_CALC.class).where(Condition.column("Drug").is(str_drug)).and(Condition.column("Indications").is(str_indication)).orderBy(true, "Age").queryList();
        List<String> data = new ArrayList<String>();
        data.add("Select Age");
        for (int i = 0; i < data_list.size(); i++) {
            data.add(data_list.get(i).getAge());
        }
        return data;
    }

    /**
     * Reads the Weight column of the row that matches all three values and returns true only for
     * yes or Yes. No, No and any other text, such as YES, give false. A missing row or a null
     * Weight also gives false, through the catch.
     */
    public boolean isWeightEnable(String str_drug, String str_indication, String str_age) {
        boolean value = false;
        try {
            DRUG_DOSAGE_CALC dosage_row = new Select(ColumnAlias.column("Weight")).from(DRUG_DOSAGE_CALC.class).where(Condition.column("Drug").is(str_drug)).and(Condition.column("Indications").is(str_indication)).and(Condition.column("Age").is(str_age)).querySingle();
            String str_bool = dosage_row.getWeight();
            if (str_bool.equals("no") || str_bool.equals("No")) {
                value = false;
            } else if (str_bool.equals("yes") || str_bool.equals("Yes")) {
                value = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Does nothing when the fragment is detached or its activity is not a MainActivity. Otherwise
     * it hands the fragment to MainActivity.switchContent.
     */
    public void switchFragment(Fragment fragmentNeedToSwitch) {
        if (getActivity() == null)
            return;
        if (getActivity() instanceof MainActivity) {
            MainActivity fca;
            fca = (MainActivity) getActivity();
            fca.switchContent(fragmentNeedToSwitch);
        }
    }
}
