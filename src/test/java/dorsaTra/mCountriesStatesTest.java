/*
 * Checks mCountriesStates' fixed lists: their sizes, sample entries, the strict alphabetical order
 * of countries, and null for an index one past the end.
 */
package dorsaTra;

import static org.junit.Assert.*;

import org.junit.Test;

public class mCountriesStatesTest {

	@Test
	public void countriesAndStates() {
		mCountriesStates lists = new mCountriesStates();
		assertEquals(223, lists.getTotalCountries());
		assertEquals("Afghanistan", lists.getCountry(0));
		assertEquals("United Kingdom", lists.getCountry(212));
		assertEquals("Zimbabwe", lists.getCountry(222));
		// Since compareTo is below zero for each neighbouring pair, the list is sorted with no
		// duplicates; a failure names the country out of order.
		for(int i = 1; i < lists.getTotalCountries(); i++) {
			assertTrue(lists.getCountry(i), lists.getCountry(i - 1).compareTo(lists.getCountry(i)) < 0);
		}
		assertNull(lists.getCountry(223));

		assertEquals(9, lists.getTotalStatesAU());
		assertEquals(13, lists.getTotalStatesCA());
		assertEquals(29, lists.getTotalStatesIE());
		assertEquals(16, lists.getTotalStatesMY());
		assertEquals(83, lists.getTotalStatesUK());
		assertEquals(50, lists.getTotalStatesUS());
		assertEquals(10, lists.getTotalStatesZA());
		assertEquals("New South Wales", lists.getStatesAU(1));
		assertEquals("Yukon", lists.getStatesCA(12));
		assertEquals("County Wicklow", lists.getStatesIE(27));
		assertEquals("Kuala Lumpur", lists.getStatesMY(3));
		assertEquals("England - Greater London", lists.getStatesUK(19));
		assertEquals("Wyoming", lists.getStatesUS(49));
		assertEquals("Others", lists.getStatesZA(9));
		// Each count is also the first invalid index: for example, the 9 Australian states occupy
		// 0 to 8, so getStatesAU(9) is null.
		assertNull(lists.getStatesAU(9));
		assertNull(lists.getStatesCA(13));
		assertNull(lists.getStatesIE(29));
		assertNull(lists.getStatesMY(16));
		assertNull(lists.getStatesUK(83));
		assertNull(lists.getStatesUS(50));
		assertNull(lists.getStatesZA(10));
	}
}
