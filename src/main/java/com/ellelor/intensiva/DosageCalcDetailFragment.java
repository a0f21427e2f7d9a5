/*
 * Shows the computed dose for one drug, indication and age, and lets the user save it as a dosage
 * record. onCreateView reads every input from the fragment arguments and loads the matching
 * DRUG_DOSAGE_CALC row. It then either multiplies a per-weight dose by the patient weight or picks
 * an adjusted text from the renal and hepatic levels, falling back to setValueforStandardDose. The
 * chosen dose and frequency are kept in str_dosage and str_frequency, which the Save handler
 * writes into a DOSAGE_SCORE row together with the arguments. Drug pictures come from a local
 * cache when present; otherwise they are fetched from the network while GetXMLTask stores copies
 * for later.
 */
package com.ellelor.intensiva;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.DOSAGE_SCORE;
import com.ellelor.intensiva.DbHalper.DRUG_DOSAGE_CALC;
import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.ellelor.intensiva.DbHalper.RowItem;
import com.ellelor.intensiva.utils.AppExternalFileWriter;
import com.ellelor.intensiva.utils.Utils;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Expects arguments with DRUG_NAME, DRUG_INDICATION, PATIENT_AGE and the HAS_RENAL, HAS_HEPATIC
 * and HAS_WEIGHT flags. RANEL_VALUE, HEPTIC_VALUE and PATIENT_WEIGHT are read only when their flag
 * is set, and Save also reads PATIENT_NAME.
 */
public class DosageCalcDetailFragment extends Fragment {

	/**
	 * Kept across onCreateView calls, so the layout is inflated once and the same view is returned
	 * when the fragment's view is recreated.
	 */
	View view;
	/**
	 * str_dosage and str_frequency hold what Save stores; both start empty and are filled only by
	 * whichever branch onCreateView takes.
	 */
	String str_dosage="";
	String str_frequency="";
	String str_patient_weight="";
	@Bind(R.id.txt_drug_dosage_calculatore_Dosege)
	 TextView txt_drug_dosage_calculatore_Dosege;
	@Bind(R.id.txt_drug_dosage_calculatore_Frequince)
	TextView txt_drug_dosage_calculatore_Frequince;
	@Bind(R.id.linear_drug_dosage_calculatore_renal_haptic)
	LinearLayout linear_drug_dosage_calculatore_renal_haptic;
	@Bind(R.id.txt_drug_dosage_calculatore_drug_name)
	TextView txt_drug_dosage_calculatore_drug_name;
	@Bind(R.id.txt_drug_dosage_calculatore_DosageString)
	TextView txt_drug_dosage_calculatore_DosageString;
	@Bind(R.id.txt_drug_dosage_calculatore_dosageAndAdministrator)
	TextView txt_drug_dosage_calculatore_dosageAndAdministrator;
	@Bind(R.id.txt_drug_dosage_calculatore_warningAndPrecoution)
	TextView txt_drug_dosage_calculatore_warningAndPrecoution;
	@Bind(R.id.txt_drug_dosage_calculatore_LoadingDosage)
	 TextView txt_drug_dosage_calculatore_LoadingDosage;
	@Bind(R.id.linear_drug_dosage_calculatore_LoadingDosage)
	LinearLayout linear_drug_dosage_calculatore_LoadingDosage;
	@Bind(R.id.ll_drug_dosage_calculatore_Frequince)
	LinearLayout ll_drug_dosage_calculatore_Frequince;

	@Bind(R.id.linear_drug_detail_dosage_administrationImage)
	LinearLayout linear_drug_detail_dosage_administrationImage;
	@Bind(R.id.img_drug_detail_dosage_administrationImage1)
	ImageView img_drug_detail_dosage_administrationImage1;
	@Bind(R.id.img_drug_detail_dosage_administrationImage2)
	ImageView img_drug_detail_dosage_administrationImage2;
	@Bind(R.id.img_drug_detail_dosage_administrationImage3)
	ImageView img_drug_detail_dosage_administrationImage3;

	@Bind(R.id.linear_drug_detail_warning_precautionsImage)
	LinearLayout linear_drug_detail_warning_precautionsImage;
	@Bind(R.id.img_drug_detail_warning_precautionsImage1)
	ImageView img_drug_detail_warning_precautionsImage1;
	@Bind(R.id.img_drug_detail_warning_precautionsImage2)
	ImageView img_drug_detail_warning_precautionsImage2;

	/**
	 * Log tag used by setItemImage.
	 */
	private static final String TAG = "Fresco image";

	public DosageCalcDetailFragment() {
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if ( view== null) {
		    // Inflate the layout for this fragment
			view= inflater.inflate(R.layout.activity_drug_dosege_calculator_result_new, container, false);
		    
		}
		// Binding runs on every call, even with a reused view, so the fields point at the current
		// view before any of them is read below.
		ButterKnife.bind(this, view);
		CommonUtilities.MENU_SELECT=2500;
		String str_drugName = getArguments().getString("DRUG_NAME");
		String str_drugIndication = getArguments().getString("DRUG_INDICATION");
		String str_age = getArguments().getString("PATIENT_AGE");
		// All three keys must match exactly, and the returned row drives every branch below.
		DRUG_DOSAGE_CALC objDrugDosege=getValue(str_drugName,  str_drugIndication,  str_age);
		// With any impairment, the standard frequency row and dosage description are hidden first;
		// branches that fall back to setValueforStandardDose make both visible again.
		if (getArguments().getBoolean("HAS_RENAL")||getArguments().getBoolean("HAS_HEPATIC")) {
			ll_drug_dosage_calculatore_Frequince.setVisibility(View.GONE);
			txt_drug_dosage_calculatore_DosageString.setVisibility(View.GONE);
		}else {
			ll_drug_dosage_calculatore_Frequince.setVisibility(View.VISIBLE);
			// Only the no-impairment case sets the frequency here; the impairment branches below
			// get it from setValueforStandardDose when they fall back.
			txt_drug_dosage_calculatore_Frequince.setText(objDrugDosege.getFrequency());
			txt_drug_dosage_calculatore_DosageString.setVisibility(View.VISIBLE);
		}

		// getImageFromDrug can return null, which loadImageOnView accepts by leaving the image
		// sections as the layout set them.
		loadImageOnView(getImageFromDrug(objDrugDosege.getDrug()));
		// Weight-based path: the dose is the stored per-weight value times the patient weight, and
		// a renal or hepatic flag only changes which panels show, not the number.
		if (getArguments().getBoolean("HAS_WEIGHT")) {
			txt_drug_dosage_calculatore_drug_name.setText(objDrugDosege.getDrug());
			str_patient_weight=getArguments().getString("PATIENT_WEIGHT");
			// Both strings go through Double.valueOf, so PATIENT_WEIGHT and Dosage_Value must
			// parse as decimals or a NumberFormatException is thrown here. Example: weight "72.5"
			// and value "2" give 145.0.
			double calc_dosage=Double.valueOf(getArguments().getString("PATIENT_WEIGHT"))*Double.valueOf(objDrugDosege.getDosage_Value());
			// The screen shows two decimals, "145.00", while str_dosage below keeps the
			// unformatted double, "145.0", followed by the unit.
			String str_rounded_dosage = String.format("%.2f",calc_dosage);
			txt_drug_dosage_calculatore_Dosege.setText(str_rounded_dosage +" "+objDrugDosege.getUnit());
			str_dosage=calc_dosage+" "+objDrugDosege.getUnit();
			// This path and setValueforStandardDose assign str_frequency. The renal/hepatic texts
			// leave it "", and Save stores that empty frequency.
			str_frequency=objDrugDosege.getFrequency();
			txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
			txt_drug_dosage_calculatore_Frequince.setText(objDrugDosege.getFrequency());
			// Both HTML texts fall back to an empty string when the drug has no row or the column
			// is empty, so a missing entry clears the view instead of keeping layout text.
			String str_dosageAdmin=getDosageAndAdmini(objDrugDosege.getDrug());
			if (CommonUtilities.stringHasValue(str_dosageAdmin)) {
				txt_drug_dosage_calculatore_dosageAndAdministrator.setText(Html.fromHtml(str_dosageAdmin));
			}else {
				txt_drug_dosage_calculatore_dosageAndAdministrator.setText("");
			}
			String str_warning_precaution=getwarningAndprecaution1(objDrugDosege.getDrug());
			if (CommonUtilities.stringHasValue(str_warning_precaution)) {
				txt_drug_dosage_calculatore_warningAndPrecoution.setText(Html.fromHtml(str_warning_precaution));
			}else {
				txt_drug_dosage_calculatore_warningAndPrecoution.setText("");
			}
			// With an impairment, the impairment panel shows and the loading dose is hidden;
			// otherwise the loading dose shows only when the row has one.
			if (getArguments().getBoolean("HAS_RENAL")||getArguments().getBoolean("HAS_HEPATIC")) {
				linear_drug_dosage_calculatore_renal_haptic.setVisibility(View.VISIBLE);
				linear_drug_dosage_calculatore_LoadingDosage.setVisibility(View.GONE);
			}else {
				if (CommonUtilities.stringHasValue(objDrugDosege.getLoading_Dose())) {
					linear_drug_dosage_calculatore_LoadingDosage.setVisibility(View.VISIBLE);
					txt_drug_dosage_calculatore_LoadingDosage.setText(objDrugDosege.getLoading_Dose());
				}else {
					linear_drug_dosage_calculatore_LoadingDosage.setVisibility(View.GONE);
				}
			}
		}else {
			// Fixed-dose path: the dose text comes from the impairment columns, chosen by the
			// combination of flags and levels.
			txt_drug_dosage_calculatore_drug_name.setText(objDrugDosege.getDrug());
			// Both impairments: for the given levels the two numeric *_value columns are compared
			// and the text of the smaller one is shown, with ties going to hepatic. Example: renal
			// mild value "2" and hepatic mild value "3" show Renal_Mild, while "3" and "3" show
			// Hepatic_Mild. If only one *_value is filled its text is used, and with neither the
			// standard dose is shown.
			if (getArguments().getBoolean("HAS_RENAL")&&getArguments().getBoolean("HAS_HEPATIC")) {
				linear_drug_dosage_calculatore_renal_haptic.setVisibility(View.VISIBLE);
				linear_drug_dosage_calculatore_LoadingDosage.setVisibility(View.GONE);
				// Levels are compared with equals against the CommonUtilities keys. A level
				// matching none of the three keys runs no branch, which leaves the dose text as
				// the layout set it and str_dosage empty.
				if (getArguments().getString("RANEL_VALUE").equals(CommonUtilities.KEY_RENAL_MILD)) {
					if (getArguments().getString("HEPTIC_VALUE").equals(CommonUtilities.KEY_HEPTIC_MILD)) {
						if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_mild_value())&&CommonUtilities.stringHasValue(objDrugDosege.getHepatic_mild_value())) {
							// parseInt accepts whole numbers only; a value such as "2.5" throws
							// NumberFormatException here instead of reaching the fallback.
							if (Integer.parseInt(objDrugDosege.getRenal_mild_value())<Integer.parseInt(objDrugDosege.getHepatic_mild_value())) {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Mild());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getRenal_Mild();
							}else {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Mild());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getHepatic_Mild();
							}
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_mild_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Mild());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getRenal_Mild();
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_mild_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Mild());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getHepatic_Mild();
						}else {
							setValueforStandardDose(objDrugDosege);
						}
					} else if (getArguments().getString("HEPTIC_VALUE").equals(
							CommonUtilities.KEY_HEPTIC_MODRAID)) {
						if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_mild_value())&&CommonUtilities.stringHasValue(objDrugDosege.getHepatic_modraid_value())) {
							if (Integer.parseInt(objDrugDosege.getRenal_mild_value())<Integer.parseInt(objDrugDosege.getHepatic_modraid_value())) {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Mild());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getRenal_Mild();
							}else {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Moderate());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getHepatic_Moderate();
							}
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_mild_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Mild());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getRenal_Mild();
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_modraid_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Moderate());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getHepatic_Moderate();
						}else {
							setValueforStandardDose(objDrugDosege);
						}
					} else if (getArguments().getString("HEPTIC_VALUE").equals(
							CommonUtilities.KEY_HEPTIC_SIVIER)) {
						if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_mild_value())&&CommonUtilities.stringHasValue(objDrugDosege.getHepatic_sevier_value())) {
							if (Integer.parseInt(objDrugDosege.getRenal_mild_value())<Integer.parseInt(objDrugDosege.getHepatic_sevier_value())) {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Mild());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getRenal_Mild();
							}else {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Severe());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getHepatic_Severe();
							}
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_mild_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Mild());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getRenal_Mild();
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_sevier_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Severe());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getHepatic_Severe();
						}else {
							setValueforStandardDose(objDrugDosege);
						}
					}
				} else if (getArguments().getString("RANEL_VALUE").equals(
						CommonUtilities.KEY_RENAL_MODRAID)) {
					// Same three-way choice as the mild renal block, now drawing on the moderate
					// renal columns; the severe block below repeats it with the severe columns.
					if (getArguments().getString("HEPTIC_VALUE").equals(
							CommonUtilities.KEY_HEPTIC_MILD)) {
						if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_modraid_value())&&CommonUtilities.stringHasValue(objDrugDosege.getHepatic_mild_value())) {
							if (Integer.parseInt(objDrugDosege.getRenal_modraid_value())<Integer.parseInt(objDrugDosege.getHepatic_mild_value())) {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Moderate());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getRenal_Moderate();
							}else {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Mild());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getHepatic_Mild();
							}
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_modraid_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Moderate());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getRenal_Moderate();
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_mild_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Mild());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getHepatic_Mild();
						}else {
							setValueforStandardDose(objDrugDosege);
						}
					}
					//Modraid And Modraid
					else if (getArguments().getString("HEPTIC_VALUE").equals(
							CommonUtilities.KEY_HEPTIC_MODRAID)) {

						if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_modraid_value())&&CommonUtilities.stringHasValue(objDrugDosege.getHepatic_modraid_value())) {
							if (Integer.parseInt(objDrugDosege.getRenal_modraid_value())<Integer.parseInt(objDrugDosege.getHepatic_modraid_value())) {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Moderate());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getRenal_Moderate();
							}else {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Moderate());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getHepatic_Moderate();
							}
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_modraid_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Moderate());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getRenal_Moderate();
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_modraid_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Moderate());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getHepatic_Moderate();
						}else {
							setValueforStandardDose(objDrugDosege);
						}

					} else if (getArguments().getString("HEPTIC_VALUE").equals(
							CommonUtilities.KEY_HEPTIC_SIVIER)) {
						if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_modraid_value())&&CommonUtilities.stringHasValue(objDrugDosege.getHepatic_sevier_value())) {
							if (Integer.parseInt(objDrugDosege.getRenal_modraid_value())<Integer.parseInt(objDrugDosege.getHepatic_sevier_value())) {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Moderate());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getRenal_Moderate();
							}else {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Severe());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getHepatic_Severe();
							}
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_modraid_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Moderate());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getRenal_Moderate();
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_sevier_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Severe());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getHepatic_Severe();
						}else {
							setValueforStandardDose(objDrugDosege);
						}
					}

				}else if (getArguments().getString("RANEL_VALUE").equals(
						CommonUtilities.KEY_RENAL_SIVIER)) {
					if (getArguments().getString("HEPTIC_VALUE").equals(
							CommonUtilities.KEY_HEPTIC_MILD)) {
						if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_sevier_value())&&CommonUtilities.stringHasValue(objDrugDosege.getHepatic_mild_value())) {
							if (Integer.parseInt(objDrugDosege.getRenal_sevier_value())<Integer.parseInt(objDrugDosege.getHepatic_mild_value())) {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Severe());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getRenal_Severe();
							}else {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Mild());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getHepatic_Mild();
							}
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_sevier_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Severe());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getRenal_Severe();
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_mild_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Mild());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getHepatic_Mild();
						}else {
							setValueforStandardDose(objDrugDosege);
						}
					}
					else if (getArguments().getString("HEPTIC_VALUE").equals(
							CommonUtilities.KEY_HEPTIC_MODRAID)) {
						if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_sevier_value())&&CommonUtilities.stringHasValue(objDrugDosege.getHepatic_modraid_value())) {
							if (Integer.parseInt(objDrugDosege.getRenal_sevier_value())<Integer.parseInt(objDrugDosege.getHepatic_modraid_value())) {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Severe());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getRenal_Severe();
							}else {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Moderate());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getHepatic_Moderate();
							}
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_sevier_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Severe());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getRenal_Severe();
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_modraid_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Moderate());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getHepatic_Moderate();
						}else {
							setValueforStandardDose(objDrugDosege);
						}
					}
					else if (getArguments().getString("HEPTIC_VALUE").equals(
							CommonUtilities.KEY_HEPTIC_SIVIER)) {
						if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_sevier_value())&&CommonUtilities.stringHasValue(objDrugDosege.getHepatic_sevier_value())) {
							if (Integer.parseInt(objDrugDosege.getRenal_sevier_value())<Integer.parseInt(objDrugDosege.getHepatic_sevier_value())) {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Severe());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getRenal_Severe();
							}else {
								txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Severe());
								txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
								str_dosage=objDrugDosege.getHepatic_Severe();
							}
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_sevier_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Severe());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getRenal_Severe();
						}else if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_sevier_value())) {
							txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Severe());
							txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
							str_dosage=objDrugDosege.getHepatic_Severe();
						}else {
							setValueforStandardDose(objDrugDosege);
						}
					}
				}
			}else if (getArguments().getBoolean("HAS_RENAL")) {
				linear_drug_dosage_calculatore_renal_haptic.setVisibility(View.VISIBLE);
				linear_drug_dosage_calculatore_LoadingDosage.setVisibility(View.GONE);
				if (getArguments().getString("RANEL_VALUE").equals(CommonUtilities.KEY_RENAL_MILD)) {
					if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_Mild())) {
						txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Mild());
						txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
						str_dosage=objDrugDosege.getRenal_Mild();
					}else {
						setValueforStandardDose(objDrugDosege);
					}
				}else if (getArguments().getString("RANEL_VALUE").equals(CommonUtilities.KEY_RENAL_MODRAID)) {
					if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_Moderate())) {
						txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Moderate());
						txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
						str_dosage=objDrugDosege.getRenal_Moderate();
					}else {
						setValueforStandardDose(objDrugDosege);
					}
				}else if (getArguments().getString("RANEL_VALUE").equals(CommonUtilities.KEY_RENAL_SIVIER)) {
					if (CommonUtilities.stringHasValue(objDrugDosege.getRenal_Severe())) {
						txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getRenal_Severe());
						txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
						str_dosage=objDrugDosege.getRenal_Severe();
					}else {
						setValueforStandardDose(objDrugDosege);
					}
				}
			}else if (getArguments().getBoolean("HAS_HEPATIC")) {
				// Hepatic only: same pattern as the renal-only branch, using the Hepatic_* texts.
				linear_drug_dosage_calculatore_LoadingDosage.setVisibility(View.GONE);
				if (getArguments().getString("HEPTIC_VALUE").equals(CommonUtilities.KEY_HEPTIC_MILD)) {
					if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_Mild())) {
						txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Mild());
						txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
						str_dosage=objDrugDosege.getHepatic_Mild();
					}else {
						setValueforStandardDose(objDrugDosege);
					}
				}else if (getArguments().getString("HEPTIC_VALUE").equals(CommonUtilities.KEY_HEPTIC_MODRAID)) {
					if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_Moderate())) {
						txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Moderate());
						txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
						str_dosage=objDrugDosege.getHepatic_Moderate();
					}else {
						setValueforStandardDose(objDrugDosege);
					}
				}else if (getArguments().getString("HEPTIC_VALUE").equals(CommonUtilities.KEY_HEPTIC_SIVIER)) {
					if (CommonUtilities.stringHasValue(objDrugDosege.getHepatic_Severe())) {
						txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getHepatic_Severe());
						txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
						str_dosage=objDrugDosege.getHepatic_Severe();
					}else {
						setValueforStandardDose(objDrugDosege);
					}
				}
			}else {
				// No impairment and no weight: the plain stored dose is shown.
				setValueforStandardDose(objDrugDosege);
			}
			// Same HTML lookups as the weight path; they run after the dose branch, so they apply
			// whichever branch was taken.
			String str_dosageAdmin=getDosageAndAdmini(objDrugDosege.getDrug());
			if (CommonUtilities.stringHasValue(str_dosageAdmin)) {
				txt_drug_dosage_calculatore_dosageAndAdministrator.setText(Html.fromHtml(str_dosageAdmin));
			}else {
				txt_drug_dosage_calculatore_dosageAndAdministrator.setText("");
			}
			String str_warning_precaution=getwarningAndprecaution1(objDrugDosege.getDrug());
			if (CommonUtilities.stringHasValue(str_warning_precaution)) {
				txt_drug_dosage_calculatore_warningAndPrecoution.setText(Html.fromHtml(str_warning_precaution));
			}else {
				txt_drug_dosage_calculatore_warningAndPrecoution.setText("");
			}
		}
				return view;
	}
	@OnClick(R.id.linear_drug_dosage_calculatore_renal_haptic)
	void linear_drug_dosage_calculatore_renal_haptic() {

	}

	/**
	 * Shows the unadjusted dose: the frequency row, the dosage description, the loading dose when
	 * present, and Dosage_Value with its unit. It sets both str_frequency and str_dosage, so a
	 * fallback from any impairment branch saves the standard values. Unlike the weight path, the
	 * value is shown as stored, without multiplying or rounding: "0.5" with unit "mg" reads "0.5
	 * mg".
	 */
	public void setValueforStandardDose(DRUG_DOSAGE_CALC objDrugDosege) {
		ll_drug_dosage_calculatore_Frequince.setVisibility(View.VISIBLE);
		txt_drug_dosage_calculatore_Frequince.setText(objDrugDosege.getFrequency());
		str_frequency=objDrugDosege.getFrequency();
		txt_drug_dosage_calculatore_DosageString.setVisibility(View.VISIBLE);
		txt_drug_dosage_calculatore_DosageString.setText(objDrugDosege.getDosage());
		if (CommonUtilities.stringHasValue(objDrugDosege.getLoading_Dose())) {
			linear_drug_dosage_calculatore_LoadingDosage.setVisibility(View.VISIBLE);
			txt_drug_dosage_calculatore_LoadingDosage.setText(objDrugDosege.getLoading_Dose());
		}else {
			linear_drug_dosage_calculatore_LoadingDosage.setVisibility(View.GONE);
		}
		txt_drug_dosage_calculatore_Dosege.setText(objDrugDosege.getDosage_Value()+" "+objDrugDosege.getUnit());
		str_dosage=objDrugDosege.getDosage_Value()+" "+objDrugDosege.getUnit();
	}

	@OnClick(R.id.btn_drug_dosage_calculatore_Save)
	void btn_drug_dosage_calculatore_Save() {
		// Builds one DOSAGE_SCORE row from the dose on screen and the arguments, stores it with
		// insert, then calls onBackPressed to leave; insert comes first, so the record exists
		// before navigation. Impairment levels and weight are copied only when their flag is set
		// and stored as "" otherwise.
		DOSAGE_SCORE	objDOSAGE_SCORE = new DOSAGE_SCORE();
		objDOSAGE_SCORE.setIs_result_store("no");
		objDOSAGE_SCORE.setDosage(str_dosage);
		objDOSAGE_SCORE.setDosage_frequency(str_frequency);
		objDOSAGE_SCORE.setPatient_name(getArguments().getString("PATIENT_NAME"));

		objDOSAGE_SCORE.setDrug_name(getArguments().getString("DRUG_NAME"));
		objDOSAGE_SCORE.setIndication(getArguments().getString("DRUG_INDICATION"));
		if (getArguments().getBoolean("HAS_HEPATIC")) {
			objDOSAGE_SCORE.setHepatic_failure_value(getArguments().getString("HEPTIC_VALUE"));
		}else {
			objDOSAGE_SCORE.setHepatic_failure_value("");
		}
		if (getArguments().getBoolean("HAS_RENAL")) {
			objDOSAGE_SCORE.setRenal_failure_value(getArguments().getString("RANEL_VALUE"));
		}else {
			objDOSAGE_SCORE.setRenal_failure_value("");
		}
		objDOSAGE_SCORE.setPatient_age(getArguments().getString("PATIENT_AGE"));
		if (getArguments().getBoolean("HAS_WEIGHT")) {
			objDOSAGE_SCORE.setPatient_weight(getArguments().getString("PATIENT_WEIGHT"));
		}else {
			objDOSAGE_SCORE.setPatient_weight("");
		}
		objDOSAGE_SCORE.insert();
		getActivity().onBackPressed();
	}

	/**
	 * Fills two image sections from an ICU_DRUG row: up to three dosage pictures and up to two
	 * precaution pictures. A section shows when at least one of its image names is non-empty, and
	 * within it each image view is shown and loaded only if its own name is set. A null row
	 * changes nothing.
	 */
	private void loadImageOnView(ICU_DRUG icu_drug) {
		if (icu_drug!=null) {
			if (CommonUtilities.stringHasValue(icu_drug.getDosage_image1())||
					CommonUtilities.stringHasValue(icu_drug.getDosage_image2())||
					CommonUtilities.stringHasValue(icu_drug.getDosage_image3())) {
				linear_drug_detail_dosage_administrationImage.setVisibility(View.VISIBLE);
				if (CommonUtilities.stringHasValue(icu_drug.getDosage_image1())) {
					img_drug_detail_dosage_administrationImage1.setVisibility(View.VISIBLE);
					setItemImage(icu_drug.getDosage_image1(), img_drug_detail_dosage_administrationImage1);
				}else {
					img_drug_detail_dosage_administrationImage1.setVisibility(View.GONE);
				}
				if (CommonUtilities.stringHasValue(icu_drug.getDosage_image2())) {
					img_drug_detail_dosage_administrationImage2.setVisibility(View.VISIBLE);
					setItemImage(icu_drug.getDosage_image2(), img_drug_detail_dosage_administrationImage2);
				}else {
					img_drug_detail_dosage_administrationImage2.setVisibility(View.GONE);
				}
				if (CommonUtilities.stringHasValue(icu_drug.getDosage_image3())) {
					img_drug_detail_dosage_administrationImage3.setVisibility(View.VISIBLE);
					setItemImage(icu_drug.getDosage_image3(), img_drug_detail_dosage_administrationImage3);
				}else {
					img_drug_detail_dosage_administrationImage3.setVisibility(View.GONE);
				}
			}else {
				linear_drug_detail_dosage_administrationImage.setVisibility(View.GONE);
			}

			if (CommonUtilities.stringHasValue(icu_drug.getPre_img1())||
					CommonUtilities.stringHasValue(icu_drug.getPre_img2())) {
				linear_drug_detail_warning_precautionsImage.setVisibility(View.VISIBLE);
				if (CommonUtilities.stringHasValue(icu_drug.getPre_img1())) {
					img_drug_detail_warning_precautionsImage1.setVisibility(View.VISIBLE);
					setItemImage(icu_drug.getPre_img1(), img_drug_detail_warning_precautionsImage1);
				}else {
					img_drug_detail_warning_precautionsImage1.setVisibility(View.GONE);
				}
				if (CommonUtilities.stringHasValue(icu_drug.getPre_img2())) {
					img_drug_detail_warning_precautionsImage2.setVisibility(View.VISIBLE);
					setItemImage(icu_drug.getPre_img2(), img_drug_detail_warning_precautionsImage2);
				}else {
					img_drug_detail_warning_precautionsImage2.setVisibility(View.GONE);
				}
			}else {
				linear_drug_detail_warning_precautionsImage.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Looks up the single row matching drug, indication and age. The blank row created first is
	 * returned only when the query throws; otherwise querySingle's result is returned as it is.
	 */
	public DRUG_DOSAGE_CALC getValue(String str_drugName, String str_drugIndication, String str_age) {
		DRUG_DOSAGE_CALC dosage_row = new DRUG_DOSAGE_CALC();
		try {
			dosage_row = new Select().from(DRUG_DOSAGE_CALC.class)
					.where(Condition.column("Drug").is(str_drugName))
					.and(Condition.column("Indications")
							.is(str_drugIndication))
					.and(Condition.column("Age").is(str_age))
					.querySingle();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return dosage_row;
	}

	/**
	 * Returns the DosageAdministration HTML for a drug, or "" on any failure. Only that column is
	 * selected, so the row carries no other fields. When no row matches, querySingle yields null
	 * and the getter's NullPointerException is caught, giving "".
	 */
	public String getDosageAndAdmini(String drugName) {
		ICU_DRUG  drug_row;
		String str_out="";
		try {
			// This query string is built only to be logged. It lacks the NOCASE collation of the
			// query that actually runs, so the logged SQL differs from the executed one.
			String data_query = new Select(ColumnAlias.column("DosageAdministration")).from(ICU_DRUG.class)
					.where(Condition.column("Drug_Name").is(drugName)).getQuery();
			Log.v("result value: ","REsult= data_query "+ data_query);
			drug_row = new Select(ColumnAlias.column("DosageAdministration")).from(ICU_DRUG.class)
					.where(Condition.column("Drug_Name").is(drugName).collate(Collate.NOCASE)).querySingle();
			str_out=drug_row.getDosageAdministration();
			Log.v("result value: ","REsult= "+ str_out);
		} catch (NullPointerException e) {
			str_out="";
			e.printStackTrace();
		}catch (Exception e) {
			str_out="";
			e.printStackTrace();
		}
		return str_out;
	}
	/**
	 * Same pattern as getDosageAndAdmini, selecting the WarningPrecautions column instead.
	 */
	public String getwarningAndprecaution1(String drugName) {
		ICU_DRUG  drug_row;
		String str_out="";
		try {
			String data_query = new Select(ColumnAlias.column("WarningPrecautions")).from(ICU_DRUG.class)
					.where(Condition.column("Drug_Name").is(drugName)).getQuery();
			Log.v("result value: ","REsult= data_query "+ data_query);
			drug_row = new Select(ColumnAlias.column("WarningPrecautions")).from(ICU_DRUG.class)
					.where(Condition.column("Drug_Name").is(drugName).collate(Collate.NOCASE)).querySingle();
			str_out=drug_row.getWarningPrecautions();
			Log.v("result value: ","REsult= "+ str_out);
		} catch (NullPointerException e) {
			str_out="";
			e.printStackTrace();
		}catch (Exception e) {
			str_out="";
			e.printStackTrace();
		}
		return str_out;
	}
	/**
	 * Loads the full ICU_DRUG row for its image names. It compares Drug_Name without the NOCASE
	 * collation the two text lookups add, so letter case is matched by the column's own collation.
	 * The blank row is returned only when the query throws.
	 */
	public ICU_DRUG getImageFromDrug(String drugName) {
		ICU_DRUG  drug_row=new ICU_DRUG();
		try {
			drug_row = new Select().from(ICU_DRUG.class)
					.where(Condition.column("Drug_Name").is(drugName)).querySingle();
			Log.v("result value: ","REsult= "+drug_row);

		} catch (NullPointerException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return drug_row;
	}


	/**
	 * Hands the fragment to MainActivity.switchContent; when detached or hosted by another
	 * activity, it does nothing.
	 */
	public void switchFragment(Fragment fragment) {
		if (getActivity() == null)
			return;
		if (getActivity() instanceof MainActivity) {
			MainActivity fca = (MainActivity) getActivity();
			fca.switchContent(fragment);
		}

	}



	/**
	 * Shows one picture, preferring a cached copy under /IcuDrugs/media. The URL is the relative
	 * path appended to a fixed base address with spaces turned into %20, and the cache file name
	 * is the part after its last slash: "a b.png" becomes "a%20b.png" in both. With a cached file,
	 * Picasso loads it from disk; otherwise Picasso loads the URL and GetXMLTask downloads it into
	 * the cache, so the next visit finds the file.
	 */
	private void setItemImage(String imageUrlPath, ImageView imgwhichdisplay) {
		try {
			String url = ("https://media-host.example/images/drugs/"+imageUrlPath).replace(" ", "%20");

			AppExternalFileWriter appExternalFileWriter = new AppExternalFileWriter(getActivity());
			boolean isImageFileExternalPathExist = appExternalFileWriter.isDirectoryFileAvailable("/IcuDrugs/media", getImageNameFromURL(url));
			if (isImageFileExternalPathExist) {
				File filepath = appExternalFileWriter.getFilePath("/IcuDrugs/media", getImageNameFromURL(url));
				// getFilePath can return null after a positive existence check, and then nothing
				// is loaded into the view.
				if (filepath != null) {
					Picasso.with(getActivity()).load(filepath).into(imgwhichdisplay);
				}
			}else {
				Log.v(TAG, "SETitemImage:---else==> "+isImageFileExternalPathExist);
				Picasso.with(getActivity()).load(url).into(imgwhichdisplay);
				List<String> imageList = new ArrayList<String>();
				imageList.add(url);

				// The download and save run in the background; this method does not wait for them.
				new GetXMLTask(getActivity()).execute(imageList);
			}

		} catch (AppExternalFileWriter.ExternalFileWriterException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the text after the last '/'. With no slash, lastIndexOf gives -1, so the whole
	 * string is returned: "img.png" stays "img.png".
	 */
	public String getImageNameFromURL(String imageUrl) {
		return imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
	}

	/**
	 * Downloads the listed URLs into the /IcuDrugs/media cache; the result holds a RowItem for
	 * each image actually downloaded.
	 */
	private class GetXMLTask extends AsyncTask<List<String>, Integer, List<RowItem>> {
		/**
		 * Passed to the save call; the cache checks use the fragment's getActivity() instead.
		 */
		private Activity context;
		List<RowItem> rowItems;
		/**
		 * Records how many lists were passed, although only the first is processed.
		 */
		int noOfLists;

		public GetXMLTask(Activity context) {
			this.context = context;
		}

		@Override
		protected List<RowItem> doInBackground(List<String>... urls) {
			try {

				// Only urls[0] is read. Each entry is checked against the cache again, so a file
				// saved since setItemImage ran is skipped rather than downloaded twice.
				noOfLists = urls.length;
				Bitmap image = null;
				rowItems = new ArrayList<RowItem>();
				List<String> listImages = urls[0];
				for (String urlStr : listImages) {
					// URLs from setItemImage already carry %20, so this leaves them unchanged and
					// the file name matches the one setItemImage checked.
					String urlPath = urlStr.replace(" ", "%20");
					AppExternalFileWriter appExternalFileWriter = new AppExternalFileWriter(getActivity());
					try {
						boolean isImageFileExternalPathExist = appExternalFileWriter.isDirectoryFileAvailable("/IcuDrugs/media", getImageNameFromURL(urlPath));
						if (!isImageFileExternalPathExist) {
							image = downloadImage(urlPath);
							// The bitmap is saved before it is recorded. An
							// ExternalFileWriterException on one URL is caught inside the loop, so
							// the remaining URLs still run.
							Utils.saveLoadImage(context, "/IcuDrugs/media", getImageNameFromURL(urlPath), image);
							rowItems.add(new RowItem(image, urlPath));
						} else {
							Log.v("imGE ", "Image Exist in sd card not need download:--");
						}
					} catch (AppExternalFileWriter.ExternalFileWriterException e) {
						e.printStackTrace();
					}

				}
			} catch(Exception e){
				// Any other exception ends the loop early, and rowItems then holds only the items
				// finished so far.
				e.printStackTrace();
			}
			return rowItems;
		}

		/**
		 * Same name rule as the fragment's method, so the task checks and writes the same cache
		 * file name.
		 */
		public String getImageNameFromURL(String imageUrl){
			return imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
		}

		/**
		 * Reads the whole response into memory in 512-byte chunks, then decodes it at full size
		 * (inSampleSize 1). Returns null when the URL is malformed, on an I/O error, or when the
		 * bytes do not decode as an image.
		 */
		private Bitmap downloadImage(String urlString){
			Bitmap bitmap = null;
			InputStream in = null;
			BufferedOutputStream outStream = null;
			try {
				URL url = new URL(urlString);
				URLConnection conn = url.openConnection();
				// This connection is used only to read the content length; the bytes come from
				// url.openStream, which opens its own stream.
				int lenghtOfFile = conn.getContentLength();
				in = new BufferedInputStream(url.openStream());
				ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
				outStream = new BufferedOutputStream(dataStream);
				byte[] data = new byte[512];
				int count;
				long total = 0;
				while ((count = in.read(data)) != -1) {
					total += count;
					// Progress is the percentage of bytes received so far: with a 2048-byte body,
					// the first 512-byte chunk reports 25 and the fourth reports 100.
					publishProgress((int) ((total * 100) / lenghtOfFile));
					outStream.write(data, 0, count);
				}
				// Flushing moves the buffered bytes into dataStream; without it, the last partial
				// buffer would be missing from toByteArray.
				outStream.flush();
				BitmapFactory.Options bmOptions = new BitmapFactory.Options();
				bmOptions.inSampleSize = 1;
				byte[] byteArray = dataStream.toByteArray();
				bitmap = BitmapFactory
						.decodeByteArray(byteArray, 0, byteArray.length, bmOptions);
			}  catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}finally{
				// finally runs on success and on failure, passing both streams to FileUtils.close.
				FileUtils.close(in);
				FileUtils.close(outStream);
			}
			return bitmap;
		}



		@Override
		protected void onPostExecute(List<RowItem> rowItems) {
			// Runs on the main thread after the downloads and only logs how many images were
			// fetched; Picasso has already filled the views in setItemImage.
			Log.v("Row item", "Size ==> "+rowItems.size());

		}
	}
}
