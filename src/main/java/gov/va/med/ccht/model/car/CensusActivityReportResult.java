/*
 * Holds the figures of one census activity report as a single object: a title for the national
 * totals, the patient total, one count for each modality, and the total of the selected modality.
 * It is a plain bean, and no setter checks or derives any value from another.
 */
package gov.va.med.ccht.model.car;

public class CensusActivityReportResult {
	/**
	 * Free text for the heading of the national totals; nothing here builds it from the other
	 * fields.
	 */
	private String nationalTotalsTitle;
	/**
	 * Every count is a boxed Integer, so a figure that was never set reads as null rather than 0,
	 * and callers doing arithmetic must check for null first.
	 */
	private Integer totalPatients;
	/**
	 * The four messaging fields after this one are separate values; nothing here adds them up or
	 * checks them against this total.
	 */
	private Integer messagingTotal;
	private Integer messagingByDevice;
	private Integer messagingByIVR;
	private Integer messagingByBrowser;
	private Integer messagingByNotYetAssigned;
	private Integer peripheralMeasurements;
	private Integer videoTotal;
	private Integer cellularModemTransmission;
	private Integer satelliteTransmission;
	private Integer digitalImageCapture;
	/**
	 * The selected modality's count is also kept in that modality's own field. Setting one does
	 * not update the other, so whoever fills this object must set both to keep them in step.
	 */
	private Integer totalForSelectedModality;

	public String getNationalTotalsTitle() {
		return nationalTotalsTitle;
	}

	public void setNationalTotalsTitle(String nationalTotalsTitle) {
		this.nationalTotalsTitle = nationalTotalsTitle;
	}

	public Integer getTotalPatients() {
		return totalPatients;
	}

	public void setTotalPatients(Integer totalPatients) {
		this.totalPatients = totalPatients;
	}

	public Integer getMessagingTotal() {
		return messagingTotal;
	}

	public void setMessagingTotal(Integer messagingTotal) {
		this.messagingTotal = messagingTotal;
	}

	public Integer getMessagingByDevice() {
		return messagingByDevice;
	}

	public void setMessagingByDevice(Integer messagingByDevice) {
		this.messagingByDevice = messagingByDevice;
	}

	public Integer getMessagingByIVR() {
		return messagingByIVR;
	}

	public void setMessagingByIVR(Integer messagingByIVR) {
		this.messagingByIVR = messagingByIVR;
	}

	public Integer getMessagingByBrowser() {
		return messagingByBrowser;
	}

	public void setMessagingByBrowser(Integer messagingByBrowser) {
		this.messagingByBrowser = messagingByBrowser;
	}

	public Integer getMessagingByNotYetAssigned() {
		return messagingByNotYetAssigned;
	}

	public void setMessagingByNotYetAssigned(Integer messagingByNotYetAssigned) {
		this.messagingByNotYetAssigned = messagingByNotYetAssigned;
	}

	public Integer getPeripheralMeasurements() {
		return peripheralMeasurements;
	}

	public void setPeripheralMeasurements(Integer peripheralMeasurements) {
		this.peripheralMeasurements = peripheralMeasurements;
	}

	public Integer getVideoTotal() {
		return videoTotal;
	}

	public void setVideoTotal(Integer videoTotal) {
		this.videoTotal = videoTotal;
	}

	public Integer getCellularModemTransmission() {
		return cellularModemTransmission;
	}

	public void setCellularModemTransmission(Integer cellularModemTransmission) {
		this.cellularModemTransmission = cellularModemTransmission;
	}

	public Integer getSatelliteTransmission() {
		return satelliteTransmission;
	}

	public void setSatelliteTransmission(Integer satelliteTransmission) {
		this.satelliteTransmission = satelliteTransmission;
	}

	public Integer getDigitalImageCapture() {
		return digitalImageCapture;
	}

	public void setDigitalImageCapture(Integer digitalImageCapture) {
		this.digitalImageCapture = digitalImageCapture;
	}

	public Integer getTotalForSelectedModality() {
		return totalForSelectedModality;
	}

	public void setTotalForSelectedModality(Integer totalForSelectedModality) {
		this.totalForSelectedModality = totalForSelectedModality;
	}
}
