/*
 * Small working replacement for the framework's GenericDAOImpl, which is not part of this
 * project: runs native SQL through the Hibernate SessionFactory that its caller hands it.
 */
package gov.va.med.fw.persistent.hibernate;

import gov.va.med.fw.persistent.DAOException;

import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.query.NativeQuery;

public class GenericDAOImpl {
	private SessionFactory sessionFactory;

	public GenericDAOImpl() {
		super();
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * Returns the rows of the native SQL query, each row an Object[] of its columns.
	 */
	protected List<?> executeSQLQuery(QueryAndParams queryAndParams) throws DAOException {
		try (Session session = sessionFactory.openSession()) {
			NativeQuery<?> query = session.createNativeQuery(queryAndParams.getQuery());
			for (Map.Entry<String, Object> param : queryAndParams.getParams().entrySet()) {
				query.setParameter(param.getKey(), param.getValue());
			}
			return query.list();
		} catch (HibernateException e) {
			throw new DAOException("Failed to execute SQL query: " + queryAndParams.getQuery(), e);
		}
	}
}
