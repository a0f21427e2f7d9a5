-- reference rows: APACHE_CALC, SOFA_CALC and MOD_CALC (field, criteria, points) for the score calculators
-- Points follow the published APACHE II (Knaus 1985), MODS (Marshall 1995) and SOFA (Vincent 1996) tables.
-- Each field string is the one the calculator screen asks for, character for character.

-- APACHE II: the spinners list rows in table order and preselect the first, so the normal (0-point) row comes first.
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('age', '≤ 44', 0), ('age', '45 - 54', 2), ('age', '55 - 64', 3), ('age', '65 - 74', 5), ('age', '≥ 75', 6);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('WBC Count(10^3/#gl)', '3 - 14.9', 0), ('WBC Count(10^3/#gl)', '< 1', 4), ('WBC Count(10^3/#gl)', '1 - 2.9', 2),
('WBC Count(10^3/#gl)', '15 - 19.9', 1), ('WBC Count(10^3/#gl)', '20 - 39.9', 2), ('WBC Count(10^3/#gl)', '≥ 40', 4);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('mean arterial pressure', '70 - 109 mmHg', 0), ('mean arterial pressure', '≤ 49 mmHg', 4), ('mean arterial pressure', '50 - 69 mmHg', 2),
('mean arterial pressure', '110 - 129 mmHg', 2), ('mean arterial pressure', '130 - 159 mmHg', 3), ('mean arterial pressure', '≥ 160 mmHg', 4);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('heart rate', '70 - 109 /min', 0), ('heart rate', '≤ 39 /min', 4), ('heart rate', '40 - 54 /min', 3), ('heart rate', '55 - 69 /min', 2),
('heart rate', '110 - 139 /min', 2), ('heart rate', '140 - 179 /min', 3), ('heart rate', '≥ 180 /min', 4);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('Serum Na+ (mEq/L)', '130 - 149', 0), ('Serum Na+ (mEq/L)', '≤ 110', 4), ('Serum Na+ (mEq/L)', '111 - 119', 3), ('Serum Na+ (mEq/L)', '120 - 129', 2),
('Serum Na+ (mEq/L)', '150 - 154', 1), ('Serum Na+ (mEq/L)', '155 - 159', 2), ('Serum Na+ (mEq/L)', '160 - 179', 3), ('Serum Na+ (mEq/L)', '≥ 180', 4);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('Arterial pH or HCO3', 'pH 7.33 - 7.49 or HCO3 22 - 31.9', 0), ('Arterial pH or HCO3', 'pH < 7.15 or HCO3 < 15', 4),
('Arterial pH or HCO3', 'pH 7.15 - 7.24 or HCO3 15 - 17.9', 3), ('Arterial pH or HCO3', 'pH 7.25 - 7.32 or HCO3 18 - 21.9', 2),
('Arterial pH or HCO3', 'pH 7.5 - 7.59 or HCO3 32 - 40.9', 1), ('Arterial pH or HCO3', 'pH 7.6 - 7.69 or HCO3 41 - 51.9', 3),
('Arterial pH or HCO3', 'pH ≥ 7.7 or HCO3 ≥ 52', 4);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('Serum Creatinine (ARF means Acute Renal Failure)', '0.6 - 1.4 mg/dL', 0), ('Serum Creatinine (ARF means Acute Renal Failure)', '< 0.6 mg/dL', 2),
('Serum Creatinine (ARF means Acute Renal Failure)', '1.5 - 1.9 mg/dL', 2), ('Serum Creatinine (ARF means Acute Renal Failure)', '2 - 3.4 mg/dL', 3),
('Serum Creatinine (ARF means Acute Renal Failure)', '≥ 3.5 mg/dL', 4), ('Serum Creatinine (ARF means Acute Renal Failure)', '1.5 - 1.9 mg/dL with ARF', 4),
('Serum Creatinine (ARF means Acute Renal Failure)', '2 - 3.4 mg/dL with ARF', 6), ('Serum Creatinine (ARF means Acute Renal Failure)', '≥ 3.5 mg/dL with ARF', 8);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('Hematocrit', '30 - 45.9 %', 0), ('Hematocrit', '< 20 %', 4), ('Hematocrit', '20 - 29.9 %', 2),
('Hematocrit', '46 - 49.9 %', 1), ('Hematocrit', '50 - 59.9 %', 2), ('Hematocrit', '≥ 60 %', 4);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('temperature', '36 - 38.4 °C', 0), ('temperature', '≤ 29.9 °C', 4), ('temperature', '30 - 31.9 °C', 3), ('temperature', '32 - 33.9 °C', 2),
('temperature', '34 - 35.9 °C', 1), ('temperature', '38.5 - 38.9 °C', 1), ('temperature', '39 - 40.9 °C', 3), ('temperature', '≥ 41 °C', 4);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('respiratory rate', '12 - 24 /min', 0), ('respiratory rate', '≤ 5 /min', 4), ('respiratory rate', '6 - 9 /min', 2), ('respiratory rate', '10 - 11 /min', 1),
('respiratory rate', '25 - 34 /min', 1), ('respiratory rate', '35 - 49 /min', 3), ('respiratory rate', '≥ 50 /min', 4);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('Serum K+ (mEq/L)', '3.5 - 5.4', 0), ('Serum K+ (mEq/L)', '< 2.5', 4), ('Serum K+ (mEq/L)', '2.5 - 2.9', 2), ('Serum K+ (mEq/L)', '3 - 3.4', 1),
('Serum K+ (mEq/L)', '5.5 - 5.9', 1), ('Serum K+ (mEq/L)', '6 - 6.9', 3), ('Serum K+ (mEq/L)', '≥ 7', 4);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('A-aPO2(FiO2>50%) or PaO2(FiO2<50%)', 'PaO2 > 70 mmHg', 0), ('A-aPO2(FiO2>50%) or PaO2(FiO2<50%)', 'PaO2 61 - 70 mmHg', 1),
('A-aPO2(FiO2>50%) or PaO2(FiO2<50%)', 'PaO2 55 - 60 mmHg', 3), ('A-aPO2(FiO2>50%) or PaO2(FiO2<50%)', 'PaO2 < 55 mmHg', 4),
('A-aPO2(FiO2>50%) or PaO2(FiO2<50%)', 'A-aDO2 < 200 mmHg', 0), ('A-aPO2(FiO2>50%) or PaO2(FiO2<50%)', 'A-aDO2 200 - 349 mmHg', 2),
('A-aPO2(FiO2>50%) or PaO2(FiO2<50%)', 'A-aDO2 350 - 499 mmHg', 3), ('A-aPO2(FiO2>50%) or PaO2(FiO2<50%)', 'A-aDO2 ≥ 500 mmHg', 4);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('Severe organ system insufficiency ( Heart , Liver , Lungs , Kidney , Immunocompromised )', 'No', 0),
('Severe organ system insufficiency ( Heart , Liver , Lungs , Kidney , Immunocompromised )', 'Yes, elective postoperative', 2),
('Severe organ system insufficiency ( Heart , Liver , Lungs , Kidney , Immunocompromised )', 'Yes, non-operative or emergency postoperative', 5);
-- Glasgow Coma Scale components: points hold the component value, the screen adds 15 - (eye + verbal + motor).
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('Best Eye Response', 'Spontaneous', 4), ('Best Eye Response', 'To speech', 3), ('Best Eye Response', 'To pain', 2), ('Best Eye Response', 'None', 1);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('Best Verbal Response', 'Oriented', 5), ('Best Verbal Response', 'Confused', 4), ('Best Verbal Response', 'Inappropriate words', 3),
('Best Verbal Response', 'Incomprehensible sounds', 2), ('Best Verbal Response', 'None', 1);
INSERT INTO APACHE_CALC (field, criteria, points) VALUES
('Best Motor Response', 'Obeys commands', 6), ('Best Motor Response', 'Localizes pain', 5), ('Best Motor Response', 'Withdraws from pain', 4),
('Best Motor Response', 'Abnormal flexion', 3), ('Best Motor Response', 'Extension', 2), ('Best Motor Response', 'None', 1);

-- MODS: the spinners order rows by points.
INSERT INTO MOD_CALC (field, criteria, points) VALUES
('Respiratory (paO2/FiO2) Ratio', '> 300', 0), ('Respiratory (paO2/FiO2) Ratio', '226 - 300', 1), ('Respiratory (paO2/FiO2) Ratio', '151 - 225', 2),
('Respiratory (paO2/FiO2) Ratio', '76 - 150', 3), ('Respiratory (paO2/FiO2) Ratio', '≤ 75', 4),
('Platelet Count (10^3/mm3)', '> 120', 0), ('Platelet Count (10^3/mm3)', '81 - 120', 1), ('Platelet Count (10^3/mm3)', '51 - 80', 2),
('Platelet Count (10^3/mm3)', '21 - 50', 3), ('Platelet Count (10^3/mm3)', '≤ 20', 4),
('Serum Bilirubin', '≤ 20 µmol/L', 0), ('Serum Bilirubin', '21 - 60 µmol/L', 1), ('Serum Bilirubin', '61 - 120 µmol/L', 2),
('Serum Bilirubin', '121 - 240 µmol/L', 3), ('Serum Bilirubin', '> 240 µmol/L', 4),
('Pressure Adjusted Heart Rate (HR*CVP/MAP)', '≤ 10', 0), ('Pressure Adjusted Heart Rate (HR*CVP/MAP)', '10.1 - 15', 1),
('Pressure Adjusted Heart Rate (HR*CVP/MAP)', '15.1 - 20', 2), ('Pressure Adjusted Heart Rate (HR*CVP/MAP)', '20.1 - 30', 3),
('Pressure Adjusted Heart Rate (HR*CVP/MAP)', '> 30', 4),
('Glasgow Coma Scale', '15', 0), ('Glasgow Coma Scale', '13 - 14', 1), ('Glasgow Coma Scale', '10 - 12', 2),
('Glasgow Coma Scale', '7 - 9', 3), ('Glasgow Coma Scale', '≤ 6', 4),
('Serum Creatinine', '≤ 100 µmol/L', 0), ('Serum Creatinine', '101 - 200 µmol/L', 1), ('Serum Creatinine', '201 - 350 µmol/L', 2),
('Serum Creatinine', '351 - 500 µmol/L', 3), ('Serum Creatinine', '> 500 µmol/L', 4);

-- SOFA: the spinners order rows by points.
INSERT INTO SOFA_CALC (field, criteria, points) VALUES
('Respiratory  :  PaO2/FiO2(mmHg)', '≥ 400', 0), ('Respiratory  :  PaO2/FiO2(mmHg)', '< 400', 1), ('Respiratory  :  PaO2/FiO2(mmHg)', '< 300', 2),
('Respiratory  :  PaO2/FiO2(mmHg)', '< 200 with respiratory support', 3), ('Respiratory  :  PaO2/FiO2(mmHg)', '< 100 with respiratory support', 4),
('Glasgow coma score', '15', 0), ('Glasgow coma score', '13 - 14', 1), ('Glasgow coma score', '10 - 12', 2),
('Glasgow coma score', '6 - 9', 3), ('Glasgow coma score', '< 6', 4),
('Platelets Coagulation ( ×10³/µl)', '≥ 150', 0), ('Platelets Coagulation ( ×10³/µl)', '< 150', 1), ('Platelets Coagulation ( ×10³/µl)', '< 100', 2),
('Platelets Coagulation ( ×10³/µl)', '< 50', 3), ('Platelets Coagulation ( ×10³/µl)', '< 20', 4),
('CVS Hypotension', 'MAP ≥ 70 mmHg', 0), ('CVS Hypotension', 'MAP < 70 mmHg', 1),
('CVS Hypotension', 'Dopamine ≤ 5 or dobutamine (any dose)', 2),
('CVS Hypotension', 'Dopamine > 5 or epinephrine ≤ 0.1 or norepinephrine ≤ 0.1', 3),
('CVS Hypotension', 'Dopamine > 15 or epinephrine > 0.1 or norepinephrine > 0.1', 4),
('Liver : Bilirubin (mg/dl)', '< 1.2', 0), ('Liver : Bilirubin (mg/dl)', '1.2 - 1.9', 1), ('Liver : Bilirubin (mg/dl)', '2.0 - 5.9', 2),
('Liver : Bilirubin (mg/dl)', '6.0 - 11.9', 3), ('Liver : Bilirubin (mg/dl)', '≥ 12.0', 4),
('Creatinine Clearence', 'Creatinine < 1.2 mg/dl', 0), ('Creatinine Clearence', 'Creatinine 1.2 - 1.9 mg/dl', 1),
('Creatinine Clearence', 'Creatinine 2.0 - 3.4 mg/dl', 2), ('Creatinine Clearence', 'Creatinine 3.5 - 4.9 mg/dl or urine < 500 ml/day', 3),
('Creatinine Clearence', 'Creatinine ≥ 5.0 mg/dl or urine < 200 ml/day', 4);
