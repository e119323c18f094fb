/*
 * Reads weekly census activity sums from the Facility_Activity table with native SQL and reshapes
 * them for reports. Each report method gets its SQL text from a private builder, binds the
 * week-ending date (and the vendor number where needed), runs it through executeSQLQuery, and
 * turns each result row into one CensusActivityRecord per selected column. The subtotaled reports
 * instead group by vendor and pivot the rows, so each column becomes one
 * CensusActivitySubTotalRecord whose vendor slots are filled by row position. The column order of
 * every SELECT must stay in step with the array indexes and the int index fields used to read the
 * rows back. getLastReportWeek builds the list of selectable week-ending Saturdays.
 */
package gov.va.med.ccht.persistent.hibernate;

import gov.va.med.ccht.model.car.CensusActivityRecord;
import gov.va.med.ccht.model.car.CensusActivityReportParameters;
import gov.va.med.ccht.model.car.CensusActivityReportResult;
import gov.va.med.ccht.model.car.CensusActivitySubTotalRecord;
import gov.va.med.ccht.persistent.CensusActivityReportDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;
import gov.va.med.fw.persistent.hibernate.QueryAndParams;
import gov.va.med.fw.ui.model.TermType;
import gov.va.med.fw.util.DateUtils;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class CensusActivityReportDAOImpl extends GenericDAOImpl implements CensusActivityReportDAO {
	/* field labels*/
	public static final String TOTAL_PATIENTS = "Total Patients";
	public static final String MESSAGING_TOTAL = "Messaging Total";
	public static final String MESSAGING_BY_DEVICE = "Messaging By Device";
	public static final String MESSAGING_BY_IVR = "Messaging By IVR";
	public static final String MESSAGING_BY_BROWSER = "Messaging By Browser";
	public static final String MESSAGING_UNKOWN = "Messaging (IVR, device, or browser not yet assigned)";
	public static final String PERIPHERAL_MEASUREMENTS = "Peripheral Measurements";
	public static final String VIDEO = "Video";
	public static final String CELLULAR_MODEM_TRANSMISSION = "Cellular Modem Transmission";
	public static final String SATELLITE_TRANSMISSION = "Satellite Transmission";
	public static final String DIGITAL_IMAGE_CAPTURE = "Digital Image Capture";
	
	/**
	 * Column indexes into a vendor-grouped result row, in the SELECT order of
	 * getSubTotaledNationalReportSQL. Index 0 is the vendor name, so counting starts at 1. The
	 * pivot switches use these as case labels, and that needs them to be final fields with
	 * constant values.
	 */
	final int total_patients= 1;
	final int messaging_total = 2;
	final int device = 3;
	final int ivr = 4;
	final int browser = 5;
	final int unknown = 6;
	final int measurements =7;
	final int video = 8;
	final int cell = 9;
	final int satellite= 10;
	final int digital = 11;

	public CensusActivityReportDAOImpl() {
		super();
	}

	/**
	 * Returns a record whose report-week list holds each Saturday from the latest one (today, if
	 * today is Saturday) back to the fixed first Saturday, newest first. Each entry is an
	 * MM/dd/yyyy string that serves as both label and value.
	 */
	public CensusActivityRecord getLastReportWeek() throws DAOException{
		CensusActivityRecord lastReportWeekActivityRecord = new CensusActivityRecord();
		GregorianCalendar lastSaturday = new GregorianCalendar();
		// Report weeks are listed back to this Saturday.
		GregorianCalendar firstSaturday = new GregorianCalendar(2005,GregorianCalendar.SEPTEMBER,10);
		
		int difference = 0;
		// Moves back to the latest Saturday on or before today. The offset is minus the number of
		// days since Saturday, so a Wednesday gets -4. Saturday falls to the default and keeps an
		// offset of 0.
		switch (lastSaturday.get(GregorianCalendar.DAY_OF_WEEK)){
			case GregorianCalendar.SUNDAY:
				difference = -1;
				break;
			case GregorianCalendar.MONDAY:
				difference = -2;
				break;
			case GregorianCalendar.TUESDAY:
				difference = -3;
				break;
			case GregorianCalendar.WEDNESDAY:
				difference = -4;
				break;
			case GregorianCalendar.THURSDAY:
				difference = -5;
				break;
			case GregorianCalendar.FRIDAY:
				difference = -6;
				break;
			default:
		}
		lastSaturday.add(GregorianCalendar.DATE, difference);
		
		List<TermType> dates = new ArrayList<TermType>();
		// lastSaturday keeps the current time of day, while firstSaturday is at midnight. So on
		// reaching the fixed Saturday the walk is normally still after it, and that Saturday is
		// added as the last entry.
		while(lastSaturday.after(firstSaturday)){
			TermType currentDate = new TermType();
			String dateString = DateUtils.format(lastSaturday.getTime(),"MM/dd/yyyy");
			currentDate.setLabel(dateString);
			currentDate.setValue(dateString);
			dates.add(currentDate);
			lastSaturday.add(GregorianCalendar.DATE, -7);
		}
		
		lastReportWeekActivityRecord.setReportWeek(dates);
		return lastReportWeekActivityRecord;
	}
	
	/**
	 * Writes a trace line to standard output and returns; it runs no query.
	 */
	public void getFacilityReport(CensusActivityReportParameters reportParams) throws DAOException{
		System.out.println("IN DAO getFacilityReport!");
		
	}

	/**
	 * Sums every facility's counts for the week into one national row and splits it into eleven
	 * records in SELECT order. Each record gets that column's sum as both its total and its
	 * national total.
	 */
	public List<CensusActivityRecord> getNationalReport(CensusActivityReportParameters reportParams) throws DAOException{
		List<CensusActivityRecord> returnResults = new ArrayList<CensusActivityRecord>();

		String sql = getNationalSQL();
		
		// The date is bound as an MM/dd/yyyy string and compared with Rpt_Wk.
		String weekEndingDate = DateUtils.format(reportParams.getWeekEndingDate(), "MM/dd/yyyy");
			
		QueryAndParams queryAndParams = new QueryAndParams();
 		queryAndParams.append(sql);
 		queryAndParams.addParam("weekEndingDate",weekEndingDate);
 	
 		// An aggregate query without GROUP BY yields a single row, so the loop normally runs once
 		// and appends eleven records.
 		List<?> report = executeSQLQuery(queryAndParams);
 		int numIterations=report.size();

 		for (int j=0;j<numIterations;j++){
 			Object[] record = (Object[]) report.get(j);
 			
 			CensusActivityRecord tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(TOTAL_PATIENTS);
 			// Index 0 holds the 'National Totals' title and is not read. Each index from 1 onward
 			// moves one column along the SELECT list of getNationalSQL.
 			tempRecord.setTotal((Integer)record[1]);
 			tempRecord.setNationalTotal((Integer)record[1]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(MESSAGING_TOTAL);
 			tempRecord.setTotal((Integer)record[2]);
 			tempRecord.setNationalTotal((Integer)record[2]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(MESSAGING_BY_DEVICE);
 			tempRecord.setTotal((Integer)record[3]);
 			tempRecord.setNationalTotal((Integer)record[3]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(MESSAGING_BY_IVR);
 			tempRecord.setTotal((Integer)record[4]);
 			tempRecord.setNationalTotal((Integer)record[4]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(MESSAGING_BY_BROWSER);
 			tempRecord.setTotal((Integer)record[5]);
 			tempRecord.setNationalTotal((Integer)record[5]);
 			returnResults.add(tempRecord);

 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName("Messaging (IVR, device or browser not yet assigned)");
 			tempRecord.setTotal((Integer)record[6]);
 			tempRecord.setNationalTotal((Integer)record[6]);
 			returnResults.add(tempRecord);

 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(PERIPHERAL_MEASUREMENTS);
 			tempRecord.setTotal((Integer)record[7]);
 			tempRecord.setNationalTotal((Integer)record[7]);
 			returnResults.add(tempRecord);

 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(VIDEO);
 			tempRecord.setTotal((Integer)record[8]);
 			tempRecord.setNationalTotal((Integer)record[8]);
 			returnResults.add(tempRecord);

 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(CELLULAR_MODEM_TRANSMISSION);
 			tempRecord.setTotal((Integer)record[9]);
 			tempRecord.setNationalTotal((Integer)record[9]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(SATELLITE_TRANSMISSION);
 			tempRecord.setTotal((Integer)record[10]);
 			tempRecord.setNationalTotal((Integer)record[10]);
 			returnResults.add(tempRecord);

 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(DIGITAL_IMAGE_CAPTURE);
 			tempRecord.setTotal((Integer)record[11]);
 			tempRecord.setNationalTotal((Integer)record[11]);
 			returnResults.add(tempRecord);
 		}

 		return returnResults;
	}
	
	
	/**
	 * Same eleven-record layout as getNationalReport, but limited to one vendor. The SQL joins
	 * Vendor, filters on the bound vendor number and groups by vendor name, so each matching name
	 * gives one row and eleven records. When nothing matches, the list comes back empty.
	 */
	public List<CensusActivityRecord> getNationalReportByVendor(CensusActivityReportParameters reportParams) throws DAOException{
		List<CensusActivityRecord> returnResults = new ArrayList<CensusActivityRecord>();
		
		String sql = getNationalSQLByVendor(reportParams.getVendor());
		
		String weekEndingDate = DateUtils.format(reportParams.getWeekEndingDate(), "MM/dd/yyyy");
			
		QueryAndParams queryAndParams = new QueryAndParams();
 		queryAndParams.append(sql);
 		queryAndParams.addParam("weekEndingDate",weekEndingDate);
 		// The vendor's value is bound as the number; its label only goes into the title text built
 		// by getTotalsColumnName.
 		queryAndParams.addParam("vendorNumber",reportParams.getVendor().getValue());
 		List<?> report = executeSQLQuery(queryAndParams);
 		int numIterations=report.size();

 		for (int j=0;j<numIterations;j++){
 			Object[] record = (Object[]) report.get(j);
 			
 			CensusActivityRecord tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(TOTAL_PATIENTS);
 			tempRecord.setTotal((Integer)record[1]);
 			tempRecord.setNationalTotal((Integer)record[1]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(MESSAGING_TOTAL);
 			tempRecord.setTotal((Integer)record[2]);
 			tempRecord.setNationalTotal((Integer)record[2]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(MESSAGING_BY_DEVICE);
 			tempRecord.setTotal((Integer)record[3]);
 			tempRecord.setNationalTotal((Integer)record[3]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(MESSAGING_BY_IVR);
 			tempRecord.setTotal((Integer)record[4]);
 			tempRecord.setNationalTotal((Integer)record[4]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(MESSAGING_BY_BROWSER);
 			tempRecord.setTotal((Integer)record[5]);
 			tempRecord.setNationalTotal((Integer)record[5]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName("Messaging (IVR, device or browser not yet assigned)");
 			tempRecord.setTotal((Integer)record[6]);
 			tempRecord.setNationalTotal((Integer)record[6]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(PERIPHERAL_MEASUREMENTS);
 			tempRecord.setTotal((Integer)record[7]);
 			tempRecord.setNationalTotal((Integer)record[7]);
 			returnResults.add(tempRecord);

 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(VIDEO);
 			tempRecord.setTotal((Integer)record[8]);
 			tempRecord.setNationalTotal((Integer)record[8]);
 			returnResults.add(tempRecord);

 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(CELLULAR_MODEM_TRANSMISSION);
 			tempRecord.setTotal((Integer)record[9]);
 			tempRecord.setNationalTotal((Integer)record[9]);
 			returnResults.add(tempRecord);
 			
 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(SATELLITE_TRANSMISSION);
 			tempRecord.setTotal((Integer)record[10]);
 			tempRecord.setNationalTotal((Integer)record[10]);
 			returnResults.add(tempRecord);

 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(DIGITAL_IMAGE_CAPTURE);
 			tempRecord.setTotal((Integer)record[11]);
 			tempRecord.setNationalTotal((Integer)record[11]);
 			returnResults.add(tempRecord);
 		}
	
 		return returnResults;
	}
	
	
	
	/**
	 * Returns two records per result row: total patients, and the sum of the one column chosen by
	 * the parameters' modality. The second record takes its name from the modality's value, not
	 * from the SQL alias.
	 */
	public List<CensusActivityRecord> getNationalReportByModality(CensusActivityReportParameters reportParams) throws DAOException{
				
		List<CensusActivityRecord> returnResults = new ArrayList<CensusActivityRecord>();
		
		String sql  = getNationalSQLByModality(reportParams);	
		
		String weekEndingDate = DateUtils.format(reportParams.getWeekEndingDate(), "MM/dd/yyyy");
			
		QueryAndParams queryAndParams = new QueryAndParams();
		queryAndParams.append(sql);
		queryAndParams.addParam("weekEndingDate",weekEndingDate);
 	
		List<?> report = executeSQLQuery(queryAndParams);
		int numIterations=report.size();

		for (int j=0;j<numIterations;j++){
			Object[] record = (Object[]) report.get(j);
 			
			CensusActivityRecord tempRecord =new CensusActivityRecord();
			tempRecord.setModalityName(TOTAL_PATIENTS);
			tempRecord.setTotal((Integer)record[1]);
			tempRecord.setNationalTotal((Integer)record[1]);
			returnResults.add(tempRecord);

			tempRecord =new CensusActivityRecord();
			tempRecord.setModalityName(reportParams.getModality().getValue());
			tempRecord.setTotal((Integer)record[2]);
			tempRecord.setNationalTotal((Integer)record[2]);
			returnResults.add(tempRecord);
	}	
	return returnResults;
}
	
	/**
	 * Vendor-limited form of getNationalReportByModality. It gives the same two records per row,
	 * from a query that joins Vendor and filters on the bound vendor number.
	 */
	public List<CensusActivityRecord> getNationalReportByModalityAndVendor(CensusActivityReportParameters reportParams) throws DAOException{
		List<CensusActivityRecord> returnResults = new ArrayList<CensusActivityRecord>();
		
		String sql = getNationalSQLByModalityAndVendor(reportParams);
	
		String weekEndingDate = DateUtils.format(reportParams.getWeekEndingDate(), "MM/dd/yyyy");

		QueryAndParams queryAndParams = new QueryAndParams();
 		queryAndParams.append(sql);
 		queryAndParams.addParam("weekEndingDate",weekEndingDate);
 		queryAndParams.addParam("vendorNumber",reportParams.getVendor().getValue());
 	
 		List<?> report = executeSQLQuery(queryAndParams);
 		int numIterations=report.size();

 		for (int j=0;j<numIterations;j++){
 			Object[] record = (Object[]) report.get(j);
 			
 			CensusActivityRecord tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(TOTAL_PATIENTS);
 			tempRecord.setTotal((Integer)record[1]);
 			tempRecord.setNationalTotal((Integer)record[1]);
 			returnResults.add(tempRecord);

 			tempRecord =new CensusActivityRecord();
 			tempRecord.setModalityName(reportParams.getModality().getValue());
 			tempRecord.setTotal((Integer)record[2]);
 			tempRecord.setNationalTotal((Integer)record[2]);
 			returnResults.add(tempRecord);
 	}
 	
 	return returnResults;
	}
	
	
	/**
	* 
	* construct a CensusActivityReportResult containing a national report record 
	* from the given Object array
	*/
	private CensusActivityReportResult getCurrentRecord(Object[] record) {
		CensusActivityReportResult	currentRecord = new CensusActivityReportResult();
		// Indexes follow the SELECT order of getNationalSQL; index 0 is the title text.
		currentRecord.setNationalTotalsTitle((String)record[0]);
		currentRecord.setTotalPatients((Integer)record[1]);
		currentRecord.setMessagingTotal((Integer)record[2]);
		currentRecord.setMessagingByDevice((Integer)record[3]);
		currentRecord.setMessagingByIVR((Integer)record[4]);
		currentRecord.setMessagingByBrowser((Integer)record[5]);
		currentRecord.setMessagingByNotYetAssigned((Integer)record[6]);
		currentRecord.setPeripheralMeasurements((Integer)record[7]);
		currentRecord.setVideoTotal((Integer)record[8]);
		currentRecord.setCellularModemTransmission((Integer)record[9]);
		currentRecord.setSatelliteTransmission((Integer)record[10]);
		currentRecord.setDigitalImageCapture((Integer)record[11]);
	
		return currentRecord;
	}
	
	
	/**
	* 
	* construct a CensusActivityReportResult containing a national report record 
	* for a single selected modality from the given Object array
	*/
	private CensusActivityReportResult getCurrentModalityRecord(Object[] record) {
		CensusActivityReportResult	currentRecord = new CensusActivityReportResult();
		// Reads the two-sum layout of the by-modality queries: index 1 is total patients and index
		// 2 is the selected column's sum.
		currentRecord.setNationalTotalsTitle((String)record[0]);
		currentRecord.setTotalPatients((Integer)record[1]);
		currentRecord.setTotalForSelectedModality((Integer)record[2]);
		return currentRecord;
	}
	
	
	/**
	 * @see gov.va.med.ccht.persistent.CensusActivityReportDAO#getVisnReport(gov.va.med.ccht.model.car.CensusActivityReportParameters)
	 */
	public void getVisnReport(CensusActivityReportParameters reportParams) throws DAOException {
		System.out.println("IN DAO getVisnReport!");
	}
	
	/**
	* 
	* return the string containing the SQL query used by getNationalReport method.
	*/
	private String getNationalSQL(){
		// The column order here fixes the indexes read back by getNationalReport and
		// getCurrentRecord. 'order by 1' sorts on the constant title column.
		StringBuilder sql = new StringBuilder();
		sql.append("select 'National Totals' AS [National Totals], sum(Facility_Activity.Patient_Totals) AS [Total Patients], ");
		sql.append("sum(Facility_Activity.Dialogue) AS [Messaging Total], sum(Facility_Activity.MessagingByDevice) AS [Messaging By Device], ");
		sql.append("sum(Facility_Activity.MessagingByIVR) AS [Messaging By IVR], sum(Facility_Activity.Browser) AS [Messaging By Browser], ");
		sql.append("sum(Facility_Activity.MessagingUnknown) AS [Messaging (IVR, device, or browser not yet assigned)], ");
		sql.append("sum(Facility_Activity.Measurement) AS [Peripheral Measurements], sum(Facility_Activity.Video) AS [Video], ");
		sql.append("sum(Facility_Activity.CellModem) AS [Cellular Modem Transmission], sum(Facility_Activity.Satellite) AS [Satellite Transmission], ");
		sql.append("sum(Facility_Activity.DigImageCapture) AS [Digital Image Capture] ");
		sql.append("from Facility_Activity ");
 		sql.append("where Facility_Activity.Rpt_Wk= :weekEndingDate ");
 		sql.append("order by 1 ASC");
		return sql.toString();
	}
	
	

	/**
	* return the string containing the SQL query used by getNationalReportByModality method.
	*/
	private String getNationalSQLByModality(CensusActivityReportParameters reportParams){
		StringBuilder sql = new StringBuilder();
		
		sql.append("select 'National Totals', sum(Facility_Activity.Patient_Totals) AS [Total Patients], ");
		// The modality's column name is written into the SQL text rather than bound, because a
		// column cannot be a query parameter. The alias stays [Messaging Total] whatever the
		// modality.
		String columnName = reportParams.getColumnNameForModality();
		sql.append("sum(Facility_Activity.");
		sql.append(columnName);
		sql.append(") AS [Messaging Total] ");
		sql.append("from Facility_Activity ");
		sql.append("where Facility_Activity.Rpt_Wk=:weekEndingDate ");

		return sql.toString();
	}
	
	/**
	* return the string containing the SQL query used by getNationalReportByVendor method.
	*/
	private String getNationalSQLByVendor(TermType vendor){
		// The vendor label becomes part of the first column's string literal, so the title column
		// reads 'National Totals for ' followed by the label.
		String totalsColumnName = getTotalsColumnName(vendor);
		StringBuilder sql = new StringBuilder();
		
		sql.append("select 'National Totals for ");
		sql.append(totalsColumnName);
		sql.append("', sum(Facility_Activity.Patient_Totals) AS [Total Patients], ");
		sql.append("sum(Facility_Activity.Dialogue) AS [Messaging Total], sum(Facility_Activity.MessagingByDevice) AS [Messaging By Device], ");
		sql.append("sum(Facility_Activity.MessagingByIVR) AS [Messaging By IVR], sum(Facility_Activity.Browser) AS [Messaging By Browser], ");
		sql.append("sum(Facility_Activity.MessagingUnknown) AS [Messaging (IVR, device, or browser not yet assigned)], ");
		sql.append("sum(Facility_Activity.Measurement) AS [Peripheral Measurements], sum(Facility_Activity.Video) AS [Video], ");
		sql.append("sum(Facility_Activity.CellModem) AS [Cellular Modem Transmission], sum(Facility_Activity.Satellite) AS [Satellite Transmission], ");
		sql.append("sum(Facility_Activity.DigImageCapture) AS [Digital Image Capture]");
		sql.append("from Vendor ");
		sql.append("INNER JOIN Facility_Activity ON Facility_Activity.Vendor_ID = Vendor.Vendor_ID ");
		sql.append("where Facility_Activity.Rpt_Wk = :weekEndingDate ");
		sql.append("and Vendor.Vendor_Number = :vendorNumber ");
		// Grouping by vendor name gives one sum per vendor name among the rows that carry the
		// bound vendor number.
		sql.append("GROUP BY Vendor.Vendor_Name order by 1 ASC ");
		
		return sql.toString();
	}

	/**
	* return the string containing the SQL query used by getNationalReportByModalityAndVendor method.
	*/
	private String getNationalSQLByModalityAndVendor(CensusActivityReportParameters reportParams){
		
		TermType vendor = reportParams.getVendor();
		// Same title and join as getNationalSQLByVendor, but it selects only total patients and
		// the chosen modality's column.
		String totalsColumnName = getTotalsColumnName(vendor);
		StringBuilder sql = new StringBuilder();
		
		sql.append("select 'National Totals for ");
		sql.append(totalsColumnName);
		sql.append("', sum(Facility_Activity.Patient_Totals) AS [Total Patients], ");
		
		String columnName = reportParams.getColumnNameForModality();
		sql.append("sum(Facility_Activity.");
		sql.append(columnName);
		sql.append(") AS [Messaging Total] ");
		sql.append("from Vendor ");
		sql.append("INNER JOIN Facility_Activity ON Facility_Activity.Vendor_ID = Vendor.Vendor_ID ");
		sql.append("where Facility_Activity.Rpt_Wk = :weekEndingDate ");
		sql.append("and Vendor.Vendor_Number = :vendorNumber ");
		sql.append("GROUP BY Vendor.Vendor_Name order by 1 ASC ");
 	
		return sql.toString();
	}
	
	
	/**
	 * Builds the vendor part of the report title. A null vendor or label gives an empty string, so the
	 * title reads "National Totals for ". Example of the quote doubling: A'B becomes A''B.
	 */
	private String getTotalsColumnName(TermType vendor) {
		StringBuilder columnName = new StringBuilder();
		if(vendor != null){
			String label = vendor.getLabel();
			// the label is placed inside a quoted SQL literal, so quotes are doubled
			columnName.append(label == null ? "" : label.replace("'", "''"));
		}
		return columnName.toString();
	}
	
	

	/**
	 * Sums each column per vendor for the week, leaving out the vendor named 'None'. The rows are
	 * then pivoted so each column becomes one CensusActivitySubTotalRecord holding that column's
	 * total for each vendor.
	 */
	public List<CensusActivitySubTotalRecord> getSubTotaledNationalReport(CensusActivityReportParameters reportParams) throws DAOException{
		List<CensusActivitySubTotalRecord> retVal = null;

		String sql = getSubTotaledNationalReportSQL();
		String weekEndingDate = DateUtils.format(reportParams.getWeekEndingDate(), "MM/dd/yyyy");

		QueryAndParams queryAndParams = new QueryAndParams();
		queryAndParams.append(sql);
		queryAndParams.addParam("weekEndingDate",weekEndingDate);
 	
		// Rows come back one per vendor name, in ascending name order. That order decides which
		// vendor slot each value lands in.
		List<?> rows = executeSQLQuery(queryAndParams);

		if(rows != null || rows.size()>0){
			retVal = getNationalSubTotalPivotedList(rows);
		}

		return retVal;

	}
	
	private String getSubTotaledNationalReportSQL(){
		StringBuilder sql = new StringBuilder();
		// Index 0 is the vendor name and indexes 1 to 11 line up with the int index fields. 'order
		// by 1' sorts the vendors by name, which fixes their positions in the pivot.
		sql.append("select Vendor.Vendor_Name as [Vendor], sum(Facility_Activity.Patient_Totals) AS [Total Patients], ");
		sql.append("sum(Facility_Activity.Dialogue) AS [Messaging Total], sum(Facility_Activity.MessagingByDevice) AS [Messaging By Device], ");
		sql.append("sum(Facility_Activity.MessagingByIVR) AS [Messaging By IVR], sum(Facility_Activity.Browser) AS [Messaging By Browser], ");
		sql.append("sum(Facility_Activity.MessagingUnknown) AS [Messaging (IVR, device, or browser not yet assigned)], ");
		sql.append("sum(Facility_Activity.Measurement) AS [Peripheral Measurements], sum(Facility_Activity.Video) AS [Video], ");
		sql.append("sum(Facility_Activity.CellModem) AS [Cellular Modem Transmission], ");
		sql.append("sum(Facility_Activity.Satellite) AS [Satellite Transmission], ");
		sql.append("sum(Facility_Activity.DigImageCapture) AS [Digital Image Capture] ");
		sql.append("from Facility_Activity,Vendor where Facility_Activity.Rpt_Wk= :weekEndingDate ");
 		sql.append("and Vendor.Vendor_Name <> 'None' and Facility_Activity.Vendor_ID=Vendor.Vendor_ID ");
 		sql.append("GROUP BY Vendor.Vendor_Name order by 1 ASC "); 
		
		return sql.toString();
	}
	
	
	/**
	 * Modality form of getSubTotaledNationalReport. It returns two pivoted records: total
	 * patients, and the selected modality named by the modality's value.
	 */
	public List<CensusActivitySubTotalRecord> getSubTotaledNationalReportByModality(CensusActivityReportParameters reportParams) throws DAOException{
		List<CensusActivitySubTotalRecord> retVal = null;

		String sql = getSubTotaledNationalReportByModalitySQL(reportParams);
		
		String weekEndingDate = DateUtils.format(reportParams.getWeekEndingDate(), "MM/dd/yyyy");

		QueryAndParams queryAndParams = new QueryAndParams();
		queryAndParams.append(sql);
		queryAndParams.addParam("weekEndingDate",weekEndingDate);
 	
		List<?> rows = executeSQLQuery(queryAndParams);

		if(rows != null || rows.size()>0){
			retVal = getNationalSubTotalPivotedListByModality(rows,reportParams.getModality().getValue());
		}

		return retVal;

	}
	
	private String getSubTotaledNationalReportByModalitySQL(CensusActivityReportParameters reportParams){
		StringBuilder sql = new StringBuilder();
		// Only two sums are selected, so the modality pivot reads indexes 1 and 2 only.
		sql.append("select Vendor.Vendor_Name as [Vendor],");
		sql.append("sum(Facility_Activity.Patient_Totals) AS [Total Patients],");
		String columnName = reportParams.getColumnNameForModality();
		sql.append("sum(Facility_Activity.");
		sql.append(columnName);
		sql.append(") AS [Messaging Total] ");
		sql.append("from Facility_Activity,Vendor ");
		sql.append("where Facility_Activity.Rpt_Wk= :weekEndingDate ");
		sql.append("and Vendor.Vendor_Name <> 'None' ");
		sql.append("and Facility_Activity.Vendor_ID=Vendor.Vendor_ID ");
		sql.append("GROUP BY Vendor.Vendor_Name order by 1 ASC");
	
		return sql.toString();
	}
	
	
	/**
	 * Turns vendor rows into column lists. For each row, columns 1 to 11 are appended to the list
	 * for that column, so afterwards list k holds column k for every vendor in row order. For
	 * example, three vendor rows give eleven lists of three values each. Columns past index 11
	 * match no case and are dropped.
	 */
	private List<CensusActivitySubTotalRecord> getNationalSubTotalPivotedList(List<?> rows){
		int numRows = rows.size();
		Object[] record = null;
		int row =0;
		int col = 0;
		int numColumns = 0;
		Integer val = null;
		List<Integer> totalPatients= new ArrayList<Integer>();
		List<Integer> messagingTotals = new ArrayList<Integer>();
		List<Integer> deviceTotals = new ArrayList<Integer>();
		List<Integer> ivrTotals = new ArrayList<Integer>();
		List<Integer> browserTotals = new ArrayList<Integer>();
		List<Integer> unknownTotals = new ArrayList<Integer>();
		List<Integer> measureTotals = new ArrayList<Integer>();
		List<Integer> videoTotals = new ArrayList<Integer>();
		List<Integer> cellTotals = new ArrayList<Integer>();
		List<Integer> satTotals = new ArrayList<Integer>();
		List<Integer> digitalTotals = new ArrayList<Integer>();
		
		for(row=0;row<numRows;row++){
			record = (Object[]) rows.get(row);
			numColumns = record.length;
			 
			for(col = 1;col<numColumns;col++){
				val = (Integer)record[col];
				// A null sum counts as 0, so each list keeps one entry per vendor and the
				// positions stay aligned across columns.
				if(val==null) val = 0;	
				
				//sift out the column totals
				switch(col){
					case total_patients:
						totalPatients.add(val);
						break;
					case messaging_total:
						messagingTotals.add(val);
						break;
					case device:
						deviceTotals.add(val);
						break;
					case ivr:
						ivrTotals.add(val);
						break;
					case browser:
						browserTotals.add(val);
						break;
					case unknown:
						unknownTotals.add(val);
						break;
					case measurements:
						measureTotals.add(val);
						break;
					case video:
						videoTotals.add(val);
						break;
					case cell:
						cellTotals.add(val);
						break;
					case satellite:
						satTotals.add(val);
						break;
					case digital:
						digitalTotals.add(val);	
						break;	
					}
				}
		}
		
		// Each column list becomes one record named by its label; the output order matches the
		// SELECT order.
		CensusActivitySubTotalRecord patientTotalsRecord = getCensusActivitySubTotalRecord(totalPatients,TOTAL_PATIENTS);
		CensusActivitySubTotalRecord messagingTotalsRecord = getCensusActivitySubTotalRecord(messagingTotals,MESSAGING_TOTAL);
		CensusActivitySubTotalRecord deviceTotalsRecord = getCensusActivitySubTotalRecord(deviceTotals,MESSAGING_BY_DEVICE);
		CensusActivitySubTotalRecord ivrTotalsRecord =  getCensusActivitySubTotalRecord(ivrTotals,MESSAGING_BY_IVR);
		CensusActivitySubTotalRecord browserTotalsRecord = getCensusActivitySubTotalRecord(browserTotals,MESSAGING_BY_BROWSER);
		CensusActivitySubTotalRecord unknownTotalsRecord = getCensusActivitySubTotalRecord(unknownTotals,MESSAGING_UNKOWN);
		CensusActivitySubTotalRecord measureTotalsRecord = getCensusActivitySubTotalRecord(measureTotals,PERIPHERAL_MEASUREMENTS);
		CensusActivitySubTotalRecord videoTotalsRecord = getCensusActivitySubTotalRecord(videoTotals,VIDEO);
		CensusActivitySubTotalRecord cellTotalsRecord = getCensusActivitySubTotalRecord(cellTotals,CELLULAR_MODEM_TRANSMISSION);
		CensusActivitySubTotalRecord satTotalsRecord = getCensusActivitySubTotalRecord(satTotals,SATELLITE_TRANSMISSION);
		CensusActivitySubTotalRecord  digitalTotalsRecord = getCensusActivitySubTotalRecord(digitalTotals,DIGITAL_IMAGE_CAPTURE);
		
		List<CensusActivitySubTotalRecord> returnVal = new ArrayList<CensusActivitySubTotalRecord>();
		returnVal.add(patientTotalsRecord);
		returnVal.add(messagingTotalsRecord);
		returnVal.add(deviceTotalsRecord);
		returnVal.add(ivrTotalsRecord);
		returnVal.add(browserTotalsRecord);
		returnVal.add(unknownTotalsRecord);
		returnVal.add(measureTotalsRecord);
		returnVal.add(videoTotalsRecord);
		returnVal.add(cellTotalsRecord);
		returnVal.add(satTotalsRecord);
		returnVal.add(digitalTotalsRecord);
		
		return returnVal;
	}
	
	/**
	 * Same pivot for the two-sum modality query. Index 1 feeds total patients and index 2 feeds
	 * the record named selectedModalityName; any other index is ignored.
	 */
	private List<CensusActivitySubTotalRecord> getNationalSubTotalPivotedListByModality(List<?> rows, String selectedModalityName){
		int numRows = rows.size();
		Object[] record = null;
		int row =0;
		int col = 0;
		int numColumns = 0;
		Integer val = null;
		List<Integer> totalPatients= new ArrayList<Integer>();
		List<Integer> selectedModality = new ArrayList<Integer>();
		
		for(row=0;row<numRows;row++){
			record = (Object[]) rows.get(row);
			numColumns = record.length;
			 
			for(col = 1;col<numColumns;col++){
				val = (Integer)record[col];
				if(val==null) val = 0;	
				
				//sift out the column totals
				switch(col){
					case total_patients:
						totalPatients.add(val);
						break;
					case messaging_total:
						selectedModality.add(val);
						break;
					}
				}
		}
		
		CensusActivitySubTotalRecord patientTotalsRecord = getCensusActivitySubTotalRecord(totalPatients,TOTAL_PATIENTS);
		CensusActivitySubTotalRecord selectedModalitysRecord = getCensusActivitySubTotalRecord(selectedModality,selectedModalityName);
		
		List<CensusActivitySubTotalRecord> returnVal = new ArrayList<CensusActivitySubTotalRecord>();
		returnVal.add(patientTotalsRecord);
		returnVal.add(selectedModalitysRecord);

		return returnVal;
	}


	/**
	 * Fills the six vendor slots of one pivoted record by position: entry 0 goes to the first
	 * vendor setter, and entry 5 to the sixth. Entries past index 5 are ignored, and a shorter
	 * list leaves later setters uncalled, so four entries set only the first four vendor totals.
	 * Which vendor each position means depends on the vendor-name order of the subtotal queries.
	 */
	private CensusActivitySubTotalRecord getCensusActivitySubTotalRecord(List<Integer> row,String modalityName) {
		CensusActivitySubTotalRecord retVal = new CensusActivitySubTotalRecord();
		
		final int ati_Total = 0;
		final int authentidate_Total = 1;
		final int cardiocomTotal = 2;
		final int healthHeroTotal = 3;
		final int vitelNetTotal = 4;
		final int viterionTotal = 5;
		
		retVal.setModalityName(modalityName);
		
		for(int col = 0;col<row.size();col++){
			switch(col){
				case ati_Total:
					retVal.setAtiTotal(row.get(col));
					break;
				case authentidate_Total:
					retVal.setAuthentidateTotal(row.get(col));
					break;
				case cardiocomTotal:
					retVal.setCardiocomTotal(row.get(col));
					break;
				case healthHeroTotal:
					retVal.setHealthHeroTotal(row.get(col));
					break;
				case vitelNetTotal:
					retVal.setVitelNetTotal(row.get(col));
					break;
				case viterionTotal:
					retVal.setViterionTotal(row.get(col));
					break;
			}
		}
		return retVal;
	}
	
	

}
