/*
 * Keeps a licence record and its activation key, each saved as one value per line in its own file
 * under the install folder, with every value passed through mEncryptEncode.xorMessage with Key and
 * then encodeToString. The constructor gathers live machine details, then loads or creates the
 * licence file and compares the stored machine details with the live ones. It then loads or
 * creates the key file and checks that the serials copied into it match the licence serials,
 * rewriting whichever file fails. A key is valid when each of its four numbers, added to the
 * matching serial, gives one of two fixed sets of sums. Setters change only memory; update and
 * saveKey rewrite the files, and two builders pack the same encoded values into query strings.
 */
package dorsaTra;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Each instance owns both files; the constructor leaves memory and disk consistent, and later
 * setters must be followed by update or saveKey to reach disk.
 */
public class mLicense
{
    /**
     * Full path of the licence file: the install path joined with a backslash and license.cfg.
     * Create writes it and Read reads it.
     */
    private String Pathname;
    /**
     * Full path of the key file, written by CreateKey and read by ReadKey.
     */
    private String LicensePath;
    /**
     * Passed to every xorMessage call when writing, reading and building query strings; it is set
     * once in the constructor and never reassigned in this class.
     */
    private String Key;
    /**
     * Time of the last reset, stored as the first entry of the licence file; Read fails when that
     * entry is not a parseable date.
     */
    private Date LastUpdated;
    private String FirstName;
    private String LastName;
    private String Email;
    private String Country;
    private String State;
    /**
     * -1 after a reset; stored as its decimal text in the 7th entry.
     */
    private int Referrer;
    private boolean ReceiveEmail;
    /**
     * Random serials drawn in ResetReadData: Serial1 in 0..3332, Serial2 in 0..9998, Serial3 in
     * 0..6665 and Serial4 in 0..8887. They are the base to which a key's numbers are added in
     * setKey and in the licence-type checks.
     */
    private int Serial1;
    private int Serial2;
    private int Serial3;
    private int Serial4;
    /**
     * Time the serials were drawn, stored as the 13th entry.
     */
    private Date SerialDate;
    /**
     * Live machine details filled by InitData; Create writes these, not the Saved copies, as
     * entries 14 to 19.
     */
    private String ComputerName;
    private String OSName;
    private String OSVersion;
    private String OSArchitecture;
    private int Processors;
    private String JavaVersion;
    /**
     * Stored as the 20th entry, "1" for true.
     */
    private boolean RegistrationSent;
    /**
     * Held only in memory: no file entry carries it, so it starts false in every new instance
     * until setSuspended is called.
     */
    private boolean Suspended;
    
    /**
     * Copies of the licence serials kept in the key file; CheckSerial requires all four to equal
     * Serial1..Serial4, which ties a key file to one set of serials.
     */
    private int KeySerial1;
    private int KeySerial2;
    private int KeySerial3;
    private int KeySerial4;
    private Date KeySerialDate;
    /**
     * Entered key numbers, -1 when no key has been entered; isFreeLicense treats any negative part
     * as no key.
     */
    private int Key1;
    private int Key2;
    private int Key3;
    private int Key4;
    /**
     * Time the key was last reset or last passed to setKey, whether or not that key was valid.
     */
    private Date KeyDate;
    
    /**
     * Machine details as read from entries 14 to 19 of the licence file, compared with the live
     * values by CheckComputer; empty or 0 after a reset.
     */
    private String SavedComputerName;
    private String SavedOSName;
    private String SavedOSVersion;
    private String SavedOSArchitecture;
    private int SavedProcessors;
    private String SavedJavaVersion;
    
    /**
     * Proxy host and port as given to setProxy; empty until then.
     */
    private String ProxyHost;
    private String ProxyPort;
    
    /**
     * InstallPath is joined with a backslash, so it is expected without a trailing separator:
     * "C:\App" gives "C:\App\license.cfg", while "C:\App\" would give a doubled backslash.
     */
    public mLicense(String InstallPath)
    {
        boolean bSuccess;
        
        Pathname = InstallPath + "\\license.cfg";
        LicensePath = InstallPath + "\\key.cfg";
        // Set before any file access because every read and write passes it to xorMessage.
        Key = "";
        
        // Init Data
        InitData();
        
        // InitData has already run at this point: it fills the live machine details that Create
        // writes and CheckComputer compares, and draws the serials that ResetKey copies.
        File fileTemp = new File(Pathname);
        if (fileTemp.exists() == true)
        {
            // The file exists
            bSuccess = Read();
            // A failed or short read gets fresh defaults and new random serials, and update
            // rewrites the file from them; because the serials change, CheckSerial below will also
            // reset the key.
            if (bSuccess == false)
            {
                ResetReadData();
                update();
            }
            else
            {
                // Check computer
                bSuccess = CheckComputer();
                // A machine mismatch wipes the registration data the same way, so licence files
                // carried to a different computer yield a fresh unregistered record.
                if (bSuccess == false)
                {
                    ResetReadData();
                    update();
                }
            }
        }
        else
        {
            // No licence file yet: Create writes the defaults InitData drew. Create appends, which
            // adds nothing stale here because the file does not exist.
            Create();
        }
        
        // The key file is handled after the licence file because a licence reset above changes the
        // serials the key file is checked against.
        fileTemp = new File(LicensePath);
        if (fileTemp.exists() == true)
        {
            // The file exists
            bSuccess = ReadKey();
            if (bSuccess == false)
            {
                // ResetKey copies the current serials and sets Key1..Key4 to -1 before the key
                // file is rewritten.
                ResetKey();
                UpdateKey();
            }
        }
        else
        {
            // Create Key
            CreateKey();
        }
        
        // Check Serial
        bSuccess = CheckSerial();
        // Reached when the key file's copied serials differ from the licence serials, for example
        // after the licence was reset above with new random serials; the key is then dropped and
        // the file rewritten.
        if (bSuccess == false)
        {
            // Something is wrong with the Key and Serial files, so reset the serial and reset the key
            ResetKey();
            UpdateKey();
        }
        
    }
    
    /**
     * Gives every field a starting value. ResetReadData runs before ResetKey because ResetKey
     * copies the Serial1..Serial4 and SerialDate that ResetReadData draws; the live details come
     * last from the host name and system properties.
     */
    private void InitData()
    {
        // LastUpdated
        ResetReadData();
        
        // Serial
        ResetKey();
  
        // Proxy
        ProxyHost = "";
        ProxyPort = "";
        
        // ComputerName
        ComputerName = "";
        OSName = "";
        OSVersion = "";
        OSArchitecture = "";
        Processors = 0;
        JavaVersion = "";
        
        // Computer info
        try {
            // Host name lookup can throw; the name then stays empty, which Create stores as a
            // blank entry.
            ComputerName = InetAddress.getLocalHost().getHostName();
        }
        catch (Exception e) {
            ComputerName = "";
        }
        
        // OS Name
        OSName = System.getProperty("os.name");
        
        // OS Version
        OSVersion = System.getProperty("os.version"); 
        
        // Architecture
        OSArchitecture = System.getProperty("os.arch");
        
        // Processors
        Processors = Runtime.getRuntime().availableProcessors();
        
        // JavaVersion
        JavaVersion = System.getProperty("java.version");
    }

    /**
     * Clears the registration fields, draws four new random serials and sets both dates to now.
     * Key fields are left alone, so CheckSerial fails until ResetKey copies the new serials.
     */
    private void ResetReadData()
    {
        // Reset file values
        
        Date dTimeNow = new Date();
        LastUpdated = dTimeNow;
        
        // FirstName
        FirstName = "";
        
        // LastName
        LastName = "";
        
        // Email
        Email = "";
        
        // Location and referrer
        Country = "";
        State = "";
        // -1 marks that no referrer has been chosen.
        Referrer = -1;

        // Receive Email
        ReceiveEmail = false;
        
        // Serial numbers
        Random rand = new Random();
        // Upper bounds are exclusive: nextInt(3333) gives 0..3332, so a Pro Key1 (8282 - Serial1)
        // lies in 4950..8282 and an Uncle Key1 (3333 - Serial1) in 1..3333.
        Serial1 = rand.nextInt(3333);
        Serial2 = rand.nextInt(9999);
        Serial3 = rand.nextInt(6666);
        Serial4 = rand.nextInt(8888);
        Date dTemp = new Date();
        SerialDate = dTemp;
        // The Saved values are only refilled by Read; after this they hold empty strings and 0.
        SavedComputerName = "";
        SavedOSName = "";
        SavedOSVersion = "";
        SavedOSArchitecture = "";
        SavedProcessors = 0;
        SavedJavaVersion = "";
        RegistrationSent = false;
    }

    /**
     * Binds the key record to the current serials by copying them and marks each key part absent
     * with -1. The constructor, isFreeLicense and deactivateLicense rewrite the key file
     * afterwards; InitData does not.
     */
    private void ResetKey()
    {
        // Key numbers
        KeySerial1 = Serial1;
        KeySerial2 = Serial2;
        KeySerial3 = Serial3;
        KeySerial4 = Serial4;
        KeySerialDate = SerialDate;
        Key1 = -1;
        Key2 = -1;
        Key3 = -1;
        Key4 = -1;
        Date dTemp = new Date();
        KeyDate = dTemp;
    }
    
    /**
     * Compares only the four numbers, not the dates; a difference in any one means the key file
     * belongs to other serials.
     */
    private boolean CheckSerial()
    {
        // Returns false when it doesn't match
        if ((KeySerial1 != Serial1) || (KeySerial2 != Serial2) || (KeySerial3 != Serial3) || (KeySerial4 != Serial4))
        {
            return false;
        }

        return true;
    }

    /**
     * OS name, architecture and processor count must each match exactly, or the machine counts as
     * different.
     */
    private boolean CheckComputer()
    {
        // Returns false when it doesn't match
        if (SavedOSName.compareTo(OSName) != 0)
        {
            return false;
        }
        if (SavedOSArchitecture.compareTo(OSArchitecture) != 0)
        {
            return false;
        }
        if (SavedProcessors != Processors)
        {
            return false;
        }
        // The host name may change as long as the OS version or the Java version still matches;
        // only when all three differ does the check fail. Example: host renamed and Java upgraded
        // but OS version unchanged gives true.
        if (SavedComputerName.compareTo(ComputerName) != 0)
        {
            if (SavedOSVersion.compareTo(OSVersion) != 0)
            {
                if (SavedJavaVersion.compareTo(JavaVersion) != 0)
                {
                    return false;
                }
            }
        }
                
        return true;
    }
    
    /**
     * Stores the values only; nothing else in this class changes for it.
     */
    public void setProxy(String Host, String Port)
    {
        ProxyHost = Host;
        ProxyPort = Port;
    }
    
    /**
     * Writes the 20 licence entries in the fixed order Read's positions depend on: date, first
     * name, last name, email, country, state, referrer, email flag, four serials, serial date,
     * host name, OS name, OS version, architecture, processor count, Java version, registration
     * flag. Returns false on any IOException.
     */
    private boolean Create()
    {
        String sTemp;
        String sEncrypted;
        byte[] byteArray;
        String sEncoded;
        
        try
        {
            // The writer appends, so any existing content would stay ahead of the new entries and
            // Read would see the old first 20; every caller either deletes the file first or calls
            // only when it is absent.
            BufferedWriter out = new BufferedWriter(new FileWriter(Pathname, true));
            new mEncryptEncode();

            // Date
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The pattern yields 19 characters, which clears Read's 8-character minimum for date
            // entries.
            sTemp = df.format(LastUpdated);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();

            // First Name
            if (FirstName.length() <= 0)
            {
                out.newLine();
            }
            else
            {
                sEncrypted = mEncryptEncode.xorMessage(FirstName, Key);
                byteArray = sEncrypted.getBytes();
                sEncoded = mEncryptEncode.encodeToString(byteArray, false );
                out.write(sEncoded);
                out.newLine();
            }
            
            // Last Name
            if (LastName.length() <= 0)
            {
                out.newLine();
            }
            else
            {
                sEncrypted = mEncryptEncode.xorMessage(LastName, Key);
                byteArray = sEncrypted.getBytes();
                sEncoded = mEncryptEncode.encodeToString(byteArray, false );
                out.write(sEncoded);
                out.newLine();
            }
            
            // Email
            if (Email.length() <= 0)
            {
                out.newLine();
            }
            else
            {
                sEncrypted = mEncryptEncode.xorMessage(Email, Key);
                byteArray = sEncrypted.getBytes();
                sEncoded = mEncryptEncode.encodeToString(byteArray, false );
                out.write(sEncoded);
                out.newLine();
            }
            
            // Country
            if (Country.length() <= 0)
            {
                out.newLine();
            }
            else
            {
                sEncrypted = mEncryptEncode.xorMessage(Country, Key);
                byteArray = sEncrypted.getBytes();
                sEncoded = mEncryptEncode.encodeToString(byteArray, false );
                out.write(sEncoded);
                out.newLine();
            }
            
            // State
            if (State.length() <= 0)
            {
                out.newLine();
            }
            else
            {
                sEncrypted = mEncryptEncode.xorMessage(State, Key);
                byteArray = sEncrypted.getBytes();
                sEncoded = mEncryptEncode.encodeToString(byteArray, false );
                out.write(sEncoded);
                out.newLine();
            }
            
            // Referrer
            sTemp = Integer.toString(Referrer);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // ReceiveEmail
            if (ReceiveEmail == true)
            {
                sTemp = "1";
            }
            else
            {
                sTemp = "0";
            }
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // Serial1
            sTemp = Integer.toString(Serial1);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // Serial2
            sTemp = Integer.toString(Serial2);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // Serial3
            sTemp = Integer.toString(Serial3);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // Serial4
            sTemp = Integer.toString(Serial4);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // Date Stamp
            sTemp = df.format(SerialDate);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();

            // Computer Name
            if (ComputerName.length() <= 0)
            {
                out.newLine();
            }
            else
            {
                sEncrypted = mEncryptEncode.xorMessage(ComputerName, Key);
                byteArray = sEncrypted.getBytes();
                sEncoded = mEncryptEncode.encodeToString(byteArray, false );
                out.write(sEncoded);
                out.newLine();
            }
            
            // OSName
            if (OSName.length() <= 0)
            {
                out.newLine();
            }
            else
            {
                sEncrypted = mEncryptEncode.xorMessage(OSName, Key);
                byteArray = sEncrypted.getBytes();
                sEncoded = mEncryptEncode.encodeToString(byteArray, false );
                out.write(sEncoded);
                out.newLine();
            }
            
            // OSVersion
            if (OSVersion.length() <= 0)
            {
                out.newLine();
            }
            else
            {
                sEncrypted = mEncryptEncode.xorMessage(OSVersion, Key);
                byteArray = sEncrypted.getBytes();
                sEncoded = mEncryptEncode.encodeToString(byteArray, false );
                out.write(sEncoded);
                out.newLine();
            }
            
            // Architecture
            if (OSArchitecture.length() <= 0)
            {
                out.newLine();
            }
            else
            {
                sEncrypted = mEncryptEncode.xorMessage(OSArchitecture, Key);
                byteArray = sEncrypted.getBytes();
                sEncoded = mEncryptEncode.encodeToString(byteArray, false );
                out.write(sEncoded);
                out.newLine();
            }
            
            // Processors
            sTemp = Integer.toString(Processors);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // JavaVersion
            if (JavaVersion.length() <= 0)
            {
                out.newLine();
            }
            else
            {
                sEncrypted = mEncryptEncode.xorMessage(JavaVersion, Key);
                byteArray = sEncrypted.getBytes();
                sEncoded = mEncryptEncode.encodeToString(byteArray, false );
                out.write(sEncoded);
                out.newLine();
            }
            
            // RegistrationSent
            if (RegistrationSent == true)
            {
                sTemp = "1";
            }
            else
            {
                sTemp = "0";
            }
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();

            // Closing flushes the buffered entries to the file.
            out.close();
        }
        catch (IOException e) {
            return false;
        }
        
        return true;
    }
        
    /**
     * Decodes each line in the reverse order of Create (decode, then xorMessage with Key) and
     * routes it by its position to a field. Returns false on an IOException, an unparseable or
     * too-short date in the 1st or 13th entry, or fewer than 20 lines; lines after the 20th are
     * ignored. Fields assigned before a failure keep their read values, which is why the
     * constructor resets them.
     */
    private boolean Read()
    {
        String sDecrypted;
        byte[] byteArray;
        String sLine;
        String sDecoded;
        
        new mEncryptEncode();

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dTemp;
        // Counts every line, blank ones included, so a blank field still advances the position.
        int iLine = 0;
        try
        {
            BufferedReader in = new BufferedReader(new FileReader(Pathname));
            while ((sLine = in.readLine()) != null)
            {
                ++iLine;
                
                // Decrypt and decode
                if (sLine.length() > 0)
                {
                    byteArray = mEncryptEncode.decode(sLine);
                    sDecoded = new String(byteArray);
                    sDecrypted = mEncryptEncode.xorMessage(sDecoded, Key);
                }
                else
                {
                    sDecrypted = "";
                }
                
                switch (iLine)
                {
                    case 1:
                        // Rejects empty or truncated dates before parsing; a date written by
                        // Create is 19 characters.
                        if (sDecrypted.length() >= 8)
                        {
                            try {
                                dTemp = df.parse(sDecrypted);
                                LastUpdated = dTemp;
                            } catch ( ParseException e ) {
                                in.close();
                                return false;
                            }
                        }
                        else
                        {
                            // There has been a problem so close and save the file again
                            in.close();
                            return false;
                        }
                        break;
                     case 2:
                        // toString on a String returns that same string.
                        FirstName = sDecrypted.toString();
                        break;
                    case 3:
                        LastName = sDecrypted.toString();
                        break;
                    case 4:
                        Email = sDecrypted.toString();
                        break;
                    case 5:
                        Country = sDecrypted.toString();
                        break;
                    case 6:
                        State = sDecrypted.toString();
                        break;
                    case 7:
                        Referrer = Integer.parseInt(sDecrypted);
                        break;
                    case 8:
                        // Any value other than "1", an empty entry included, reads as false.
                        if (sDecrypted.compareTo("1") == 0)
                        {
                            ReceiveEmail = true;
                        }
                        else
                        {
                            ReceiveEmail = false;
                        }
                        break;
                    case 9:
                        Serial1 = Integer.parseInt(sDecrypted);
                        break;
                    case 10:
                        Serial2 = Integer.parseInt(sDecrypted);
                        break;
                   case 11:
                        Serial3 = Integer.parseInt(sDecrypted);
                        break;
                    case 12:
                        Serial4 = Integer.parseInt(sDecrypted);
                        break;
                    case 13:
                        if (sDecrypted.length() >= 8)
                        {
                            try {
                                dTemp = df.parse(sDecrypted);
                                SerialDate = dTemp;
                            } catch ( ParseException e ) {
                                in.close();
                                return false;
                            }
                        }
                        else
                        {
                            // There has been a problem so close and save the file again
                            in.close();
                            return false;
                        }
                        break;
                    case 14:
                        // Entries 14 to 19 fill the Saved fields, never the live ones, so
                        // CheckComputer can compare the two.
                        SavedComputerName = sDecrypted.toString();
                        break;
                    case 15:
                        SavedOSName = sDecrypted.toString();
                        break;
                    case 16:
                        SavedOSVersion = sDecrypted.toString();
                        break;
                    case 17:
                        SavedOSArchitecture = sDecrypted.toString();
                        break;
                    case 18:
                        SavedProcessors = Integer.parseInt(sDecrypted);
                        break;
                    case 19:
                        SavedJavaVersion = sDecrypted.toString();
                        break;
                    case 20:
                        if (sDecrypted.compareTo("1") == 0)
                        {
                            RegistrationSent = true;
                        }
                        else
                        {
                            RegistrationSent = false;
                        }
                        break;
                }
            }
            in.close();
        } catch ( IOException e ) {
            return false;
        }
        // A file cut short, say after 12 lines, leaves later fields at their reset values and is
        // reported as a failure.
        if (iLine < 20)
        {
            return false;
        }
        return true;
    }

    /**
     * Rewrites the licence file from the current fields: delete first because Create appends, then
     * return Create's result.
     */
    public boolean update()
    {
         File fileTemp = new File(Pathname);
         if (fileTemp.exists() == true)
         {
             // The file exists (remove and create)
             fileTemp.delete();
         }
         
         boolean bSuccess = Create();
         if (bSuccess == true)
         {
             return true;
         }
         
         return false;
    }
    
    /**
     * Writes the 10 key entries: four key serials, key serial date, four key numbers and key date,
     * with the same encoding as Create and also in append mode.
     */
    private boolean CreateKey()
    {
        String sTemp;
        String sEncrypted;
        byte[] byteArray;
        String sEncoded;
        
        try
        {
            BufferedWriter out = new BufferedWriter(new FileWriter(LicensePath, true));
            new mEncryptEncode();
                    
            // KeySerial1
            sTemp = Integer.toString(KeySerial1);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // KeySerial2
            sTemp = Integer.toString(KeySerial2);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // KeySerial3
            sTemp = Integer.toString(KeySerial3);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // KeySerial4
            sTemp = Integer.toString(KeySerial4);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // KeySerialDate
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sTemp = df.format(KeySerialDate);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // Key1
            sTemp = Integer.toString(Key1);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();

            // Key2
            sTemp = Integer.toString(Key2);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // Key3
            sTemp = Integer.toString(Key3);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // Key4
            sTemp = Integer.toString(Key4);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();
            
            // KeyDate
            sTemp = df.format(KeyDate);
            sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = mEncryptEncode.encodeToString(byteArray, false );
            out.write(sEncoded);
            out.newLine();

            out.close();
        }
        catch (IOException e)
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * Mirrors Read for the 10 key entries: the dates in the 5th and 10th entries must be at least
     * 8 characters and parse, and fewer than 10 lines is a failure.
     */
    private boolean ReadKey()
    {
        String sEncoded;
        String sDecrypted;
        byte[] byteArray;
        String sLine;
        
        new mEncryptEncode();

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dTemp;
        int iLine = 0;
        try
        {
            BufferedReader in = new BufferedReader(new FileReader(LicensePath));
            while ((sLine = in.readLine()) != null)
            {
                ++iLine;
                
                // Decrypt and decode
                if (sLine.length() > 0)
                {
                    // Same decoding order as Read: decode, then xorMessage with Key.
                    byteArray = mEncryptEncode.decode(sLine);
                    sEncoded = new String(byteArray);
                    sDecrypted = mEncryptEncode.xorMessage(sEncoded, Key);
                }
                else
                {
                    sDecrypted = "";
                }
                
                switch (iLine)
                {
                    case 1:
                        KeySerial1 = Integer.parseInt(sDecrypted);
                        break;
                    case 2:
                         KeySerial2 = Integer.parseInt(sDecrypted);
                         break;
                    case 3:
                        KeySerial3 = Integer.parseInt(sDecrypted);
                        break;
                    case 4:
                        KeySerial4 = Integer.parseInt(sDecrypted);
                        break;
                    case 5:
                        if (sDecrypted.length() >= 8)
                        {
                            try {
                                dTemp = df.parse(sDecrypted);
                                KeySerialDate = dTemp;
                            } catch ( ParseException e ) {
                                in.close();
                                return false;
                            }
                        }
                        else
                        {
                            // There has been a problem so close and save the file again
                            in.close();
                            return false;
                        }
                        break;
                    case 6:
                        Key1 = Integer.parseInt(sDecrypted);
                        break;
                    case 7:
                        Key2 = Integer.parseInt(sDecrypted);
                        break;
                   case 8:
                        Key3 = Integer.parseInt(sDecrypted);
                        break;
                    case 9:
                        Key4 = Integer.parseInt(sDecrypted);
                        break;
                    case 10:
                        if (sDecrypted.length() >= 8)
                        {
                            try {
                                dTemp = df.parse(sDecrypted);
                                KeyDate = dTemp;
                            } catch ( ParseException e ) {
                                in.close();
                                return false;
                            }
                        }
                        else
                        {
                            // There has been a problem so close and save the file again
                            in.close();
                            return false;
                        }
                        break;
                }
            }
            in.close();
        } catch ( IOException e ) {
            return false;
        }
        // A short file leaves later key fields at their reset values and is reported as a failure.
        if (iLine < 10)
        {
            return false;
        }
        return true;
    }

    /**
     * Private counterpart of saveKey: delete, then CreateKey, returning its result.
     */
    private boolean UpdateKey()
    {
         File fileTemp = new File(LicensePath);
         if (fileTemp.exists() == true)
         {
             // The file exists (remove and create)
             fileTemp.delete();
         }
         
         boolean bSuccess = CreateKey();
         if (bSuccess == true)
         {
             return true;
         }
         
         return false;
    }
    
    /**
     * True only when all five text fields are non-empty; Referrer and the email flag are not
     * checked, so a record whose State is "" returns false.
     */
    public boolean isUpdated()
    {
        if (FirstName.length() <= 0)
        {
                return false;
        }
        if (LastName.length() <= 0)
        {
                return false;
        }
        if (Email.length() <= 0)
        {
                return false;
        }
        if (Country.length() <= 0)
        {
                return false;
        }
        if (State.length() <= 0)
        {
                return false;
        }

        return true;
    }

    public String getFirstName()
    {
        return FirstName;
    }
    
    public String getLastName()
    {
        return LastName;
    }
    
    public String getEmail()
    {
        return Email;
    }
    
    public String getCountry()
    {
        return Country;
    }
    
    public String getState()
    {
        return State;
    }
    
    public int getReferrer()
    {
        return Referrer;
    }

    public boolean isReceiveEmail()
    {
        return ReceiveEmail;
    }
    
    /**
     * A key must complement these serials to the sums checked in setKey.
     */
    public int getSerial1()
    {
        return Serial1;
    }

    public int getSerial2()
    {
        return Serial2;
    }
    
    public int getSerial3()
    {
        return Serial3;
    }

    public int getSerial4()
    {
        return Serial4;
    }
    
    /**
     * Returns the stored Date object itself.
     */
    public Date getSerialDate()
    {
        return SerialDate;
    }
    
    /**
     * Formats with the same pattern the files use.
     */
    public String getSerialDateString()
    {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sTemp = df.format(SerialDate);
        return sTemp;
    }
    
    public String getComputerName()
    {
        return ComputerName;
    }

    public String getOSName()
    {
        return OSName;
    }

    public String getOSVersion()
    {
        return OSVersion;
    }

    public String getOSArcthitecture()
    {
        return OSArchitecture;
    }
    
    public int getProcessors()
    {
        return Processors;
    }

    public String getJavaVersion()
    {
        return JavaVersion;
    }
    
    public boolean isRegistrationSent()
    {
        return RegistrationSent;
    }
    
    /**
     * Reports the in-memory flag only, false unless setSuspended was called on this instance.
     */
    public boolean isSuspended()
    {
        return Suspended;
    }
    
    /**
     * Reports the same flag as isRegistrationSent.
     */
    public boolean isRegistered()
    {
        return RegistrationSent;
    }
    
    public void setFirstName(String sName)
    {
        FirstName = sName;
    }
    
    public void setLastName(String sName)
    {
        LastName = sName;
    }
    
    public void setEmail(String sEmail)
    {
        Email = sEmail;
    }
    
    public void setCountry(String sCountry)
    {
        Country = sCountry;
    }

    public void setState(String sState)
    {
        State = sState;
    }
    
    public void setReferrer(int iCode)
    {
        Referrer = iCode;
    }
    
    public void setReceiveEmail(boolean bReceive)
    {
        ReceiveEmail = bReceive;
    }
    
    /**
     * Changes memory only; update persists it.
     */
    public void setRegistrationSent()
    {
        RegistrationSent = true;
    }
    
    public void setSuspended()
    {
        Suspended = true;
    }
    
    public void unsetRegistrationSent()
    {
        RegistrationSent = false;
    }
    
    /**
     * Expects four dash-separated decimal numbers, e.g. "7282-7999-5282-5999"; parts after the
     * fourth are ignored. Each part is stored as soon as it parses, so a bad third part leaves
     * Key1 and Key2 changed and returns false. Nothing is written to disk; saveKey does that.
     */
    public boolean setKey(String Code)
    {
        String[] codeInfo;
        int iTemp;
        
        codeInfo = Code.split("-");
        iTemp = codeInfo.length;
        // Fewer than four parts, e.g. "1234-5678", fails before any field changes.
        if (iTemp < 4)
        {
            return false;
        }
        
        try
        {
            Key1 = Integer.parseInt(codeInfo[0]);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        
        try
        {
            Key2 = Integer.parseInt(codeInfo[1]);
        }
        catch (NumberFormatException e)
        {
            return false;
        }

        try
        {
            Key3 = Integer.parseInt(codeInfo[2]);
        }
        catch (NumberFormatException e)
        {
            return false;
        }

        try
        {
            Key4 = Integer.parseInt(codeInfo[3]);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        
        // Register the key (no matter the result)
        Date dTimeNow = new Date();
        // Set even when the key turns out to be invalid.
        KeyDate = dTimeNow;
        
        // Now Check the validity of the key
        boolean bLegitimate = false;
        
        // Check the Pro key
        if ((Key1+Serial1 == 8282) && (Key2+Serial2 == 9999) && (Key3+Serial3 == 8282) && (Key4+Serial4 == 9999))
        {
            // Legitimate key for the PRO registration
            bLegitimate = true;
        }
        
        // Check the Uncle key
        if ((Key1+Serial1 == 3333) && (Key2+Serial2 == 9999) && (Key3+Serial3 == 6666) && (Key4+Serial4 == 8888))
        {
            // Legitimate key for the UNCLE registration
            bLegitimate = true;
        }

        // Worked example: with serials 1000, 2000, 3000, 4000 the Pro key is 7282-7999-5282-5999
        // (sums 8282, 9999, 8282, 9999) and the Uncle key is 2333-7999-3666-4888 (sums 3333, 9999,
        // 6666, 8888); any other numbers return false while staying in Key1..Key4.
        return bLegitimate;
    }
    
    /**
     * Deletes and rewrites the key file from whatever Key1..Key4 and the key serials currently
     * hold, returning CreateKey's result.
     */
    public boolean saveKey()
    {
        File fileTemp = new File(LicensePath);
        if (fileTemp.exists() == true)
        {
            // The file exists (remove and create)
            fileTemp.delete();
        }
    
        boolean bSuccess = CreateKey();
        if (bSuccess == true)
        {
            return true;
        }

        return false;       
    }
    
    /**
     * Rewrites both files from fresh defaults: new random serials and empty registration first,
     * then a key bound to those serials with -1 parts. The return value is true in every case.
     */
    public boolean deactivateLicense()
    {
        // Remove the license and key files and reset the data
        File fileTemp = new File(Pathname);
        if (fileTemp.exists() == true)
        {
            // The file exists (remove and create)
            fileTemp.delete();
        }
        
        ResetReadData();
        Create();
        
        // Key
        fileTemp = new File(LicensePath);
        if (fileTemp.exists() == true)
        {
            // The file exists (remove and create)
            fileTemp.delete();
        }
        
        // ResetKey runs after ResetReadData so the new key record copies the newly drawn serials.
        ResetKey();
        CreateKey();
        
        return true;
    }
    
    /**
     * A key with any negative part counts as free with no side effect. When all four parts are
     * non-negative but match neither sum set, the key is cleared and the key file rewritten before
     * returning true, so this query can change disk state. Returns false only for a Pro or Uncle
     * key.
     */
    public boolean isFreeLicense()
    {
        if ((Key1 >= 0) && (Key2 >= 0) && (Key3 >= 0) && (Key4 >= 0))
        {
            // Check if it is registered as a Pro or Uncle license
            if ((Key1+Serial1 == 8282) && (Key2+Serial2 == 9999) && (Key3+Serial3 == 8282) && (Key4+Serial4 == 9999))
            {
                return false;
            }
            if ((Key1+Serial1 == 3333) && (Key2+Serial2 == 9999) && (Key3+Serial3 == 6666) && (Key4+Serial4 == 8888))
            {
                return false;
            }
            
            // Something is wrong with the Key and Serial files, so reset the serial and reset the key
            ResetKey();
            // Writes -1 parts bound to the current serials, so later checks see no key.
            UpdateKey();   
        }
        
        // It is a Free License
        return true;   
    }
    
    /**
     * Pro sums are 8282, 9999, 8282, 9999. With no key, Key1 + Serial1 is at most -1 + 3332 =
     * 3331, so the result is false.
     */
    public boolean isProLicense()
    {
        if ((Key1+Serial1 == 8282) && (Key2+Serial2 == 9999) && (Key3+Serial3 == 8282) && (Key4+Serial4 == 9999))
        {
            return true;
        }
        return false;
    }
        
    /**
     * Uncle sums are 3333, 9999, 6666, 8888, the same exclusive bounds used to draw the serials,
     * so every serial set has an Uncle key whose parts are all at least 1.
     */
    public boolean isUncleLicense()
    {
        if ((Key1+Serial1 == 3333) && (Key2+Serial2 == 9999) && (Key3+Serial3 == 6666) && (Key4+Serial4 == 8888))
        {
            return true;
        }
        return false;
    }
          
    /**
     * Zero-pads each part to four characters, e.g. 7 gives "0007"; an absent part of -1 gives
     * "-001", so with no key the result is "-001--001--001--001".
     */
    public String getKeyString()
    {
        String sTemp = String.format("%04d", Key1);
        sTemp = sTemp + "-" + String.format("%04d", Key2);
        sTemp = sTemp + "-" + String.format("%04d", Key3);
        sTemp = sTemp + "-" + String.format("%04d", Key4);

        return sTemp;
    }
    
    /**
     * Builds a GET query with parameters p1..p19: the five text fields, referrer, email flag, four
     * serials, serial date, the six live machine details and sVersion last. Each value goes
     * through xorMessage with Key and encodeToString as in Create; nothing is sent here.
     */
    public String getRegistrationURL(String sVersion)
    {
        String sURL;
        String sEncrypted;
        byte[] byteArray;
        String sEncoded;
        String sTemp;

        new mEncryptEncode();
        
        sURL = "http://www.licensing.example/scripts/mw_register.php?p1=";
        
        // Empty fields are still passed through the encoding here, unlike Create, which writes a
        // blank line for them.
        sEncrypted = mEncryptEncode.xorMessage(FirstName, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p2=";
        
        sEncrypted = mEncryptEncode.xorMessage(LastName, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p3=";
        
        sEncrypted = mEncryptEncode.xorMessage(Email, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p4=";
        
        sEncrypted = mEncryptEncode.xorMessage(Country, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p5=";
        
        sEncrypted = mEncryptEncode.xorMessage(State, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p6=";
        
        sTemp = Integer.toString(Referrer);
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p7=";
        
        if (ReceiveEmail == true)
        {
            sTemp = "1";
        }
        else
        {
            sTemp = "0";
        }
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p8=";
        
        sTemp = Integer.toString(Serial1);
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p9=";
        
        sTemp = Integer.toString(Serial2);
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p10=";
        
        sTemp = Integer.toString(Serial3);
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p11=";
        
        sTemp = Integer.toString(Serial4);
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p12=";
        
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sTemp = df.format(SerialDate);
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p13=";
        
        // Live machine details are sent, not the Saved copies read from the file.
        sEncrypted = mEncryptEncode.xorMessage(ComputerName, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p14=";
        
        sEncrypted = mEncryptEncode.xorMessage(OSName, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p15=";
        
        sEncrypted = mEncryptEncode.xorMessage(OSVersion, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p16=";
        
        sEncrypted = mEncryptEncode.xorMessage(OSArchitecture, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p17=";
        
        sTemp = Integer.toString(Processors);
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p18=";
        
        sEncrypted = mEncryptEncode.xorMessage(JavaVersion, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p19=";
        
        // sVersion comes from the caller and is used nowhere else in this class.
        sEncrypted = mEncryptEncode.xorMessage(sVersion, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;

        return sURL;
    }
    
    /**
     * Same encoding with five parameters: email as p1 and the four serials as p2..p5, without
     * dates or machine details. To report the current serials it must run before
     * deactivateLicense, which draws new ones.
     */
    public String getDeactivationURL()
    {
        String sURL;
        String sEncrypted;
        byte[] byteArray;
        String sEncoded;
        String sTemp;

        new mEncryptEncode();
        
        sURL = "http://www.licensing.example/scripts/mw_uninstall.php?p1=";
        
        sEncrypted = mEncryptEncode.xorMessage(Email, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p2=";
        
        sTemp = Integer.toString(Serial1);
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p3=";
        
        sTemp = Integer.toString(Serial2);
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p4=";
        
        sTemp = Integer.toString(Serial3);
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;
        sURL = sURL+"&p5=";
        
        sTemp = Integer.toString(Serial4);
        sEncrypted = mEncryptEncode.xorMessage(sTemp, Key);
        byteArray = sEncrypted.getBytes();
        sEncoded = mEncryptEncode.encodeToString(byteArray, false );
        sURL = sURL+sEncoded;

        return sURL;
    }
    
}
