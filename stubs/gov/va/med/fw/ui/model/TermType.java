/*
 * Small working replacement for the framework's TermType, which is not part of this project:
 * a label shown to the user and the value behind it.
 */
package gov.va.med.fw.ui.model;

public class TermType {
	private String label;
	private String value;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
