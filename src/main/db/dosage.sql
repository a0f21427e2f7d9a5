-- reference rows: DRUG_DOSAGE_CALC for the dosage calculator
-- Weight 'yes': dose = weight (kg) x Dosage_Value Unit. Weight 'no': Dosage_Value Unit, Frequency, Loading_Dose.
-- Renal_/Hepatic_ texts per grade; their *_value is the share of the standard dose in %, and with both
-- ticked the lower one (the stronger cut) is shown.
INSERT INTO DRUG_DOSAGE_CALC (ID, Drug, Indications, Age, Weight, Unit, Frequency, Dosage, Dosage_Value, Loading_Dose) VALUES
(1, 'Amiodarone', 'Ventricular arrhythmia', 'Adult', 'no', 'mg', 'Over 24 h by IV infusion', 'Maintenance infusion after the loading dose, via a central line', '900', '300 mg IV over 20-60 min'),
(2, 'Amiodarone', 'Atrial fibrillation', 'Adult', 'no', 'mg', 'Three times daily for 1 week, twice daily for 1 week, then once daily', 'Oral', '200', NULL),
(3, 'Meropenem', 'Meningitis', 'Adult', 'no', 'g', 'Every 8 h', 'IV over 15-30 min', '2', NULL),
(4, 'Meropenem', 'Meningitis', 'Child 3 months-12 years', 'yes', 'mg', 'Every 8 h', '40 mg/kg IV per dose, max 2 g', '40', NULL),
(5, 'Vancomycin', 'MRSA infection', 'Adult', 'yes', 'mg', 'Every 8-12 h, then by trough level', '15-20 mg/kg IV per dose (actual body weight)', '15', '20-35 mg/kg once, max 3 g');
INSERT INTO DRUG_DOSAGE_CALC (ID, Drug, Indications, Age, Weight, Unit, Frequency, Dosage, Dosage_Value, Loading_Dose,
  Renal_Mild, Renal_Moderate, Renal_Severe, Hepatic_Mild, Hepatic_Moderate, Hepatic_Severe,
  Renal_mild_value, Renal_modraid_value, Renal_sevier_value, Hepatic_mild_value, Hepatic_modraid_value, Hepatic_sevier_value) VALUES
(6, 'Meropenem', 'Hospital-acquired pneumonia', 'Adult', 'no', 'g', 'Every 8 h', 'IV over 15-30 min', '1', NULL,
  '1 g every 12 h (CrCl 26-50 mL/min)', '500 mg every 12 h (CrCl 10-25 mL/min)', '500 mg every 24 h (CrCl under 10 mL/min)',
  '1 g every 8 h, no change', '1 g every 8 h, no change', '1 g every 8 h, no change', '67', '33', '17', '100', '100', '100'),
(7, 'Midazolam', 'ICU sedation', 'Adult', 'no', 'mg/h', 'Continuous IV infusion, titrated to the sedation score', '0.02-0.1 mg/kg/h; stop daily to reassess', '2', '0.01-0.05 mg/kg IV over several minutes',
  '2 mg/h, no change', '1.5 mg/h (reduce by 25%)', '1 mg/h (reduce by 50%; active metabolite accumulates)',
  '2 mg/h, no change; watch sedation', '1 mg/h (reduce by 50%; clearance halved in cirrhosis)', '1 mg/h (reduce by 50%); titrate slowly, risk of coma', '100', '75', '50', '100', '50', '50');
