/*
 * Checks how mGlobalSettings builds paths and the display version, and that the debug license and
 * program-start flags switch as expected.
 */
package dorsaTra;

import static org.junit.Assert.*;

import org.junit.Test;

public class mGlobalSettingsTest {

	@Test
	public void pathsVersionAndFlags() {
		mGlobalSettings settings = new mGlobalSettings();
		settings.setInstallPath("C:\\Program Files\\World Time");
		settings.setAppDataPath("C:\\Users\\me\\AppData");
		assertEquals("C:\\Program Files\\World Time\\mwtw.png", settings.getIconPath());
		assertEquals("C:\\Users\\me\\AppData\\mwt", settings.getPathClocks());

		// Four dot-separated parts become major.minor.patch and build. An empty string keeps the
		// previous text, while a two-part string gives 2.0.0 build 0.
		settings.setVersion("2.1.3.45");
		assertEquals("Version 2.1.3 (Built 45)", settings.getDisplayVersion());
		settings.setVersion("");
		assertEquals("Version 2.1.3 (Built 45)", settings.getDisplayVersion());
		settings.setVersion("3.1");
		assertEquals("Version 2.0.0 (Built 0)", settings.getDisplayVersion());

		assertTrue(settings.isDebugLicenseFree());
		// The debug license kinds are exclusive: setting uncle clears free and pro.
		settings.setDebugLicenseUncle();
		assertTrue(settings.isDebugLicenseUncle());
		assertFalse(settings.isDebugLicenseFree() || settings.isDebugLicensePro());

		assertFalse(settings.isProgramStart());
		settings.setProgramStart();
		assertTrue(settings.isProgramStart());
		settings.resetProgramStart();
		assertFalse(settings.isProgramStart());
	}
}
