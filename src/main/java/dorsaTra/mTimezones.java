/*
 * Loads rows of country, state, city and timezone from a pipe-separated file, either plain text or
 * line-encoded, into four parallel arrays, and can append them back in encoded form. A path setter
 * must run first to fix the file names, and init must size the arrays before reading. Lookups work
 * in stages: getTotalCountries builds the list that getCountry and isCountry use,
 * getTotalStatesCities builds the one-country list that getStateCity and getCity use, and
 * getTimezone finds a row by exact match.
 */
package dorsaTra;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class mTimezones 
{
	// Constant
	public static int NUMBER_OF_FIELDS_PER_ROW = 4;

	// Path & file info
	private String Path;
	private String FilenameNoExt; // current
	private String Filename; // current.cwt
	private String TextFilename; // same name with .txt extension
	private String Pathname; // full path of the encrypted file
	
	private String Key;
	private int MaxRecord;
	private int RecordTotal = 0;
	
	/**
	 * Holds the last filled slot, so it starts at -1 and is incremented before each store;
	 * RecordTotal stays equal to it plus one.
	 */
	private int RecordIndex = -1;
	private String[] Country;
	private String[] State;
	private String[] City;
	private String[] Timezone;
	
	private int CountryTotal;
	String[] Countries;
	
	private int StatesCitiesTotal;
	String[] StatesCities;
	/**
	 * StatesCities and Cities run in parallel: index i gives the display label and the bare city
	 * for the same row.
	 */
	String[] Cities;
	
	// Path & Filename
	public void setPathname(String sPath,  String sFilename, String sExtension )
	{
		Path = sPath;
		
		// The name is trimmed here, and TextFilename uses the same folder and base name but always
		// the .txt extension.
		FilenameNoExt = sFilename.trim();
		Filename = sFilename.trim()+"."+sExtension;
		Pathname = sPath+"\\"+sFilename.trim()+"."+sExtension;
		TextFilename = sPath+"\\"+sFilename.trim()+".txt";		
	}
	
	public void setPathFile(String sPath,  String sFilename, String sExtension )
	{
		Path = sPath;
		String sTemp = "."+sExtension;
		// replaceAll treats "."+ext as a regular expression and removes every match, so "home.mtz"
		// with "mtz" gives "home"; unlike setPathname, nothing is trimmed.
		FilenameNoExt = sFilename.replaceAll(sTemp, "");
		
		Filename = sFilename;
		Pathname = sPath+"\\"+sFilename;
		TextFilename = sPath+"\\"+FilenameNoExt+".txt";
	}
	
	public String getPath()
	{
		return ( Path );
	}
	
	public String getFilenameNoExt()
	{
		return ( FilenameNoExt );
	}
	
	public String getFilename()
	{
		return ( Filename );
	}
	
	public String getPathname()
	{
		return ( Pathname );
	}
	
	public int getTotalRecords()
	{
		return ( RecordTotal );
	}
	
	// Sizing
	public void init( int iMaxRecord )
	{
		// This capacity bounds every store in readText and read, and a file with more qualifying
		// rows throws ArrayIndexOutOfBoundsException, which the IOException handlers do not catch.
		MaxRecord = iMaxRecord;
		Country = new String[MaxRecord];
		State = new String[MaxRecord];
		City = new String[MaxRecord];
		Timezone = new String[MaxRecord];

		CountryTotal = 0;
		StatesCitiesTotal = 0;
		Countries = new String[MaxRecord];
		StatesCities = new String[MaxRecord];
		Cities = new String[MaxRecord];		
	}
	
	public mTimezones()
	{
		Key = "";
	}
	
	
	public boolean readText()
	{
		int iLine = 0;
		String sLine;
        
        try
        {
            BufferedReader in = new BufferedReader( new FileReader( TextFilename ) );
            
            while ( (sLine = in.readLine() ) != null )
            {
            	iLine++;
            	
            	// split drops trailing empty strings, so "A|B|C|" gives three fields and the row
            	// is skipped; fields after the fourth are ignored.
            	String[] fields = sLine.split("\\|");
            	
            	if ( fields.length >= NUMBER_OF_FIELDS_PER_ROW )
            	{

            		// New rows are added after any already loaded, because neither counter is
            		// reset here.
            		RecordIndex++;
            		RecordTotal++;
            		Country[RecordIndex] = fields[0];
            		State[RecordIndex] = fields[1];
            		City[RecordIndex] = fields[2];
            		Timezone[RecordIndex] = fields[3];
            	}
            	
            } 
            
            in.close();
            
            return ( true );
            
        } catch (IOException e) {
        	// Any IOException, including a missing file, returns false, and rows read before the
        	// failure stay loaded.
        	return ( false );
        }		
		
	}
	
	public boolean read()
	{
		int iLine = 0;
		String sLine;
		mEncryptEncode encrypt = new mEncryptEncode();
        
        try
        {
            BufferedReader in = new BufferedReader( new FileReader( Pathname ) );
            
            while ( (sLine = in.readLine() ) != null )
            {
            	
            	iLine++;
            	// Each line goes through decode and then xorMessage with Key, the reverse of the
            	// order save uses.
            	String sDecoded = new String( encrypt.decode(sLine) );
				String sDecrypted = encrypt.xorMessage(sDecoded, Key); // Decrypt
            	
            	String[] fields = sDecrypted.split("\\|");
            	
            	if ( fields.length >= NUMBER_OF_FIELDS_PER_ROW )
            	{

            		RecordIndex++;
            		RecordTotal++;
            		Country[RecordIndex] = fields[0];
            		State[RecordIndex] = fields[1];
            		City[RecordIndex] = fields[2];
            		Timezone[RecordIndex] = fields[3];
            	}

            } 
            
            in.close();
            
            return ( true );
            
        } catch (IOException e) {
        	return ( false );
        }		
		
	}
	
	public boolean save()
	{
		mEncryptEncode encrypt = new mEncryptEncode();
		
		// Each record is joined with '|', passed through xorMessage, converted to bytes in the
		// platform default charset, and then encoded as one line.
		for ( int i=0; i<RecordTotal; i++ )
		{
			String sData = Country[i];		
			sData = sData + '|' + State[i];		
			sData = sData + '|' + City[i];
			sData = sData + '|' + Timezone[i];

			String sEncrypted = encrypt.xorMessage(sData, Key); // Encrypt
			byte[]byteArray = sEncrypted.getBytes();						
			sData = encrypt.encodeToString(byteArray, false);
        
			try
			{
				// The file is opened in append mode for each row, so output follows any existing
				// content; on a failure, rows written before it stay in the file.
				BufferedWriter out = new BufferedWriter( new FileWriter( Pathname, true ) );            	
				out.write( sData );
				out.newLine();	            
				out.close();
            
			} catch (IOException e) {
        		return ( false );
			}
		}
		
		return ( true );
	}	
	
	// Systematically generate country, state and city list
	public int getTotalCountries()
	{
		// Reset countries list
		for ( int i=0; i<MaxRecord; i++ )
			Countries[i] = ""; 
		
		CountryTotal = 0;
		
		// check each record against current countries
		for ( int i=0; i<RecordTotal; i++ )
        {
			boolean bFound = false;
			
			// check against all existing countries
			for ( int j=0; j<CountryTotal; j++ )
			{
				// With rows A, B, A this produces Countries [A, B] and returns 2, keeping
				// first-seen order.
				if ( Country[i].equals( Countries[j] ) )
				{
					bFound = true;
					break;
				}
			}
			
			if ( !bFound )
			{
				Countries[CountryTotal] = Country[i];
				CountryTotal++;
			}
        }
		
		return ( CountryTotal );
	}
	
	public String getCountry( int iIndex )
	{
		String sTemp;
		if ( iIndex < CountryTotal )
			sTemp = Countries[iIndex];
		else
			sTemp = "";
		
		return ( sTemp );
	}
	
	public boolean isCountry( String sCountry )
	{
		boolean bFound = false;
		
		// Searches only the list built by the last getTotalCountries call, so it returns false
		// before that call.
		for ( int i=0; i<CountryTotal; i++ )
		{
			if ( sCountry.equals( Countries[i] ) )
			{
				bFound = true;
				break;
			}
		}
		
		if ( bFound )
			return ( true );
		
		return ( false );
	}
	
	public int getTotalStatesCities( String sCountry )
	{
		// Reset dropdown list
		for ( int i=0; i<MaxRecord; i++ )
		{
			StatesCities[i] = ""; 
			Cities[i] = "";
		}
		
		StatesCitiesTotal = 0;
		
		boolean bFound = false;
		
		for ( int i=0; i<RecordTotal; i++ )
        {
			// Only the first contiguous run of rows for sCountry is collected, because the loop
			// breaks at the first non-match after a match; each country's rows must therefore be
			// adjacent.
			if ( Country[i].equals( sCountry ) )
			{
				bFound = true; // This country is now found
				
				// A state of 0 or 1 character counts as absent, and the label is then the city
				// alone; otherwise the label is "State/City".
				if ( State[i].length() > 1 )
				{
					StatesCities[StatesCitiesTotal] = State[i]+"/"+City[i]; 
				}
				else 
				{
					StatesCities[StatesCitiesTotal] = City[i];
				}
				
				Cities[StatesCitiesTotal] = City[i];
				StatesCitiesTotal++;	
				
			}
			else if ( bFound )
				break; // finish and stop here			
        }
		
		return ( StatesCitiesTotal );
	}
	
	public String getStateCity( int iIndex )
	{
		String sTemp;
		if ( iIndex < StatesCitiesTotal )
			sTemp = StatesCities[iIndex];
		else
			sTemp = "";
		
		return ( sTemp );
	}
	
	public String getCity( int iIndex )
	{
		String sTemp;
		if ( iIndex < StatesCitiesTotal )
			sTemp = Cities[iIndex];
		else
			sTemp = "";
		
		return ( sTemp );
	}
	
	public String getTimezone( String sCountry, String sState, String sCity )
	{
		// State can be blank
		String sTimezone = "";
		
		// Returns the first exact match on all three fields, or "" if there is none; there is no
		// trimming or case folding.
		for ( int i=0; i<RecordTotal; i++ )
        {
			if ( Country[i].equals( sCountry ) )
			{
				if ( State[i].equals( sState ) )
				{
					if ( City[i].equals( sCity ) )
					{
						sTimezone = Timezone[i];
						break;
					}
				}
			}
        }
		
		return ( sTimezone );
	}
	
	public String getTimezone( String sCountry, String sStateCity )
	{
		String sTimezone = "";
		
		// A label without "/" gives one field and returns "", and a city containing "/" is cut at
		// its first slash.
		String[] fields = sStateCity.split("/");
    	
    	if ( fields.length >= 2 )
    	{

    		String sState = fields[0];
    		String sCity = fields[1];
            
    		for ( int i=0; i<RecordTotal; i++ )
    		{
    			if ( Country[i].equals( sCountry ) )
    			{
    				if ( State[i].equals( sState ) )
    				{
    					if ( City[i].equals( sCity ) )
    					{
    						sTimezone = Timezone[i];
    						break;
    					}
    				}
    			}
    		}
    	}
		
		return ( sTimezone );
	}	

}
