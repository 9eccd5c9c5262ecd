package dorsaTra;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

/**
 * Holds one clock's settings and its last weather reading, and stores them as a 40-line file
 * through save and read. The settings are location, label, time zone and screen position, plus the
 * show flags, font sizes and RGB colours of the city, date, time and weather text. setPathname
 * must be called before save or read, since both use Pathname. getWeather fills the weather fields
 * from a web reply and, through saveWeather, rewrites the file each time it accepts a reading.
 */
public class mClock {
	/**
	 * The is*FontSize* checks compare a stored size with these three values exactly, so a size
	 * such as 12 makes all three checks for that element return false.
	 */
	private static final int FONT_SIZE_LARGE = 15;
	private static final int FONT_SIZE_NORMAL = 13;
	private static final int FONT_SIZE_SMALL = 11;
	/**
	 * Starts as the absolute path of the working directory; setPathname replaces it, and save
	 * creates this directory when it is missing.
	 */
	private String Path = (new File("")).getAbsolutePath();
	private String Pathname;
	/**
	 * Key is assigned only in the constructor, so save, read and getWeather all pass the same
	 * value to xorMessage.
	 */
	private String Key;
	private String ProxyHost, ProxyPort;

	private String Country, State, City;
	
	/**
	 * Starts empty rather than null so getCityLabel and save can test its length before setLabel
	 * is ever called.
	 */
	private String Label = "";
	private String TimeZoneID;
	private int PosX, PosY;

	private boolean ShowCity;
	private int CityFontSize;
	private int CityFontColorRed;
	private int CityFontColorGreen;
	private int CityFontColorBlue;

	private boolean ShowDate;
	private String ShowDateFormat;
	private int DateFontSize;
	private int DateFontColorRed;
	private int DateFontColorGreen;
	private int DateFontColorBlue;

	private String ShowTimeFormat;
	private int TimeFontSize;
	private int TimeFontColorRed;
	private int TimeFontColorGreen;
	private int TimeFontColorBlue;

	private boolean ShowWeather;
	private boolean ShowWeatherCelsius;
	private boolean ShowWeatherHighLow;
	private int WeatherFontSize;
	private int WeatherFontColorRed;
	private int WeatherFontColorGreen;
	private int WeatherFontColorBlue;
	private int WeatherIconScheme;
	
	/**
	 * These start empty, so save writes blank lines for them and isWeatherUpdated returns false
	 * until getWeather has stored a reading.
	 */
	private String WeatherIcon = "";
	private String WeatherDesc = "";
	private String CurrentC = "";
	private String MinC = "";
	private String MaxC = "";
	private String CurrentF = "";
	private String MinF = "";
	private String MaxF = "";
	private String Provider = "";
	
	/**************************************************************
	 * Default constructor - clears proxy settings and key.
	 ****************
	 */
	public mClock() {
		// Starts the proxy settings as empty strings rather than null, because getWeather puts
		// them into the system Properties, whose put throws NullPointerException on a null value.
		ProxyHost = "";
		ProxyPort = "";
		Key = "";
	}
	
	/**
	 * Joins with a backslash, so setPathname("dir", "a.clk") gives "dir\a.clk". Path is
	 * overwritten too, which changes the directory that save checks and creates.
	 */
	public void setPathname(String sPath, String sFilename) {
		Path = sPath;
		Pathname = Path + "\\" + sFilename;
	}
	
	public String getPath() {
		return Path;
	}
	
	public String getPathname() {
		return Pathname;
	}
	
	public void setProxy(String Host, String Port) {
		ProxyHost = Host;
		ProxyPort = Port;
	}
	
	public void setCountry(String sCountry) {
		Country = sCountry;
	}
	
	public String getCountry() {
		return Country;
	}
	
	public void setState(String sState) {
		State = sState;
	}
	
	public String getState() {
		return State;
	}
	
	public void setCity(String sCity) {
		// Trims surrounding whitespace, so " abc " is stored as "abc"; a null argument throws
		// NullPointerException.
		City = sCity.trim();
	}
	
	public String getCity() {
		return City;
	}
	
	/**
	 * Puts State in front of City only when State has more than one character. State "NY" and City
	 * "Albany" give "NY/Albany", while an empty or one-character State gives just "Albany". State
	 * must not be null here.
	 */
	public String getStateCity() {
		String sStateCity;

		if(State.length() > 1) {
			sStateCity = State + "/" + City;
		} else {
			sStateCity = City;
		}
		
		return sStateCity;
	}
	
	public void setLabel(String sLabel) {
		Label = sLabel.trim();
	}
	
	public String getLabel() {
		return Label;
	}
	
	/**
	 * A non-empty Label takes precedence over City for display; because setLabel trims, a label of
	 * only spaces becomes empty and City is shown.
	 */
	public String getCityLabel() {
		if(Label.length() > 0) {
			return Label;
		} else {
			return City;
		}
	}

	public void setTimeZoneID(String sTimeZoneID) {
		TimeZoneID = sTimeZoneID.trim();
	}
	
	public String getTimeZoneID() {
		return TimeZoneID;
	}
	
	public void setPosition(int iPosX, int iPosY) {
		PosX = iPosX;
		PosY = iPosY;
	}
	
	public int getPosX() {
		return PosX;
	}
	
	public int getPosY() {
		return PosY;
	}
	
	public void setShowCity() {
		ShowCity = true;
	}
	
	public void resetShowCity() {
		ShowCity = false;
	}

	public boolean isShowCity() {
		return ShowCity;
	}

	/**
	 * Only an exact match with FONT_SIZE_LARGE counts; the Date, Time and Weather variants below
	 * follow the same rule for their own stored sizes.
	 */
	public boolean isCityFontSizeLarge() {
		if(CityFontSize == FONT_SIZE_LARGE) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isCityFontSizeNormal() {
		if(CityFontSize == FONT_SIZE_NORMAL) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isCityFontSizeSmall() {
		if(CityFontSize == FONT_SIZE_SMALL) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isDateFontSizeLarge() {
		if(DateFontSize == FONT_SIZE_LARGE) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isDateFontSizeNormal() {
		if(DateFontSize == FONT_SIZE_NORMAL) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isDateFontSizeSmall() {
		if(DateFontSize == FONT_SIZE_SMALL) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isTimeFontSizeLarge() {
		if(TimeFontSize == FONT_SIZE_LARGE) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isTimeFontSizeNormal() {
		if(TimeFontSize == FONT_SIZE_NORMAL) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isTimeFontSizeSmall() {
		if(TimeFontSize == FONT_SIZE_SMALL) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isWeatherFontSizeLarge() {
		if(WeatherFontSize == FONT_SIZE_LARGE) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isWeatherFontSizeNormal() {
		if(WeatherFontSize == FONT_SIZE_NORMAL) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isWeatherFontSizeSmall() {
		if(WeatherFontSize == FONT_SIZE_SMALL) {
			return true;
		} else {
			return false;
		}
	}

	public void setCityFontSize(int iCityFontSize) {
		CityFontSize = iCityFontSize;
	}
	
	public int getCityFontSize() {
		return CityFontSize;
	}

	/**
	 * Stores the three components as given, with no range check; save and read carry them through
	 * the file as decimal text.
	 */
	public void setCityFontColor(int Red, int Green, int Blue) {
		CityFontColorRed = Red;
		CityFontColorGreen = Green;
		CityFontColorBlue = Blue;
	}
	
	public int getCityFontColorRed() {
		return CityFontColorRed;
	}

	public int getCityFontColorGreen() {
		return CityFontColorGreen;
	}

	public int getCityFontColorBlue() {
		return CityFontColorBlue;
	}
	
	public void setShowDate() {
		ShowDate = true;
	}
	
	public void resetShowDate() {
		ShowDate = false;
	}

	public boolean isShowDate() {
		return ShowDate;
	}
	
	public void setShowDateFormat(String sShowDateFormat) {
		ShowDateFormat = sShowDateFormat;
	}
	
	public String getShowDateFormat() {
		return ShowDateFormat;
	}

	public void setDateFontSize(int iDateFontSize) {
		DateFontSize = iDateFontSize;
	}
	
	public int getDateFontSize() {
		return DateFontSize;
	}
	
	public void setDateFontColor(int Red, int Green, int Blue) {
		DateFontColorRed = Red;
		DateFontColorGreen = Green;
		DateFontColorBlue = Blue;
	}
	
	public int getDateFontColorRed() {
		return DateFontColorRed;
	}
	
	public int getDateFontColorGreen() {
		return DateFontColorGreen;
	}

	public int getDateFontColorBlue() {
		return DateFontColorBlue;
	}

	public void setShowTimeFormat(String sShowTimeFormat) {
		ShowTimeFormat = sShowTimeFormat;
	}
	
	public String getShowTimeFormat() {
		return ShowTimeFormat;
	}
	
	public void setTimeFontSize(int iTimeFontSize) {
		TimeFontSize = iTimeFontSize;
	}
	
	public int getTimeFontSize() {
		return TimeFontSize;
	}
	
	public void setTimeFontColor(int Red, int Green, int Blue) {
		TimeFontColorRed = Red;
		TimeFontColorGreen = Green;
		TimeFontColorBlue = Blue;
	}
	
	public int getTimeFontColorRed() {
		return TimeFontColorRed;
	}
	
	public int getTimeFontColorGreen() {
		return TimeFontColorGreen;
	}
	
	public int getTimeFontColorBlue() {
		return TimeFontColorBlue;
	}
	
	public void setShowWeather() {
		ShowWeather = true;
	}
	
	public void resetShowWeather() {
		ShowWeather = false;
	}

	public boolean isShowWeather() {
		return ShowWeather;
	}
	
	public void setShowWeatherCelsius() {
		ShowWeatherCelsius = true;
	}

	public void resetShowWeatherCelsius() {
		ShowWeatherCelsius = false;
	}

	public boolean isShowWeatherCelsius() {
		return ShowWeatherCelsius;
	}

	/**
	 * Fahrenheit has no flag of its own: it is the opposite of ShowWeatherCelsius, so calling
	 * resetShowWeatherCelsius selects Fahrenheit.
	 */
	public boolean isShowWeatherFahrenheit() {
		if(ShowWeatherCelsius) {
			return false;
		} else {
			return true;
		}
	}

	public void setShowWeatherHighLow() {
		ShowWeatherHighLow = true;
	}

	public void resetShowWeatherHighLow() {
		ShowWeatherHighLow = false;
	}

	public boolean isShowWeatherHighLow() {
		return ShowWeatherHighLow;
	}

	public void setWeatherFontSize(int iWeatherFontSize) {
		WeatherFontSize = iWeatherFontSize;
	}
	
	public int getWeatherFontSize() {
		return WeatherFontSize;
	}
	
	public void setWeatherFontColor(int Red, int Green, int Blue) {
		WeatherFontColorRed = Red;
		WeatherFontColorGreen = Green;
		WeatherFontColorBlue = Blue;
	}
	
	public int getWeatherFontColorRed() {
		return WeatherFontColorRed;
	}
	
	public int getWeatherFontColorGreen() {
		return WeatherFontColorGreen;
	}
	
	public int getWeatherFontColorBlue() {
		return WeatherFontColorBlue;
	}

	public void setWeatherIconScheme(int iIconScheme) {
		WeatherIconScheme = iIconScheme;
	}

	public int getWeatherIconScheme() {
		return WeatherIconScheme;
	}

	/**
	 * Needs more than one character, so a one-character icon value such as "7" still reports not
	 * updated, as does the empty default.
	 */
	public boolean isWeatherUpdated() {
		if(WeatherIcon.length() > 1) {
			return true;
		} else {
			return false;
		}
	}
	
	public String getWeatherIcon() {
		return WeatherIcon;
	}
	
	public String getWeatherDesc() {
		return WeatherDesc;
	}
	
	public String getWeatherCurrentC() {
		return CurrentC;
	}
	
	public String getWeatherCurrentF() {
		return CurrentF;
	}
	
	public String getWeatherMinC() {
		return MinC;
	}

	public String getWeatherMinF() {
		return MinF;
	}

	public String getWeatherMaxC() {
		return MaxC;
	}

	public String getWeatherMaxF() {
		return MaxF;
	}
	
	public String getWeatherProvider() {
		return Provider;
	}

	/**************************************************************
	 * Save clock.
	 ****************
	 */
	public boolean save() {
		// Writes every setting as one line, in a fixed order that read relies on. Each value is
		// turned into text, passed through xorMessage with Key, converted to bytes and encoded
		// with encodeToString, then written with a newline after it. Returns false if the
		// directory cannot be created or any write throws.
		boolean bTemp;
		String sEncoded, sTemp, sEncrypted;
		
        // mkdir creates only the last directory level, so if the parent of Path is missing too,
        // mkdir fails and save returns false without writing anything.
        File fileTemp = new File(Path);
        if (!fileTemp.isDirectory()) {
         	bTemp = fileTemp.mkdir();
            if(!bTemp) {
            	return false;
            }
        }

        // The writer below opens in append mode, so deleting the old file first is what keeps each
        // save from adding another 40 lines after the previous ones.
        fileTemp = new File(Pathname);
        if (fileTemp.exists()) {
        	fileTemp.delete();
        }
		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(Pathname, true));

			sEncrypted = mEncryptEncode.xorMessage(Country, Key);
			byte[] byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();
						
			sEncrypted = mEncryptEncode.xorMessage(State, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();
						
			sEncrypted = mEncryptEncode.xorMessage(City, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();
			
			// An empty optional value is written as a bare blank line, keeping every later value
			// on its expected line; read turns a blank line back into "".
			if(Label.length() <= 0) {
				out.newLine();
			} else {
				sEncrypted = mEncryptEncode.xorMessage(Label, Key);
				byteArray = sEncrypted.getBytes();
				sEncoded = mEncryptEncode.encodeToString(byteArray, false);

				out.write(sEncoded);
				out.newLine();
			}
			
			sEncrypted = mEncryptEncode.xorMessage(TimeZoneID, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();
			
			// Integers are written as decimal text, so PosX 120 becomes "120" before encoding, and
			// read parses it back with Integer.parseInt.
			sTemp = Integer.toString(PosX);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();
			
			sTemp = Integer.toString(PosY);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();
			
			// Booleans are stored as "1" or "0"; read treats only "1" as true.
			if(ShowCity) {
				sTemp = "1";
			} else {
				sTemp = "0";
			}
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();
			
			sTemp = Integer.toString(CityFontSize);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(CityFontColorRed);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(CityFontColorGreen);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(CityFontColorBlue);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			if(ShowDate) {
				sTemp = "1";
			} else {
				sTemp = "0";
			}
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();
			
			sEncrypted = mEncryptEncode.xorMessage(ShowDateFormat, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();
			
			sTemp = Integer.toString(DateFontSize);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(DateFontColorRed);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(DateFontColorGreen);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(DateFontColorBlue);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sEncrypted = mEncryptEncode.xorMessage(ShowTimeFormat, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();
			
			sTemp = Integer.toString(TimeFontSize);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(TimeFontColorRed);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(TimeFontColorGreen);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(TimeFontColorBlue);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			if(ShowWeather) {
				sTemp = "1";
			} else {
				sTemp = "0";
			}
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			if(ShowWeatherCelsius) {
				sTemp = "1";
			} else {
				sTemp = "0";
			}
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			if(ShowWeatherHighLow) {
				sTemp = "1";
			} else {
				sTemp = "0";
			}
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(WeatherFontSize);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(WeatherFontColorRed);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(WeatherFontColorGreen);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(WeatherFontColorBlue);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			sTemp = Integer.toString(WeatherIconScheme);
			sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
			byteArray = sEncrypted.getBytes();
			sEncoded = mEncryptEncode.encodeToString(byteArray, false);

			out.write(sEncoded);
			out.newLine();

			if(WeatherIcon.length() <= 0) {
				out.newLine();
			} else {
				sEncrypted = mEncryptEncode.xorMessage(WeatherIcon, Key);
				byteArray = sEncrypted.getBytes();
				sEncoded = mEncryptEncode.encodeToString(byteArray, false);

				out.write(sEncoded);
				out.newLine();
			}

			if(WeatherDesc.length() <= 0) {
				out.newLine();
			} else {
				sEncrypted = mEncryptEncode.xorMessage(WeatherDesc, Key);
				byteArray = sEncrypted.getBytes();
				sEncoded = mEncryptEncode.encodeToString(byteArray, false);

				out.write(sEncoded);
				out.newLine();
			}

			if(CurrentC.length() <= 0) {
				out.newLine();
			} else {
				sEncrypted = mEncryptEncode.xorMessage(CurrentC, Key);
				byteArray = sEncrypted.getBytes();
				sEncoded = mEncryptEncode.encodeToString(byteArray, false);

				out.write(sEncoded);
				out.newLine();
			}

			if(MinC.length() <= 0) {
				out.newLine();
			} else {
				sEncrypted = mEncryptEncode.xorMessage(MinC, Key);
				byteArray = sEncrypted.getBytes();
				sEncoded = mEncryptEncode.encodeToString(byteArray, false);

				out.write(sEncoded);
				out.newLine();
			}

			if(MaxC.length() <= 0) {
				out.newLine();
			} else {
				sEncrypted = mEncryptEncode.xorMessage(MaxC, Key);
				byteArray = sEncrypted.getBytes();
				sEncoded = mEncryptEncode.encodeToString(byteArray, false);

				out.write(sEncoded);
				out.newLine();
			}

			if(CurrentF.length() <= 0) {
				out.newLine();
			} else {
				sEncrypted = mEncryptEncode.xorMessage(CurrentF, Key);
				byteArray = sEncrypted.getBytes();
				sEncoded = mEncryptEncode.encodeToString(byteArray, false);

				out.write(sEncoded);
				out.newLine();
			}

			if(MinF.length() <= 0) {
				out.newLine();
			} else {
				sEncrypted = mEncryptEncode.xorMessage(MinF, Key);
				byteArray = sEncrypted.getBytes();
				sEncoded = mEncryptEncode.encodeToString(byteArray, false);

				out.write(sEncoded);
				out.newLine();
			}

			if(MaxF.length() <= 0) {
				out.newLine();
			} else {
				sEncrypted = mEncryptEncode.xorMessage(MaxF, Key);
				byteArray = sEncrypted.getBytes();
				sEncoded = mEncryptEncode.encodeToString(byteArray, false);

				out.write(sEncoded);
				out.newLine();
			}

			if(Provider.length() <= 0) {
				out.newLine();
			} else {
				sEncrypted = mEncryptEncode.xorMessage(Provider, Key);
				byteArray = sEncrypted.getBytes();
				sEncoded = mEncryptEncode.encodeToString(byteArray, false);

				out.write(sEncoded);
				out.newLine();
			}

			// Closing flushes the buffered text to the file. An IOException from any earlier write
			// jumps to the catch, and the method returns false.
			out.close();
			
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**************************************************************
	 * Read clock.
	 ****************
	 */
	public boolean read() {
		// Counts lines from 1 so each switch case can map a line position to the field that save
		// wrote there.
		int iLine = 0;

		String sDecoded, sDecrypted;
		String sLine;
		
		try {
			BufferedReader in = new BufferedReader(new FileReader(Pathname));
			while ((sLine = in.readLine()) != null) {
				iLine++;
				// A non-empty line goes through decode and then xorMessage with Key, the reverse
				// order of save's steps. A blank line is an empty value and skips both calls.
				if(sLine.length() > 0) {
					sDecoded = new String(mEncryptEncode.decode(sLine));
					sDecrypted = mEncryptEncode.xorMessage(sDecoded, Key);
				} else {
					sDecrypted = "";
				}

				// Lines past 40 match no case and are ignored. A file with fewer lines leaves the
				// fields for the missing positions with whatever values they already had.
				switch(iLine) {
					case 1 : // Country
						Country = sDecrypted;
						break;
					case 2 : // State
						State = sDecrypted;
						break;
					case 3 : // City
						City = sDecrypted;
						break;
					case 4 : // Label
						Label = sDecrypted;
						break;
					case 5 : // TimeZoneID
						TimeZoneID = sDecrypted;
						break;
					case 6 : // PosX
						// Integer.parseInt needs decimal text here. A blank or non-numeric line
						// throws NumberFormatException, which reaches the caller because only
						// IOException is caught below.
						PosX = Integer.parseInt(sDecrypted);
						break;
					case 7 : // PosY
						PosY = Integer.parseInt(sDecrypted);
						break;
					case 8 : // ShowCity
						if(sDecrypted.compareTo("1") == 0) {
							ShowCity = true;
						} else {
							ShowCity = false;
						}
						break;
					case 9 : // Font Size
						CityFontSize = Integer.parseInt(sDecrypted);
						break;
					case 10 : // Red
						CityFontColorRed = Integer.parseInt(sDecrypted);
						break;
					case 11 : // Green
						CityFontColorGreen = Integer.parseInt(sDecrypted);
						break;
					case 12 : // Blue
						CityFontColorBlue = Integer.parseInt(sDecrypted);
						break;
					case 13 : // Date
						if(sDecrypted.compareTo("1") == 0) {
							ShowDate = true;
						} else {
							ShowDate = false;
						}
						break;
					case 14 : // Date format
						ShowDateFormat = sDecrypted;
						break;
					case 15 : // Font Size
						DateFontSize = Integer.parseInt(sDecrypted);
						break;
					case 16 : // Font Red
						DateFontColorRed = Integer.parseInt(sDecrypted);
						break;
					case 17 : // Font Green
						DateFontColorGreen = Integer.parseInt(sDecrypted);
						break;
					case 18 : // Font Blue
						DateFontColorBlue = Integer.parseInt(sDecrypted);
						break;
					case 19 : // Time format
						ShowTimeFormat = sDecrypted;
						break;
					case 20 : // Font Size
						TimeFontSize = Integer.parseInt(sDecrypted);
						break;
					case 21 : // Font Red
						TimeFontColorRed = Integer.parseInt(sDecrypted);
						break;
					case 22 : // Font Green
						TimeFontColorGreen = Integer.parseInt(sDecrypted);
						break;
					case 23 : // Font Blue
						TimeFontColorBlue = Integer.parseInt(sDecrypted);
						break;
					case 24 : // Weather
						if(sDecrypted.compareTo("1") == 0) {
							ShowWeather = true;
						} else {
							ShowWeather = false;
						}
						break;
					case 25 : // Weather Celsius
						if(sDecrypted.compareTo("1") == 0) {
							ShowWeatherCelsius = true;
						} else {
							ShowWeatherCelsius = false;
						}
						break;
					case 26 : // Weather High Low
						if(sDecrypted.compareTo("1") == 0) {
							ShowWeatherHighLow = true;
						} else {
							ShowWeatherHighLow = false;
						}
						break;
					case 27 : // Font Size
						WeatherFontSize = Integer.parseInt(sDecrypted);
						break;
					case 28 : // Font Red
						WeatherFontColorRed = Integer.parseInt(sDecrypted);
						break;
					case 29 : // Font Green
						WeatherFontColorGreen = Integer.parseInt(sDecrypted);
						break;
					case 30 : // Font Blue
						WeatherFontColorBlue = Integer.parseInt(sDecrypted);
						break;
					case 31 : // Icon Scheme
						WeatherIconScheme = Integer.parseInt(sDecrypted);
						break;
					case 32 : // Icon
						WeatherIcon = sDecrypted;
						break;
					case 33 : // Desc
						WeatherDesc = sDecrypted;
						break;
					case 34 : // Current C
						CurrentC = sDecrypted;
						break;
					case 35 : // Min C
						MinC = sDecrypted;
						break;
					case 36 : // Max C
						MaxC = sDecrypted;
						break;
					case 37 : // Current F
						CurrentF = sDecrypted;
						break;
					case 38 : // Min F
						MinF = sDecrypted;
						break;
					case 39 : // Max F
						MaxF = sDecrypted;
						break;
					case 40 : // Provider
						Provider = sDecrypted;
						break;
				}
			}
			
			in.close();
			// Returns true even for a file shorter than 40 lines. It returns false only when
			// opening or reading throws an IOException, which includes a missing file, since
			// FileNotFoundException is an IOException.
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**************************************************************
	 * Get weather.
	 ****************
	 */
	public int getWeather(String Email, String LicenseCode, int Serial1, int Serial2, int Serial3, int Serial4) {
		// Builds a request URL whose query parameters p1 to p9 carry Country, State, City, the
		// email, the licence code and the four serial numbers. Each is passed through xorMessage
		// with Key and encodeToString, as save does. Returns the number of accepted weather lines,
		// -1 if the URL or connection fails, or a negative code picked from the server's error
		// text.
		int iLine, iUpdated;
		String sURL, sEncoded, sTemp, sDecoded, sDecrypted, sEncrypted, sError;
		String sLine;
		
		// Counts only the reply lines that saveWeather accepted and saved.
		iUpdated = 0;

		sURL = "http://www.weather-service.example/scripts/mw_weather.php?p1=";
		
		// The encoded text is appended to the URL as is, with no URL escaping applied here.
		sEncrypted = mEncryptEncode.xorMessage(Country, Key);
		byte[] byteArray = sEncrypted.getBytes();
		sEncoded = mEncryptEncode.encodeToString(byteArray, false);
		sURL += sEncoded;

		sURL += "&p2=";

		sEncrypted = mEncryptEncode.xorMessage(State, Key);
		byteArray = sEncrypted.getBytes();
		sEncoded = mEncryptEncode.encodeToString(byteArray, false);
		sURL += sEncoded;

		sURL += "&p3=";
		
		sEncrypted = mEncryptEncode.xorMessage(City, Key);
		byteArray = sEncrypted.getBytes();
		sEncoded = mEncryptEncode.encodeToString(byteArray, false);
		sURL += sEncoded;

		sURL += "&p4=";
		
		sEncrypted = mEncryptEncode.xorMessage(Email, Key);
		byteArray = sEncrypted.getBytes();
		sEncoded = mEncryptEncode.encodeToString(byteArray, false);
		sURL += sEncoded;

		sURL += "&p5=";
		
		sEncrypted = mEncryptEncode.xorMessage(LicenseCode, Key);
		byteArray = sEncrypted.getBytes();
		sEncoded = mEncryptEncode.encodeToString(byteArray, false);
		sURL += sEncoded;

		sURL += "&p6=";

		// Serial numbers travel as decimal text, so 42 becomes "42" before xorMessage.
		sTemp = Integer.toString(Serial1);
		sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
		byteArray = sEncrypted.getBytes();
		sEncoded = mEncryptEncode.encodeToString(byteArray, false);
		sURL += sEncoded;

		sURL += "&p7=";
		
		sTemp = Integer.toString(Serial2);
		sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
		byteArray = sEncrypted.getBytes();
		sEncoded = mEncryptEncode.encodeToString(byteArray, false);
		sURL += sEncoded;

		sURL += "&p8=";
		
		sTemp = Integer.toString(Serial3);
		sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
		byteArray = sEncrypted.getBytes();
		sEncoded = mEncryptEncode.encodeToString(byteArray, false);
		sURL += sEncoded;

		sURL += "&p9=";

		sTemp = Integer.toString(Serial4);
		sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
		byteArray = sEncrypted.getBytes();
		sEncoded = mEncryptEncode.encodeToString(byteArray, false);
		sURL += sEncoded;

		// System.getProperties returns the JVM-wide properties, so setting http.proxyHost and
		// http.proxyPort here affects every later HTTP connection in the process, not just this
		// request.
		Properties properties = System.getProperties(); // set proxy servers
		properties.put( "http.proxyHost", ProxyHost);
		properties.put( "http.proxyPort", ProxyPort);
		
		try {
			URL urlUpdate = new URL(sURL);
			URLConnection urlConnectUpdate = urlUpdate.openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(urlConnectUpdate.getInputStream()));
			// The first reply line is skipped and the second is kept as a possible error message;
			// only the third and later lines carry weather data.
			iLine = 0;
			sError = "";
			while ((sLine = in.readLine()) != null) {
				iLine++;
				if(iLine == 1) {
					sError = "";
				} else if(iLine == 2) {
					sError = sLine;
				} else if(sLine.length() > 0) {
					sDecoded = new String(mEncryptEncode.decode(sLine));
					sDecrypted = mEncryptEncode.xorMessage(sDecoded, Key);
					if(saveWeather(sDecrypted)) {
						iUpdated++;
					}
				}
			}
			in.close();
		} catch (MalformedURLException me) {
			return -1;
		} catch (IOException ioe) {
			return -1;
		}
		
		// Error text is checked only when the reply had at most two lines; for example, a second
		// line beginning "ERROR: Location not found" gives -11. With three or more lines, or an
		// unrecognised message, the count of saved readings is returned, which is 0 when none was
		// accepted.
		if(iLine <= 2) {
			if(sError.startsWith("ERROR: No weather information")) {
				return -10;
			} else if(sError.startsWith("ERROR: Location not found")) {
				return -11;
			} else if(sError.startsWith("ERROR: Location not specified")) {
				return -12;
			} else if(sError.startsWith("ERROR: De-activated")) {
				return -91;
			} else if(sError.startsWith("ERROR: Suspended")) {
				return -92;
			} else if(sError.startsWith("ERROR: Not registered")) {
				return -93;
			}
			return iUpdated;
		} else {
			return iUpdated;
		}
	}
	
	/**************************************************************
	 * Save weather.
	 ****************
	 */
	private boolean saveWeather(String sData) {
		// Splits on a literal vertical bar; the backslashes escape it in the regular expression.
		// The fields are expected in the order provider, current C, current F, min C, min F, max
		// C, max F, icon, description, and any fields past the ninth are ignored.
		String[] fields = sData.split("\\|");
		// With fewer than nine fields nothing is changed and false is returned. String.split drops
		// trailing empty fields, so "P|20|68|15|59|25|77|sun|" yields eight fields and is rejected
		// even though it has nine positions.
		if(fields.length < 9) { 
			return false;
		} else {
			Provider = fields[0];
			CurrentC = fields[1];
			CurrentF = fields[2];
			MinC = fields[3];
			MinF = fields[4];
			MaxC = fields[5];
			MaxF = fields[6];
			WeatherIcon = fields[7];
			WeatherDesc = fields[8];

			// Each accepted reading at once rewrites the whole file through save, so the result
			// reports whether that save succeeded. The weather fields keep their new values even
			// when save fails.
			if(save()) {
				return true;
			} else {
				return false;
			}
		}
	}

}
