/*
 * Small working replacement for the framework's DateUtils, which is not part of this project:
 * only the date formatting that the census activity DAO uses.
 */
package gov.va.med.fw.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
