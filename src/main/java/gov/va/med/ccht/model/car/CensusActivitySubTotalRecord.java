/*
 * Holds one row of the sub-totaled national report: a modality name and one count for each of six
 * vendors. The example prints the counts in this field order, and the DAO test compares them in
 * the same order.
 */
package gov.va.med.ccht.model.car;

public class CensusActivitySubTotalRecord {
	private String modalityName;
	/**
	 * Each total belongs to its named vendor, not to a position in name order. The DAO test checks
	 * that a seventh vendor in the data does not shift figures into the wrong field.
	 */
	private Integer atiTotal;
	private Integer authentidateTotal;
	private Integer cardiocomTotal;
	private Integer healthHeroTotal;
	private Integer vitelNetTotal;
	/**
	 * A count is null when the week has no rows, as the DAO test expects for 09/23/2006.
	 */
	private Integer viterionTotal;

	public String getModalityName() {
		return modalityName;
	}

	public void setModalityName(String modalityName) {
		this.modalityName = modalityName;
	}

	public Integer getAtiTotal() {
		return atiTotal;
	}

	public void setAtiTotal(Integer atiTotal) {
		this.atiTotal = atiTotal;
	}

	public Integer getAuthentidateTotal() {
		return authentidateTotal;
	}

	public void setAuthentidateTotal(Integer authentidateTotal) {
		this.authentidateTotal = authentidateTotal;
	}

	public Integer getCardiocomTotal() {
		return cardiocomTotal;
	}

	public void setCardiocomTotal(Integer cardiocomTotal) {
		this.cardiocomTotal = cardiocomTotal;
	}

	public Integer getHealthHeroTotal() {
		return healthHeroTotal;
	}

	public void setHealthHeroTotal(Integer healthHeroTotal) {
		this.healthHeroTotal = healthHeroTotal;
	}

	public Integer getVitelNetTotal() {
		return vitelNetTotal;
	}

	public void setVitelNetTotal(Integer vitelNetTotal) {
		this.vitelNetTotal = vitelNetTotal;
	}

	public Integer getViterionTotal() {
		return viterionTotal;
	}

	public void setViterionTotal(Integer viterionTotal) {
		this.viterionTotal = viterionTotal;
	}
}
