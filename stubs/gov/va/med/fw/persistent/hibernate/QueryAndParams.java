/*
 * Small working replacement for the framework's QueryAndParams, which is not part of this
 * project: the SQL text of a query and its named parameters.
 */
package gov.va.med.fw.persistent.hibernate;

import java.util.LinkedHashMap;
import java.util.Map;

public class QueryAndParams {
	private StringBuilder query = new StringBuilder();
	private Map<String, Object> params = new LinkedHashMap<String, Object>();

	public void append(String sql) {
		query.append(sql);
	}

	public void addParam(String name, Object value) {
		params.put(name, value);
	}

	public String getQuery() {
		return query.toString();
	}

	public Map<String, Object> getParams() {
		return params;
	}
}
