/*
 * Tests mClock's saving, reading and weather fetching against files in a JUnit temporary folder
 * and HTTP servers on the loopback address. The clock helper builds an unsaved clock with a fixed
 * zone and formats, and reread loads a second instance from the file, so assertions on its result
 * check what was written to disk. Weather tests point the clock's proxy at a local server whose
 * reply text decides getWeather's return code.
 */
package dorsaTra;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class mClockTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private mClock clock(String sPath, String sCountry, String sState, String sCity) {
		mClock clock = new mClock();
		clock.setPathname(sPath, sCity + "." + mGlobalSettings.EXT_CLOCK);
		clock.setCountry(sCountry);
		clock.setState(sState);
		clock.setCity(sCity);
		clock.setTimeZoneID("Australia/Sydney");
		clock.setShowDateFormat("dd MMM yyyy");
		clock.setShowTimeFormat("HH:mm");
		return clock;
	}

	private mClock reread(mClock clock) {
		mClock copy = new mClock();
		// Cuts the directory and one separator character off the full pathname to get the file
		// name back; a failed read fails the test here.
		copy.setPathname(clock.getPath(), clock.getPathname().substring(clock.getPath().length() + 1));
		assertTrue(copy.read());
		return copy;
	}

	@Test
	public void settingsSavedAndReadBack() {
		String sPath = new File(tmp.getRoot(), "clocks").getPath();
		// The city and label are padded with spaces, and the reads below expect them trimmed.
		mClock clock = clock(sPath, "Australia", "New South Wales", " Sydney ");
		clock.setLabel(" Home ");
		clock.setPosition(120, 45);
		clock.setShowCity();
		clock.setCityFontSize(mGlobalSettings.FONT_SIZE_LARGE);
		clock.setCityFontColor(1, 2, 3);
		clock.setShowDate();
		clock.setDateFontSize(mGlobalSettings.FONT_SIZE_SMALL);
		clock.setDateFontColor(4, 5, 6);
		clock.setTimeFontSize(mGlobalSettings.FONT_SIZE_NORMAL);
		clock.setTimeFontColor(7, 8, 9);
		clock.setShowWeather();
		clock.setShowWeatherCelsius();
		clock.setShowWeatherHighLow();
		clock.setWeatherFontSize(mGlobalSettings.FONT_SIZE_LARGE);
		clock.setWeatherFontColor(10, 11, 12);
		clock.setWeatherIconScheme(2);
		assertTrue(clock.save());

		mClock copy = reread(clock);
		assertEquals("Australia", copy.getCountry());
		assertEquals("New South Wales/Sydney", copy.getStateCity());
		assertEquals("Home", copy.getCityLabel());
		assertEquals("Australia/Sydney", copy.getTimeZoneID());
		assertEquals(120, copy.getPosX());
		assertEquals(45, copy.getPosY());
		assertTrue(copy.isShowCity() && copy.isShowDate() && copy.isShowWeather());
		assertTrue(copy.isShowWeatherCelsius() && copy.isShowWeatherHighLow());
		assertFalse(copy.isShowWeatherFahrenheit());
		assertTrue(copy.isCityFontSizeLarge() && copy.isDateFontSizeSmall());
		assertTrue(copy.isTimeFontSizeNormal() && copy.isWeatherFontSizeLarge());
		assertEquals(3, copy.getCityFontColorBlue());
		assertEquals(4, copy.getDateFontColorRed());
		assertEquals(8, copy.getTimeFontColorGreen());
		assertEquals(12, copy.getWeatherFontColorBlue());
		assertEquals(2, copy.getWeatherIconScheme());
		assertEquals("dd MMM yyyy", copy.getShowDateFormat());
		assertEquals("HH:mm", copy.getShowTimeFormat());
		assertFalse(copy.isWeatherUpdated());

		copy.resetShowCity();
		copy.resetShowDate();
		copy.resetShowWeather();
		copy.resetShowWeatherCelsius();
		copy.resetShowWeatherHighLow();
		// With an empty label, getCityLabel falls back to the city, which reads back as "Sydney".
		copy.setLabel("");
		assertTrue(copy.save());
		copy = reread(copy);
		assertFalse(copy.isShowCity() || copy.isShowDate() || copy.isShowWeather());
		assertFalse(copy.isShowWeatherCelsius() || copy.isShowWeatherHighLow());
		assertEquals("Sydney", copy.getCityLabel());
	}

	private static int freePort() throws IOException {
		// Port 0 lets the system pick a free port; the socket closes on return, so the number is
		// free for the next server.
		try(ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@Test
	public void weatherFromTheService() throws Exception {
		String sPort = Integer.toString(freePort());
		// Runs WeatherService.java from source with the current Java; both paths are relative to
		// the working directory.
		Process service = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"stubs/WeatherService.java", sPort, "stubs/weather.txt").inheritIO().start();
		try {
			// Polls every 100 ms until the port accepts a connection, failing after 300 tries
			// (about 30 seconds) or as soon as the process has exited.
			for(int i = 0; ; i++) {
				try(Socket socket = new Socket("127.0.0.1", Integer.parseInt(sPort))) {
					break;
				} catch(IOException e) {
					assertTrue("weather service stand-in did not start", i < 300 && service.isAlive());
					Thread.sleep(100);
				}
			}
			String sPath = new File(tmp.getRoot(), "clocks").getPath();
			mClock clock = clock(sPath, "Australia", "New South Wales", "Sydney");
			clock.setProxy("127.0.0.1", sPort);
			// Success returns 1. The server rounds Celsius times 9/5 plus 32, so 22 gives 71.6 and
			// reads "72". Checking the reread copy as well shows that getWeather saves the report.
			assertEquals(1, clock.getWeather("me@example.com", "0001-0002-0003-0004", 1, 2, 3, 4));
			for(mClock weather : new mClock[] { clock, reread(clock) }) {
				assertTrue(weather.isWeatherUpdated());
				assertEquals("Stand-in Weather", weather.getWeatherProvider());
				assertEquals("22", weather.getWeatherCurrentC());
				assertEquals("72", weather.getWeatherCurrentF());
				assertEquals("17", weather.getWeatherMinC());
				assertEquals("63", weather.getWeatherMinF());
				assertEquals("26", weather.getWeatherMaxC());
				assertEquals("79", weather.getWeatherMaxF());
				assertEquals("partly-cloudy", weather.getWeatherIcon());
				assertEquals("Partly cloudy", weather.getWeatherDesc());
			}

			clock.setCity("Atlantis");
			// An unknown city gets "Location not found", returned as -11; an empty city gets
			// "Location not specified", returned as -12.
			assertEquals(-11, clock.getWeather("me@example.com", "", 1, 2, 3, 4));
			clock.setCity("");
			assertEquals(-12, clock.getWeather("me@example.com", "", 1, 2, 3, 4));
			// Nothing listens on a just-freed port, so the connection fails and getWeather returns
			// -1.
			clock.setProxy("127.0.0.1", Integer.toString(freePort()));
			assertEquals(-1, clock.getWeather("me@example.com", "", 1, 2, 3, 4));
		} finally {
			service.destroy();
			service.waitFor();
		}
	}

	@Test
	public void serviceErrorsGiveTheirCodes() throws Exception {
		// A one-element array lets the handler see each message the loop sets, because a lambda
		// can capture only effectively final variables.
		String[] sError = new String[1];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Context "/" matches every path, so any proxied request gets an ERROR line followed by
		// the chosen message.
		server.createContext("/", exchange -> {
			byte[] bytes = ("ERROR\n" + sError[0] + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		try {
			mClock clock = clock(new File(tmp.getRoot(), "clocks").getPath(), "Australia", "", "Sydney");
			clock.setProxy("127.0.0.1", Integer.toString(server.getAddress().getPort()));
			String[] sErrors = { "ERROR: No weather information", "ERROR: De-activated", "ERROR: Suspended",
				"ERROR: Not registered", "ERROR: Something else" };
			// Each known message has its own code, and an unknown one gives 0; none of them marks
			// the weather as updated.
			int[] iCodes = { -10, -91, -92, -93, 0 };
			for(int i = 0; i < sErrors.length; i++) {
				sError[0] = sErrors[i];
				assertEquals(sErrors[i], iCodes[i], clock.getWeather("me@example.com", "", 1, 2, 3, 4));
			}
			assertFalse(clock.isWeatherUpdated());
		} finally {
			server.stop(0);
		}
	}
}
