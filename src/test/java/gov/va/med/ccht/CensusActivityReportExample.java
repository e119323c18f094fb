/*
 * Builds a throwaway SQLite database from a bundled schema and a given data file, points the
 * census activity DAO at it through Hibernate, and prints each national report for one week,
 * vendor and modality. createDatabase and createParameters are public so the DAO test can build
 * the same database and parameters. main needs the five arguments in the order the class comment
 * gives. getLastReportWeek must return at least one week, or printing the newest and oldest
 * throws.
 */
package gov.va.med.ccht;

import gov.va.med.ccht.model.car.CensusActivityRecord;
import gov.va.med.ccht.model.car.CensusActivityReportParameters;
import gov.va.med.ccht.model.car.CensusActivitySubTotalRecord;
import gov.va.med.ccht.persistent.hibernate.CensusActivityReportDAOImpl;
import gov.va.med.fw.ui.model.TermType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.List;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.community.dialect.SQLiteDialect;

/**
 * Runs every census activity report on a new SQLite database, which stands in for SQL Server.
 * Arguments: data SQL file, week ending date (MM/dd/yyyy), vendor number, vendor name, modality name.
 */
public class CensusActivityReportExample {

	public static void main(String[] args) throws Exception {
		SessionFactory sessionFactory = createDatabase(args[0]);
		CensusActivityReportDAOImpl dao = new CensusActivityReportDAOImpl();
		// The DAO opens a new session from this factory for each query, so the factory must be set
		// before any report call.
		dao.setSessionFactory(sessionFactory);

		CensusActivityReportParameters reportParams = createParameters(args[1], args[2], args[3], args[4]);

		// Weeks come newest first, so index 0 is the latest week and the last index the oldest.
		List<TermType> weeks = dao.getLastReportWeek().getReportWeek();
		System.out.println("Report weeks: " + weeks.size() + ", newest " + weeks.get(0).getValue()
				+ ", oldest " + weeks.get(weeks.size() - 1).getValue());
		printRecords("National report", dao.getNationalReport(reportParams));
		printRecords("National report by vendor", dao.getNationalReportByVendor(reportParams));
		printRecords("National report by modality", dao.getNationalReportByModality(reportParams));
		printRecords("National report by modality and vendor", dao.getNationalReportByModalityAndVendor(reportParams));
		printSubTotalRecords("Sub-totaled national report", dao.getSubTotaledNationalReport(reportParams));
		printSubTotalRecords("Sub-totaled national report by modality", dao.getSubTotaledNationalReportByModality(reportParams));
		// Every report call must come before this, since a closed factory opens no sessions.
		sessionFactory.close();
	}

	/**
	 * Creates a SQLite database file in a temporary folder, runs the schema and then the data file
	 * on it, and returns a Hibernate SessionFactory for it.
	 */
	public static SessionFactory createDatabase(String dataFile) throws Exception {
		// Each run gets a new directory, so runs never share or overwrite a database.
		File database = Files.createTempDirectory("census-activity").resolve("census.db").toFile();
		// files registered later are deleted first
		database.getParentFile().deleteOnExit();
		database.deleteOnExit();
		String url = "jdbc:sqlite:" + database.getPath();
		// The schema comes from the classpath root and the data from the file system; a missing
		// schema resource gives null and fails at readAllBytes.
		String schema = new String(CensusActivityReportExample.class.getResourceAsStream("/census_activity_schema.sql").readAllBytes(), StandardCharsets.UTF_8);
		// The schema runs before the data so the tables exist when the inserts run; this plain
		// JDBC connection is closed before Hibernate opens its own.
		try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
			runScript(statement, schema);
			runScript(statement, Files.readString(Path.of(dataFile)));
		}
		// Hibernate gets the same file URL, so its sessions read the tables just loaded.
		return new Configuration()
				.setProperty("hibernate.connection.url", url)
				.setProperty("hibernate.dialect", SQLiteDialect.class.getName())
				.buildSessionFactory();
	}

	/**
	 * The vendor's value is its number and its label its name, while the modality name fills both,
	 * because the parameters look up the column by value. A week such as 09/16/2006 is parsed in
	 * the default time zone, and text that does not parse throws ParseException.
	 */
	public static CensusActivityReportParameters createParameters(String week, String vendorNumber, String vendorName, String modalityName) throws Exception {
		CensusActivityReportParameters reportParams = new CensusActivityReportParameters();
		reportParams.setWeekEndingDate(new SimpleDateFormat("MM/dd/yyyy").parse(week));
		TermType vendor = new TermType();
		vendor.setLabel(vendorName);
		vendor.setValue(vendorNumber);
		reportParams.setVendor(vendor);
		TermType modality = new TermType();
		modality.setLabel(modalityName);
		modality.setValue(modalityName);
		reportParams.setModality(modality);
		return reportParams;
	}

	private static void runScript(Statement statement, String script) throws Exception {
		// Splits at every semicolon, so the scripts must not hold one inside a string literal or
		// comment; blank pieces, such as the one after the last semicolon, are skipped.
		for (String sql : script.split(";")) {
			if (!sql.isBlank()) {
				statement.executeUpdate(sql);
			}
		}
	}

	private static void printRecords(String reportName, List<CensusActivityRecord> records) {
		System.out.println(reportName);
		for (CensusActivityRecord record : records) {
			// Tab-separated modality, total and national total; a null figure prints as "null".
			System.out.println(record.getModalityName() + "\t" + record.getTotal() + "\t" + record.getNationalTotal());
		}
	}

	private static void printSubTotalRecords(String reportName, List<CensusActivitySubTotalRecord> records) {
		System.out.println(reportName);
		for (CensusActivitySubTotalRecord record : records) {
			// Vendor counts print in field order, ATI through Viterion, matching the order the
			// test's assertSubTotals uses.
			System.out.println(record.getModalityName() + "\t" + record.getAtiTotal() + "\t" + record.getAuthentidateTotal()
					+ "\t" + record.getCardiocomTotal() + "\t" + record.getHealthHeroTotal()
					+ "\t" + record.getVitelNetTotal() + "\t" + record.getViterionTotal());
		}
	}
}
