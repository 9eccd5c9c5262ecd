/*
 * Checks that mConfig creates its file with defaults, that each setter writes the file at once
 * with no save call, and how refresh treats a blank line.
 */
package dorsaTra;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mConfigTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void defaultsSettersAndRefresh() throws Exception {
		String sPath = new File(tmp.getRoot(), "app").getPath();
		mConfig config = new mConfig(sPath);
		assertTrue(new File(sPath + "\\config.cfg").exists());

		// A second instance reads the defaults from the file: update checks on, interval 6, no
		// proxy.
		mConfig reread = new mConfig(sPath);
		assertTrue(reread.isAutoCheckUpdates());
		assertEquals(6, reread.getWeatherUpdateInterval());
		assertFalse(reread.isProxy());

		config.setAutoCheckUpdates(false);
		config.setWeatherUpdateInterval(3);
		config.setProxy(true, "proxy.local", "3128");
		reread = new mConfig(sPath);
		assertFalse(reread.isAutoCheckUpdates());
		assertEquals(3, reread.getWeatherUpdateInterval());
		assertTrue(reread.isProxy());
		assertEquals("proxy.local", reread.getProxyHost());
		assertEquals("3128", reread.getProxyPort());

		// resetProxy turns the proxy off but keeps the host, as the refresh of the first instance
		// shows.
		reread.resetProxy();
		reread.setAutoCheckUpdates(true);
		config.refresh();
		assertFalse(config.isProxy());
		assertEquals("proxy.local", config.getProxyHost());
		assertTrue(config.isAutoCheckUpdates());
		assertEquals(3, config.getWeatherUpdateInterval());

		// An empty second line keeps the interval; the lines after it are still read.
		Path pathConfig = Paths.get(sPath + "\\config.cfg");
		List<String> lines = Files.readAllLines(pathConfig);
		lines.set(1, "");
		// Setting 4 after the lines were read leaves 4 in memory, while the file is then
		// overwritten with the interval-3 lines, with the second line blank. Refresh keeps 4, and
		// a fresh instance falls back to 6.
		config.setWeatherUpdateInterval(4);
		Files.write(pathConfig, lines);
		config.refresh();
		assertEquals(4, config.getWeatherUpdateInterval());
		assertEquals("proxy.local", config.getProxyHost());
		reread = new mConfig(sPath);
		assertEquals(6, reread.getWeatherUpdateInterval());
		assertEquals("3128", reread.getProxyPort());
	}
}
