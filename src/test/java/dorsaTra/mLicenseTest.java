/*
 * Tests mLicense on files in a temporary folder: which serials and details survive reopening, when
 * they reset, how a key is parsed and stored, and the parameters of its registration and
 * deactivation addresses. params turns an address into its decoded values, in order.
 */
package dorsaTra;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mLicenseTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static int[] serials(mLicense license) {
		return new int[] { license.getSerial1(), license.getSerial2(), license.getSerial3(), license.getSerial4() };
	}

	/**
	 * isUpdated stays false through the name, email and country, and turns true once the state is
	 * set.
	 */
	private void fillDetails(mLicense license) {
		license.setFirstName("Ada");
		license.setLastName("Lovelace");
		license.setEmail("ada@example.com");
		license.setCountry("United Kingdom");
		assertFalse(license.isUpdated());
		license.setState("England - Greater London");
		assertTrue(license.isUpdated());
		license.setReferrer(3);
		license.setReceiveEmail(true);
	}

	@Test
	public void filesKeptOnTheSameComputerAndReset() {
		String sPath = new File(tmp.getRoot(), "app").getPath();
		mLicense license = new mLicense(sPath);
		assertTrue(new File(sPath + "\\license.cfg").exists());
		assertTrue(new File(sPath + "\\key.cfg").exists());
		assertFalse(license.isUpdated());

		mLicense again = new mLicense(sPath);
		assertArrayEquals(serials(license), serials(again));
		assertEquals(license.getSerialDateString(), again.getSerialDateString());
		fillDetails(again);
		assertTrue(again.update());

		again = new mLicense(sPath);
		assertArrayEquals(serials(license), serials(again));
		assertTrue(again.isUpdated());
		assertEquals("Ada", again.getFirstName());
		assertEquals("England - Greater London", again.getState());
		assertEquals(3, again.getReferrer());
		assertTrue(again.isReceiveEmail());

		String sArch = System.getProperty("os.arch");
		// Changing os.arch makes the saved files look as if they came from another computer, so
		// details are dropped and new serials are made. The property is JVM-wide, so finally
		// restores it.
		try {
			System.setProperty("os.arch", sArch + "-other");
			mLicense moved = new mLicense(sPath);
			assertFalse(moved.isUpdated());
			assertEquals("", moved.getEmail());
			assertFalse(Arrays.equals(serials(license), serials(moved)));
		} finally {
			System.setProperty("os.arch", sArch);
		}

		again = new mLicense(sPath);
		fillDetails(again);
		again.update();
		int[] iBefore = serials(again);
		// Deactivation clears the updated flag and replaces the serials, and a fresh instance
		// shows the new serials were saved.
		assertTrue(again.deactivateLicense());
		assertFalse(again.isUpdated());
		assertFalse(Arrays.equals(iBefore, serials(again)));
		mLicense fresh = new mLicense(sPath);
		assertFalse(fresh.isUpdated());
		assertArrayEquals(serials(again), serials(fresh));
	}

	@Test
	public void keyCheckedSavedAndCleared() {
		String sPath = new File(tmp.getRoot(), "app").getPath();
		mLicense license = new mLicense(sPath);
		// setKey returns false for three parts, for a non-numeric part, and even for four numbers
		// that parse. saveKey still stores 1-2-3-4, which reads back with each part padded to four
		// digits.
		assertFalse(license.setKey("1-2-3"));
		assertFalse(license.setKey("1-x-3-4"));
		assertFalse(license.setKey("1-2-3-4"));
		assertTrue(license.saveKey());

		license = new mLicense(sPath);
		assertEquals("0001-0002-0003-0004", license.getKeyString());
		assertFalse(license.isProLicense());
		assertFalse(license.isUncleLicense());
		// After the license-type checks, the key reads as four -1 parts, each shown as "-001", and
		// a new instance reads the same; so the checks overwrite the stored key.
		assertTrue(license.isFreeLicense());
		assertEquals("-001--001--001--001", license.getKeyString());
		assertEquals("-001--001--001--001", new mLicense(sPath).getKeyString());
		assertFalse(license.isProLicense() || license.isUncleLicense());
	}

	private static List<String> params(String sURL, String sAddress) {
		assertTrue(sURL, sURL.startsWith(sAddress + "?"));
		List<String> values = new ArrayList<>();
		// Values must be named p1, p2 and so on, in order; each is decoded with the MIME Base64
		// decoder into a string.
		String[] sPairs = sURL.substring(sAddress.length() + 1).split("&");
		for(int i = 0; i < sPairs.length; i++) {
			assertTrue(sPairs[i], sPairs[i].startsWith("p" + (i + 1) + "="));
			values.add(new String(mEncryptEncode.decode(sPairs[i].substring(sPairs[i].indexOf('=') + 1))));
		}
		return values;
	}

	@Test
	public void registrationAndDeactivationAddresses() {
		mLicense license = new mLicense(new File(tmp.getRoot(), "app").getPath());
		fillDetails(license);
		String s1 = Integer.toString(license.getSerial1()), s2 = Integer.toString(license.getSerial2());
		String s3 = Integer.toString(license.getSerial3()), s4 = Integer.toString(license.getSerial4());
		// Registration sends 19 values in a fixed order: user details, referrer, receive-email as
		// "1", the four serials, the serial date, computer and Java details, and the version
		// passed in.
		assertEquals(Arrays.asList("Ada", "Lovelace", "ada@example.com", "United Kingdom", "England - Greater London",
				"3", "1", s1, s2, s3, s4, license.getSerialDateString(), license.getComputerName(), license.getOSName(),
				license.getOSVersion(), license.getOSArcthitecture(), Integer.toString(license.getProcessors()),
				license.getJavaVersion(), "2.0.0.1"),
			params(license.getRegistrationURL("2.0.0.1"), "http://www.licensing.example/scripts/mw_register.php"));
		assertEquals(Arrays.asList("ada@example.com", s1, s2, s3, s4),
			params(license.getDeactivationURL(), "http://www.licensing.example/scripts/mw_uninstall.php"));
		license.setReceiveEmail(false);
		// Index 6 is p7, which becomes "0" once email is declined.
		assertEquals("0", params(license.getRegistrationURL("2.0.0.1"), "http://www.licensing.example/scripts/mw_register.php").get(6));
	}
}
