/*
 * Carries the user's choices for a census activity report: a week ending date, a vendor and a
 * modality. It also maps the modality's name to the Facility_Activity column that holds its
 * counts, so a query can select that one column.
 */
package gov.va.med.ccht.model.car;

import gov.va.med.fw.ui.model.TermType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CensusActivityReportParameters {
	/* Facility_Activity column of each modality, by the modality's name as the report labels it */
	private static final Map<String, String> MODALITY_COLUMNS = new HashMap<String, String>();
	static {
		// Keys must match the modality TermType's value exactly, including case, spaces and
		// punctuation; the ten entries here are the ten modalities of the eleven-row national
		// report.
		MODALITY_COLUMNS.put("Messaging Total", "Dialogue");
		MODALITY_COLUMNS.put("Messaging By Device", "MessagingByDevice");
		MODALITY_COLUMNS.put("Messaging By IVR", "MessagingByIVR");
		MODALITY_COLUMNS.put("Messaging By Browser", "Browser");
		MODALITY_COLUMNS.put("Messaging (IVR, device, or browser not yet assigned)", "MessagingUnknown");
		MODALITY_COLUMNS.put("Peripheral Measurements", "Measurement");
		MODALITY_COLUMNS.put("Video", "Video");
		MODALITY_COLUMNS.put("Cellular Modem Transmission", "CellModem");
		MODALITY_COLUMNS.put("Satellite Transmission", "Satellite");
		MODALITY_COLUMNS.put("Digital Image Capture", "DigImageCapture");
	}

	private Date weekEndingDate;
	/**
	 * In the example and tests, the value is the vendor number, such as 104, and the label is the
	 * vendor name.
	 */
	private TermType vendor;
	private TermType modality;

	/**
	 * Returns the Facility_Activity column of the selected modality, or null when the modality's
	 * value names no modality.
	 */
	public String getColumnNameForModality() {
		// The lookup uses the value, not the label, so "Video" gives "Video" and "Messaging Total"
		// gives "Dialogue"; a modality that was never set throws NullPointerException here.
		return MODALITY_COLUMNS.get(modality.getValue());
	}

	public Date getWeekEndingDate() {
		return weekEndingDate;
	}

	public void setWeekEndingDate(Date weekEndingDate) {
		this.weekEndingDate = weekEndingDate;
	}

	public TermType getVendor() {
		return vendor;
	}

	public void setVendor(TermType vendor) {
		this.vendor = vendor;
	}

	public TermType getModality() {
		return modality;
	}

	public void setModality(TermType modality) {
		this.modality = modality;
	}
}
