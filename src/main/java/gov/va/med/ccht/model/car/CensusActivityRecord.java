/*
 * Holds one row of a census activity report, a modality name with its total and national total,
 * or, when returned by getLastReportWeek, the list of report weeks a user can pick from.
 */
package gov.va.med.ccht.model.car;

import gov.va.med.fw.ui.model.TermType;

import java.util.List;

public class CensusActivityRecord {
	/**
	 * Weeks as TermTypes whose value and label are the same MM/dd/yyyy date, newest first, as the
	 * DAO test expects.
	 */
	private List<TermType> reportWeek;
	private String modalityName;
	private Integer total;
	private Integer nationalTotal;

	public List<TermType> getReportWeek() {
		return reportWeek;
	}

	public void setReportWeek(List<TermType> reportWeek) {
		this.reportWeek = reportWeek;
	}

	public String getModalityName() {
		return modalityName;
	}

	public void setModalityName(String modalityName) {
		this.modalityName = modalityName;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getNationalTotal() {
		return nationalTotal;
	}

	public void setNationalTotal(Integer nationalTotal) {
		this.nationalTotal = nationalTotal;
	}
}
