// The caller's part: settings, configuration, licence, one clock and its weather.
// After the build: java -cp target/classes example/WorldClockExample.java DIR COUNTRY STATE CITY TIMEZONE [PROXYHOST PROXYPORT]

import dorsaTra.mClock;
import dorsaTra.mConfig;
import dorsaTra.mGlobalSettings;
import dorsaTra.mLicense;

/**
 * Reads a directory, country, state, city, time zone and an optional proxy host and port from the
 * command line. It then builds one clock, saves it under the clocks path and requests its weather
 * with the licence's credentials. Finally it reads the file back into a new object and prints what
 * was stored. Both settings paths are set before getPathClocks is called, and the clock is saved
 * before the weather request and the read.
 */
public class WorldClockExample {

	public static void main(String[] args) {
		String sDir = args[0];
		mGlobalSettings settings = new mGlobalSettings();
		settings.setInstallPath(sDir);
		settings.setAppDataPath(sDir);

		mConfig config = new mConfig(sDir);
		// The proxy needs both host and port, at args[5] and args[6], so six arguments leave this
		// step out.
		if(args.length >= 7) {
			config.setProxy(true, args[5], args[6]);
		}

		mLicense license = new mLicense(sDir);
		System.out.println("Free licence: " + license.isFreeLicense());
		System.out.println("Serial: " + license.getSerial1() + "-" + license.getSerial2() + "-" + license.getSerial3() + "-" + license.getSerial4());

		// The city argument alone names the file, so two runs for the same city use one file.
		String sFilename = args[3] + "." + mGlobalSettings.EXT_CLOCK;
		mClock clock = new mClock();
		clock.setPathname(settings.getPathClocks(), sFilename);
		clock.setCountry(args[1]);
		clock.setState(args[2]);
		clock.setCity(args[3]);
		clock.setTimeZoneID(args[4]);
		clock.setShowCity();
		clock.setShowDate();
		clock.setShowWeather();
		clock.setShowWeatherCelsius();
		clock.setCityFontSize(mGlobalSettings.FONT_SIZE_NORMAL);
		clock.setDateFontSize(mGlobalSettings.FONT_SIZE_NORMAL);
		clock.setTimeFontSize(mGlobalSettings.FONT_SIZE_NORMAL);
		clock.setWeatherFontSize(mGlobalSettings.FONT_SIZE_NORMAL);
		clock.setShowDateFormat("EEE, d MMM yyyy");
		clock.setShowTimeFormat("HH:mm");
		clock.save();
		if(config.isProxy()) {
			clock.setProxy(config.getProxyHost(), config.getProxyPort());
		}
		int iWeather = clock.getWeather(license.getEmail(), license.getKeyString(),
			license.getSerial1(), license.getSerial2(), license.getSerial3(), license.getSerial4());

		// A second object read from the same path shows what the file holds, not the first clock's
		// fields in memory.
		mClock saved = new mClock();
		saved.setPathname(settings.getPathClocks(), sFilename);
		saved.read();
		System.out.println("Clock: " + saved.getCityLabel() + " (" + saved.getTimeZoneID() + ")");
		System.out.println("Weather code: " + iWeather);
		if(saved.isWeatherUpdated()) {
			System.out.println("Weather: " + saved.getWeatherDesc() + ", " + saved.getWeatherCurrentC() + " C / "
				+ saved.getWeatherCurrentF() + " F, low " + saved.getWeatherMinC() + " C, high " + saved.getWeatherMaxC() + " C");
		}
	}
}
