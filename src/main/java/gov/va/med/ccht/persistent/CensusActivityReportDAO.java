/*
 * Declares the queries behind the census activity report: the list of report weeks, and national
 * totals overall, per vendor, per modality, or per vendor and modality, in plain or per-vendor
 * sub-totaled form. Every declared method reports failure as DAOException.
 */
package gov.va.med.ccht.persistent;

import gov.va.med.ccht.model.car.CensusActivityRecord;
import gov.va.med.ccht.model.car.CensusActivityReportParameters;
import gov.va.med.ccht.model.car.CensusActivitySubTotalRecord;
import gov.va.med.fw.persistent.DAOException;

import java.util.List;

public interface CensusActivityReportDAO {

	/**
	 * In the tests only the week list of the returned record is filled, running from the latest
	 * Saturday back to 09/10/2005.
	 */
	public CensusActivityRecord getLastReportWeek() throws DAOException;

	public void getFacilityReport(CensusActivityReportParameters reportParams) throws DAOException;

	public void getVisnReport(CensusActivityReportParameters reportParams) throws DAOException;

	public List<CensusActivityRecord> getNationalReport(CensusActivityReportParameters reportParams) throws DAOException;

	public List<CensusActivityRecord> getNationalReportByVendor(CensusActivityReportParameters reportParams) throws DAOException;

	/**
	 * The parameters' modality must map to a known column. The test expects a DAOException for one
	 * that does not, and otherwise two records: patients, then the modality.
	 */
	public List<CensusActivityRecord> getNationalReportByModality(CensusActivityReportParameters reportParams) throws DAOException;

	public List<CensusActivityRecord> getNationalReportByModalityAndVendor(CensusActivityReportParameters reportParams) throws DAOException;

	public List<CensusActivitySubTotalRecord> getSubTotaledNationalReport(CensusActivityReportParameters reportParams) throws DAOException;

	public List<CensusActivitySubTotalRecord> getSubTotaledNationalReportByModality(CensusActivityReportParameters reportParams) throws DAOException;
}
