/*
 * Checks each CensusActivityReportDAOImpl query against known figures from the sample data. All
 * tests share one SQLite database, built once through the example's createDatabase and closed
 * after all of them. The two assert helpers fix the record layout: every national record must
 * carry the same figure in total and nationalTotal, and a sub-total row lists its six vendor
 * counts in field order. The tests cover row counts and order, the vendor and modality filters, a
 * week with no data, and a modality that maps to no column.
 */
package gov.va.med.ccht.persistent.hibernate;

import static gov.va.med.ccht.CensusActivityReportExample.createParameters;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.va.med.ccht.CensusActivityReportExample;
import gov.va.med.ccht.model.car.CensusActivityRecord;
import gov.va.med.ccht.model.car.CensusActivityReportParameters;
import gov.va.med.ccht.model.car.CensusActivitySubTotalRecord;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.ui.model.TermType;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.List;

import org.hibernate.SessionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the DAO on the example's SQLite database, built from the sample data; figures are for the
 * week ending 09/16/2006 unless a test says otherwise.
 */
public class CensusActivityReportDAOImplTest {
	private static SessionFactory sessionFactory;
	private static CensusActivityReportDAOImpl dao;

	@BeforeAll
	static void createDatabase() throws Exception {
		sessionFactory = CensusActivityReportExample.createDatabase("src/test/resources/census_activity_sample.sql");
		dao = new CensusActivityReportDAOImpl();
		dao.setSessionFactory(sessionFactory);
	}

	@AfterAll
	static void closeDatabase() {
		sessionFactory.close();
	}

	/**
	 * One call checks both figures, since in these reports the total and the national total must
	 * be equal.
	 */
	private static void assertRecord(CensusActivityRecord record, String modalityName, Integer total) {
		assertEquals(modalityName, record.getModalityName());
		assertEquals(total, record.getTotal());
		assertEquals(total, record.getNationalTotal());
	}

	/**
	 * The varargs let a test pass nulls for a week without data; Arrays.asList compares elements
	 * with equals, so null matches null.
	 */
	private static void assertSubTotals(CensusActivitySubTotalRecord record, String modalityName, Integer... totals) {
		assertEquals(modalityName, record.getModalityName());
		assertEquals(Arrays.asList(totals), Arrays.asList(record.getAtiTotal(), record.getAuthentidateTotal(), record.getCardiocomTotal(),
				record.getHealthHeroTotal(), record.getVitelNetTotal(), record.getViterionTotal()));
	}

	@Test
	void reportWeeksRunFromTheLatestSaturdayBackToSeptember2005() throws Exception {
		List<TermType> weeks = dao.getLastReportWeek().getReportWeek();
		// The latest week depends on today's date, so the expectation is computed from the clock;
		// on a Saturday, previousOrSame gives today.
		LocalDate lastSaturday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY));
		// Counted inclusively: from 09/10/2005 to 09/17/2005 is one whole week, plus one, for two
		// entries.
		assertEquals(ChronoUnit.WEEKS.between(LocalDate.of(2005, 9, 10), lastSaturday) + 1, weeks.size());
		assertEquals(lastSaturday.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), weeks.get(0).getValue());
		assertEquals(weeks.get(0).getValue(), weeks.get(0).getLabel());
		assertEquals("09/10/2005", weeks.get(weeks.size() - 1).getValue());
	}

	@Test
	void nationalReportSumsEveryVendorOfTheWeek() throws Exception {
		// The vendor and modality given here are not expected to narrow this report: all vendors
		// are summed.
		List<CensusActivityRecord> report = dao.getNationalReport(createParameters("09/16/2006", "104", "Health Hero", "Video"));
		assertEquals(11, report.size());
		// 122 is ATI 15, Authentidate 20, Cardiocom 30, Health Hero 40, VitelNet 7 and Viterion 8
		// (120 in all), plus vendor None's 2, so this report counts a vendor that has no field in
		// the sub-totaled record.
		assertRecord(report.get(0), CensusActivityReportDAOImpl.TOTAL_PATIENTS, 122);
		assertRecord(report.get(1), CensusActivityReportDAOImpl.MESSAGING_TOTAL, 74);
		assertRecord(report.get(6), CensusActivityReportDAOImpl.PERIPHERAL_MEASUREMENTS, 48);
		assertRecord(report.get(10), CensusActivityReportDAOImpl.DIGITAL_IMAGE_CAPTURE, 4);
	}

	@Test
	void nationalReportByVendorSumsOneVendor() throws Exception {
		// Vendor number 101 selects the rows, and ATI's 15 patients match the ATI column of the
		// sub-totaled report.
		List<CensusActivityRecord> report = dao.getNationalReportByVendor(createParameters("09/16/2006", "101", "ATI", "Video"));
		assertEquals(11, report.size());
		assertRecord(report.get(0), CensusActivityReportDAOImpl.TOTAL_PATIENTS, 15);
		assertRecord(report.get(2), CensusActivityReportDAOImpl.MESSAGING_BY_DEVICE, 5);
		assertRecord(report.get(8), CensusActivityReportDAOImpl.CELLULAR_MODEM_TRANSMISSION, 3);
	}

	@Test
	void vendorNameWithAQuoteIsKeptInsideTheTitle() throws Exception {
		// Rows are still chosen by number 104, giving Health Hero's 40 patients; the name with an
		// apostrophe must not break the query.
		List<CensusActivityRecord> report = dao.getNationalReportByVendor(createParameters("09/16/2006", "104", "Health Hero's", "Video"));
		assertEquals(11, report.size());
		assertRecord(report.get(0), CensusActivityReportDAOImpl.TOTAL_PATIENTS, 40);
	}

	@Test
	void nationalReportByModalitySumsTheModalityColumn() throws Exception {
		List<CensusActivityRecord> report = dao.getNationalReportByModality(createParameters("09/16/2006", "104", "Health Hero", "Messaging By IVR"));
		// The first record is still the all-vendor patient total of 122; the second carries the
		// modality under the name as given.
		assertEquals(2, report.size());
		assertRecord(report.get(0), CensusActivityReportDAOImpl.TOTAL_PATIENTS, 122);
		assertRecord(report.get(1), "Messaging By IVR", 20);
	}

	@Test
	void nationalReportByModalityAndVendorSumsOneVendorsModalityColumn() throws Exception {
		List<CensusActivityRecord> report = dao.getNationalReportByModalityAndVendor(createParameters("09/16/2006", "103", "Cardiocom", "Satellite Transmission"));
		assertEquals(2, report.size());
		// 30 is the patient count of vendor 103, Cardiocom, the same as its sub-total column.
		assertRecord(report.get(0), CensusActivityReportDAOImpl.TOTAL_PATIENTS, 30);
		assertRecord(report.get(1), "Satellite Transmission", 2);
	}

	@Test
	void subTotaledReportGivesEachVendorItsOwnTotalsAndLeavesNoneOut() throws Exception {
		List<CensusActivitySubTotalRecord> report = dao.getSubTotaledNationalReport(createParameters("09/16/2006", "104", "Health Hero", "Video"));
		// The rows come in the same eleven-row order as the national report, with each row split
		// across the six vendors.
		assertEquals(11, report.size());
		// vendor None (2 patients) would take VitelNet's place in name order
		assertSubTotals(report.get(0), CensusActivityReportDAOImpl.TOTAL_PATIENTS, 15, 20, 30, 40, 7, 8);
		assertSubTotals(report.get(5), CensusActivityReportDAOImpl.MESSAGING_UNKOWN, 0, 0, 1, 1, 0, 0);
		assertSubTotals(report.get(7), CensusActivityReportDAOImpl.VIDEO, 1, 2, 3, 4, 1, 0);
	}

	@Test
	void subTotaledReportByModalityGivesEachVendorItsModalityTotal() throws Exception {
		List<CensusActivitySubTotalRecord> report = dao.getSubTotaledNationalReportByModality(createParameters("09/16/2006", "104", "Health Hero", "Messaging By Device"));
		assertEquals(2, report.size());
		assertSubTotals(report.get(0), CensusActivityReportDAOImpl.TOTAL_PATIENTS, 15, 20, 30, 40, 7, 8);
		// The device counts add up to 5 + 6 + 10 + 15 + 2 + 3 = 41 for the six named vendors.
		assertSubTotals(report.get(1), "Messaging By Device", 5, 6, 10, 15, 2, 3);
	}

	@Test
	void weekWithNoRowsHasNoFigures() throws Exception {
		// The sample data has no rows for the week ending 09/23/2006.
		CensusActivityReportParameters reportParams = createParameters("09/23/2006", "104", "Health Hero", "Video");
		List<CensusActivityRecord> national = dao.getNationalReport(reportParams);
		// The plain national report still returns its eleven labelled records, with null figures,
		// while the by-vendor report returns no records at all; changes to either query must keep
		// these two outcomes apart.
		assertEquals(11, national.size());
		assertNull(national.get(0).getTotal());
		assertTrue(dao.getNationalReportByVendor(reportParams).isEmpty());
		assertSubTotals(dao.getSubTotaledNationalReport(reportParams).get(0), CensusActivityReportDAOImpl.TOTAL_PATIENTS, null, null, null, null, null, null);
	}

	@Test
	void modalityWithNoColumnFails() throws Exception {
		// Fax is not a key in the parameters' column map, so the lookup gives null, and the test
		// expects the DAO to end in a DAOException rather than return rows.
		assertThrows(DAOException.class, () -> dao.getNationalReportByModality(createParameters("09/16/2006", "104", "Health Hero", "Fax")));
	}
}
