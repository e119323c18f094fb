/*
 * Small working replacement for the framework's DAOException, which is not part of this
 * project: only what the census activity DAO and GenericDAOImpl use.
 */
package gov.va.med.fw.persistent;

public class DAOException extends Exception {
	private static final long serialVersionUID = 1L;

	public DAOException(String message, Throwable cause) {
		super(message, cause);
	}
}
