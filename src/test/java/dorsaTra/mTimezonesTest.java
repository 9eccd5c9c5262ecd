/*
 * Tests mTimezones: importing a pipe-separated text file, saving it in its own format, reading
 * that back, and answering country, city-list and zone queries. open gives each test a fresh
 * instance with its capacity and pathname set.
 */
package dorsaTra;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mTimezonesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private mTimezones open(String sPath) {
		mTimezones timezones = new mTimezones();
		timezones.init(mGlobalSettings.MAX_CITY_TIMEZONE);
		timezones.setPathname(sPath, mGlobalSettings.FILE_TIMEZONE, mGlobalSettings.EXT_TIMEZONE);
		return timezones;
	}

	@Test
	public void importSaveReadAndList() throws Exception {
		String sPath = new File(tmp.getRoot(), "db").getPath();
		// Each line is country|state|city|zone; the three-field line is dropped, so six lines give
		// 5 records.
		Files.writeString(new File(sPath + "\\mwtw.txt").toPath(),
			"Australia|New South Wales|Sydney|Australia/Sydney\n"
			+ "Australia|Victoria|Melbourne|Australia/Melbourne\n"
			+ "Singapore||Singapore|Asia/Singapore\n"
			+ "Broken|line|only\n"
			+ "United Kingdom|England - Greater London|London|Europe/London\n"
			+ "Australia|Tasmania|Hobart|Australia/Hobart\n");
		mTimezones imported = open(sPath);
		assertTrue(imported.readText());
		assertEquals(5, imported.getTotalRecords());
		assertTrue(imported.save());
		String sSaved = Files.readString(new File(imported.getPathname()).toPath());
		// The saved file does not hold the city names as plain text.
		assertFalse(sSaved.contains("Sydney"));

		mTimezones timezones = open(sPath);
		assertTrue(timezones.read());
		assertEquals(5, timezones.getTotalRecords());
		assertEquals(3, timezones.getTotalCountries());
		assertEquals("Australia", timezones.getCountry(0));
		assertEquals("Singapore", timezones.getCountry(1));
		assertEquals("United Kingdom", timezones.getCountry(2));
		// There are three distinct countries; an index past them gives an empty string, not null.
		assertEquals("", timezones.getCountry(3));
		assertTrue(timezones.isCountry("Singapore"));
		assertFalse(timezones.isCountry("Broken"));

		// the list of a country stops at the end of its first run of lines
		assertEquals(2, timezones.getTotalStatesCities("Australia"));
		// getTotalStatesCities also selects the list that getStateCity and getCity index, so it
		// must be called first. Entries are state/city, or the city alone when the state is empty,
		// as for Singapore.
		assertEquals("New South Wales/Sydney", timezones.getStateCity(0));
		assertEquals("Melbourne", timezones.getCity(1));
		assertEquals("", timezones.getStateCity(2));
		assertEquals(1, timezones.getTotalStatesCities("Singapore"));
		assertEquals("Singapore", timezones.getStateCity(0));

		assertEquals("Australia/Melbourne", timezones.getTimezone("Australia", "Victoria", "Melbourne"));
		assertEquals("Asia/Singapore", timezones.getTimezone("Singapore", "", "Singapore"));
		assertEquals("Australia/Sydney", timezones.getTimezone("Australia", "New South Wales/Sydney"));
		// Zone lookup reaches Hobart even though it lies outside Australia's listed run; unknown
		// cities give an empty string.
		assertEquals("Australia/Hobart", timezones.getTimezone("Australia", "Tasmania/Hobart"));
		assertEquals("", timezones.getTimezone("Australia", "Victoria", "Perth"));
		assertEquals("", timezones.getTimezone("Australia", "Victoria/Perth"));
		// The two-argument form finds nothing for "Singapore" alone, so a city with an empty state
		// needs the three-argument form.
		assertEquals("", timezones.getTimezone("Singapore", "Singapore"));
	}

	@Test
	public void missingFilesAreRefused() {
		// The directory is never created, so both readers return false.
		mTimezones timezones = open(new File(tmp.getRoot(), "none").getPath());
		assertFalse(timezones.readText());
		assertFalse(timezones.read());
	}
}
