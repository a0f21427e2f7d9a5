-- The app database, shipped as assets/ICUDBNEW.db (pom.xml runs: sqlite3 ICUDBNEW.db < ICUDBNEW.sql).
-- Each table is its adapter's creation query. Column names keep their case: cursors look them up by name.
CREATE TABLE IF NOT EXISTS `Doctor_Master`(`DOC_ID` INTEGER PRIMARY KEY AUTOINCREMENT, `DOC_NAME` TEXT, `MOBILE_NO` TEXT, `USER_CODE` TEXT, `MAIL` TEXT, `CITY_ID` TEXT);
CREATE TABLE IF NOT EXISTS `ICU_DRUG`(`ID` INTEGER, `Drug_Name` TEXT, `Drug_Class` TEXT, `Indication` TEXT, `ContraIndication` TEXT, `WarningPrecautions` TEXT, `DrugInteraction` TEXT, `DosageAdministration` TEXT, `OverDosage` TEXT, `StorageHandling` TEXT, `Reference` TEXT, `ADR` TEXT, `ADRReference` TEXT, `dosage_image1` TEXT, `dosage_image2` TEXT, `dosage_image3` TEXT, `image` TEXT, `pre_img1` TEXT, `pre_img2` TEXT, `adr_img1` TEXT, `adr_img2` TEXT, PRIMARY KEY(`ID`));
CREATE TABLE IF NOT EXISTS `DRUG_DOSAGE_CALC`(`ID` INTEGER, `Drug` TEXT, `Indications` TEXT, `Age` TEXT, `Weight` TEXT, `Unit` TEXT, `Frequency` TEXT, `Dosage` TEXT, `Renal_Dosage` TEXT, `Renal_Mild` TEXT, `Renal_Moderate` TEXT, `Renal_Severe` TEXT, `Hepatic_Mild` TEXT, `Hepatic_Moderate` TEXT, `Hepatic_Severe` TEXT, `Unit_MG_KG_DAY` TEXT, `Loading_Dose` TEXT, `Dosage_Value` TEXT, `Renal_mild_value` TEXT, `Renal_modraid_value` TEXT, `Renal_sevier_value` TEXT, `Hepatic_mild_value` TEXT, `Hepatic_modraid_value` TEXT, `Hepatic_sevier_value` TEXT, PRIMARY KEY(`ID`));
CREATE TABLE IF NOT EXISTS `PATIENT_SCORE`(`ScoreID` INTEGER PRIMARY KEY AUTOINCREMENT, `PatientId` INTEGER, `Diagnosis` TEXT, `Calc` TEXT, `Score` TEXT, `ScoreDate` TEXT, `NewPatientID` TEXT, `is_result_store` TEXT);
CREATE TABLE IF NOT EXISTS `CONFERENCE_MASTER`(`conference_id` INTEGER, `conference_name` TEXT, `conference_date_from` TEXT, `conference_date_to` TEXT, `createdatetime` TEXT, `image` TEXT, `modifieddatetime` TEXT, `speciality` TEXT, `status` TEXT, `time` TEXT, `venue` TEXT, `conference_date` TEXT, PRIMARY KEY(`conference_id`));
CREATE TABLE IF NOT EXISTS `PATIENT`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `NAME` TEXT, `AGE` TEXT);
CREATE TABLE IF NOT EXISTS `DOSAGE_SCORE`(`ScoreID` INTEGER PRIMARY KEY AUTOINCREMENT, `dosage` TEXT, `dosage_frequency` TEXT, `patient_name` TEXT, `drug_name` TEXT, `indication` TEXT, `hepatic_failure_value` TEXT, `renal_failure_value` TEXT, `patient_age` TEXT, `patient_weight` TEXT, `is_result_store` TEXT);
CREATE TABLE IF NOT EXISTS `APACHE_CALC`(`field` TEXT, `criteria` TEXT, `points` INTEGER);
CREATE TABLE IF NOT EXISTS `SOFA_CALC`(`field` TEXT, `criteria` TEXT, `points` INTEGER);
CREATE TABLE IF NOT EXISTS `MOD_CALC`(`field` TEXT, `criteria` TEXT, `points` INTEGER);
CREATE TABLE IF NOT EXISTS `CITY_MASTER`(`CITY_NAME` TEXT);

-- City suggestions at registration and in Edit Profile.
INSERT INTO CITY_MASTER (CITY_NAME) VALUES ('Ahmedabad'), ('Bengaluru'), ('Chennai'), ('Delhi'), ('Hyderabad'), ('Kolkata'), ('Mumbai'), ('Pune');

-- DatabaseService copies this file over the user's database again whenever the version is not 1.
PRAGMA user_version = 1;

.read calculators.sql
.read dosage.sql
