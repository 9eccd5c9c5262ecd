/*
 * Holds application-wide settings: constant registry value names, file extensions, clock limits
 * and font sizes, plus per-instance paths, version numbers and debug flags. Path setters also
 * derive the icon path and the clocks folder, and setVersion parses a dotted string into the four
 * numbers that getDisplayVersion formats.
 */
package dorsaTra;

public class mGlobalSettings 
{	
	// General Application Settings
	public static final String REGISTRY = "SOFTWARE\\magayo World Time Weather";
	public static final String REGISTRY_INSTALL_PATH = "InstallPath";	
	public static final String REGISTRY_APP_DATA_PATH = "AppDataPath";	
	public static final String REGISTRY_PRODUCT_VERSION = "ProductVersion";	
	public static final String REGISTRY_RELEASE_DATE = "ReleaseDate";	
	public static final String REGISTRY_BUILD_YEAR = "BuildYear";
	
	// File extensions
	public static final String REGISTRY_X86 = "x86";
	public static final String EXT_CLOCK = "mwt"; // a Clock database file extension
	public static final String EXT_TIMEZONE = "mtz"; // a Timezone database file extension	
	
	// Filenames
	public static final String FILE_TIMEZONE = "mwtw"; // Timezone database file name
	
	public static final int MAX_CITY_TIMEZONE = 1000; // Maximum city timezone supported
		
	// Maximum Clocks
	public static final int MAX_FREE_CLOCK = 1;
	public static final int MAX_CLOCK = 50;
	/**
	 * Null until setClockFile runs; it is stored and returned exactly as given.
	 */
	private String ClockFile;
	private boolean ProgramStart;
		
    // Font Sizes
    public static final int FONT_SIZE_LARGE = 15;
    public static final int FONT_SIZE_NORMAL = 13;
    public static final int FONT_SIZE_SMALL = 11;

	
	public mGlobalSettings()
	{
		ProgramStart = false;
	}
	
	public void setProgramStart()
	{
		ProgramStart = true;
	}
	
	public void resetProgramStart()
	{
		ProgramStart = false;
	}
	
	public boolean isProgramStart()
	{
		return ( ProgramStart );
	}
	
	public void setClockFile( String sClockFile )
	{
		ClockFile = sClockFile;
	}

	public String getClockFile()
	{
		return ClockFile;
	}	

	private boolean Debug = false;
	/**
	 * Starts at DEBUG_LICENSE_FREE (0), so isDebugLicenseFree is true until another level is set.
	 */
	private int DebugLicense = 0;
	private static final int DEBUG_LICENSE_FREE = 0;
	private static final int DEBUG_LICENSE_PRO = 1;
	private static final int DEBUG_LICENSE_UNCLE = 2;
	
	public void setDebug( boolean bDebug )
	{
		Debug = bDebug;
	}

	public boolean getDebug()
	{
		return ( Debug );
	}
	
	public boolean isDebug()
	{
		return ( Debug );
	}
	
	/**
	 * Any int is stored, and a value other than 0, 1 or 2 makes all three isDebugLicense checks
	 * return false.
	 */
	public void setDebugLicense( int License )
	{
		DebugLicense = License;
	}

	public int getDebugLicense()
	{
		return ( DebugLicense );
	}
	
	public void setDebugLicenseFree()
		{ DebugLicense = DEBUG_LICENSE_FREE; }
	
	public void setDebugLicensePro()
	{ DebugLicense = DEBUG_LICENSE_PRO; }
	
	public void setDebugLicenseUncle()
	{ DebugLicense = DEBUG_LICENSE_UNCLE; }
	
	public boolean isDebugLicenseFree()
		{ if ( DebugLicense == DEBUG_LICENSE_FREE ) return ( true ); else return ( false ); }
	
	public boolean isDebugLicensePro()
	{ if ( DebugLicense == DEBUG_LICENSE_PRO ) return ( true ); else return ( false ); }	
	
	public boolean isDebugLicenseUncle()
	{ if ( DebugLicense == DEBUG_LICENSE_UNCLE ) return ( true ); else return ( false ); }	

	
    // Paths and versions
	private String InstallPath = "";
	private String AppDataPath = "";
	private String IconPath = ""; 
	/**
	 * PathClocks has no default, so getPathClocks returns null until setAppDataPath runs, while
	 * the other path fields start as "".
	 */
	private String PathClocks;
	private String Version = "";
	private int Major = 0;
	private int Minor = 0;
	private int Revision = 0;
	private int Built = 0;
	
	public void setInstallPath( String Path )
	{
		InstallPath = Path;
		// The icon path is derived only here, so getIconPath stays "" until this setter runs; for
		// example "C:\\App" gives "C:\\App\\mwtw.png".
		IconPath = InstallPath + "\\mwtw.png";
	}
	
	public String getInstallPath()
	{
		return ( InstallPath );
	}
	
	public void setAppDataPath( String Path )
	{
		AppDataPath = Path;
		// With AppDataPath "C:\\Data" this yields "C:\\Data\\mwt", so the clock extension is also
		// used as a folder name.
		PathClocks = AppDataPath + "\\" + EXT_CLOCK;
	}
	
	public String getAppDataPath()
	{
		return ( AppDataPath );
	}
	
	public String getIconPath()
	{
		return ( IconPath );
	}
	
	public void setVersion( String Ver )
	{
		Version = Ver; // e.g. 2.0.0.0
		
		// An empty string returns early and leaves Major, Minor, Revision and Built at their
		// previous values.
		if ( Version.length() <= 0 )
			return;
		
		String[] versionInfo = Version.split("\\.");
		int iTemp = versionInfo.length;
		
		// The first four dot-separated parts are parsed and any extra parts are ignored; a
		// non-numeric part makes parseInt throw NumberFormatException.
		if (iTemp >= 4) {
		    Major = Integer.parseInt(versionInfo[0]);
		    Minor = Integer.parseInt(versionInfo[1]);
		    Revision = Integer.parseInt(versionInfo[2]);
		    Built = Integer.parseInt(versionInfo[3]);
		} else {
		    Major = 2;
		    Minor = 0;
		    Revision = 0;
		    Built = 0;
		}
		
	}	
	
	public String getDisplayVersion()
	{
		String sTemp = "Version "+Integer.toString(Major)+"."+Integer.toString(Minor)+"."+Integer.toString(Revision)+" (Built "+Integer.toString(Built)+")";
		return ( sTemp );
	}
	
	public String getPathClocks()
	{
		return ( PathClocks );
	}
	
}
