package dorsaTra;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Program settings kept in config.cfg under the install path. The file holds five encoded lines:
 * auto-check flag, weather interval, proxy flag, proxy host and proxy port.
 */
public class mConfig {

    private String     Pathname;
    private String     Key;
    private boolean    AutoCheckUpdates;
    private int        WeatherUpdateInterval;
    private boolean    Proxy;
    private String     ProxyHost;
    private String     ProxyPort;

// public methods
    
    /**
     * Constructor
     *
     * @param InstallPath = The path where the program has been installed.
     */

    public mConfig(String InstallPath) {

        Pathname = InstallPath + "\\config.cfg";
        Key = "";
        // Defaults are set before reading, so any line missing from an existing file leaves its
        // default in place.
        AutoCheckUpdates = true;     // True is default.
        WeatherUpdateInterval = 6;  // 6 is default.
        Proxy = false;        // No proxy is default.
        ProxyHost = "";
        ProxyPort = "";

        // The results of Read and Create are ignored here. A missing file is written out with the
        // defaults.
        File fileTemp = new File(Pathname);
        if(fileTemp.exists()) {
            Read();
        }
        else {
            Create();
        }
    }

    /**
     * setAutoCheckUpdates method
     *
     * @param Update = True if they are to be automatically checked.
     */

    public void setAutoCheckUpdates(boolean Update) {

        AutoCheckUpdates = Update;
        // Every setter rewrites the whole file at once.
        Update();
    }

    /**
     * isAutoCheckUpdates method
     *
     * @return True if they are to be automatically checked.
     */

    public boolean isAutoCheckUpdates() {

        return AutoCheckUpdates;

    }

    /**
     * setWeatherUpdateInterval method
     *
     * @param iWeatherUpdateInterval = The weather update interval [6].
     */

    public void setWeatherUpdateInterval(int iWeatherUpdateInterval) {

        WeatherUpdateInterval = iWeatherUpdateInterval;
        Update();

    }

    /**
     * getWeatherUpdateInterval method
     *
     * @return the weather update interval [6].
     */

    public int getWeatherUpdateInterval() {

        return WeatherUpdateInterval;
    }

    /**
     * resetProxy method - turns the proxy off.
     */

    public void resetProxy() {

        // Only the flag is cleared. Host and port stay in the file and are still returned by their
        // getters.
        Proxy      = false;
        Update();

    }

    /**
     * setProxy method
     *
     * @param bProxy = True if a proxy is to be used.
     * @param Host = The name of the proxy computer.
     * @param Port = The port of the proxy.
     */

    public void setProxy(boolean bProxy, String Host, String Port) {

        Proxy      = bProxy;
        ProxyHost      = Host;
        ProxyPort      = Port;

        Update();

    }

    /**
     * isProxy method
     *
     * @return If we are using a proxy.
     */

    public boolean isProxy() {
        return Proxy;
    }

    /**
     * getProxyHost method
     *
     * @return The name of the proxy computer [java.lang.String].
     */

    public String getProxyHost() {
        return ProxyHost;
    }

    /**
     * getProxyPort method
     *
     * @return The port of the proxy in use [java.lang.String].
     */
      
    public String getProxyPort() {
        return ProxyPort;
    }

// private methods

    /**
     * Update method - to reflect changes in the configuration.
     *
     * @return True if successful.
     */

    private boolean Update() {

        File fileTemp = new File(Pathname);
        // Create opens in append mode, so the old file has to go first. Otherwise the new lines
        // would follow the old ones and Read would still pick up the old first five.
        fileTemp.delete();

        if(Create()) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Create method - writes the config file.
     *
     * @return True if successful.
     */

    private boolean Create() {

        try {
            BufferedWriter out = new BufferedWriter(new FileWriter(Pathname, true));
            String sTemp;
            byte[] byteArray;
            String sEncrypted;
            String sEncoded;

            mEncryptEncode Utilities = new mEncryptEncode();

            // The line order written here must match the case numbers in Read.
            if(AutoCheckUpdates) {
                sTemp = "1";
            }
            else {
                sTemp = "0";
            }
            sEncrypted = Utilities.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = Utilities.encodeToString(byteArray, false);
            out.write(sEncoded);
            out.newLine();

            sTemp = Integer.toString(WeatherUpdateInterval);
            sEncrypted = Utilities.xorMessage(sTemp, Key);
            byteArray =sEncrypted.getBytes();
            sEncoded = Utilities.encodeToString(byteArray, false);
            out.write(sEncoded);
            out.newLine();

            if(Proxy) {
                sTemp = "1";
            }
            else {
                sTemp = "0";
            }
            sEncrypted = Utilities.xorMessage(sTemp, Key);
            byteArray = sEncrypted.getBytes();
            sEncoded = Utilities.encodeToString(byteArray, false);
            out.write(sEncoded);
            out.newLine();

            if(ProxyHost.length() > 0) {
                sEncrypted = Utilities.xorMessage(ProxyHost, Key);
                byteArray =sEncrypted.getBytes();
                sEncoded = Utilities.encodeToString(byteArray, false);
                out.write(sEncoded);
                out.newLine();
            }
            else {
                out.newLine();
            }

            if(ProxyPort.length() > 0) {
                sEncrypted = Utilities.xorMessage(ProxyPort, Key);
                byteArray =sEncrypted.getBytes();
                sEncoded = Utilities.encodeToString(byteArray, false);
                out.write(sEncoded);
                out.newLine();
            }
            else {
                out.newLine();
            }

            out.close();
        }
        catch (IOException e)
            {
                return false;
            }
        return true;
    }

    
    /**
     * Read method - reads the config file.
     *
     * @return True if successful.
     */

    private boolean Read() {

        String sLine;
        String sDecoded;
        String sDecrypted;

        int iLine = 0;
        
        mEncryptEncode Utilities = new mEncryptEncode();

        try {
            BufferedReader in = new BufferedReader(new FileReader(Pathname));
            while ((sLine = in.readLine()) != null) {

                iLine++;
                if(sLine.length() > 0) {
                    sDecoded = new String(Utilities.decode(sLine));
                    sDecrypted = Utilities.xorMessage(sDecoded, Key);
                }
                else {
                    
                    sDecrypted = "";
                }

                // Lines past the fifth are ignored.
                switch (iLine) {
                case 1:
                    if(sDecrypted.compareTo("1") == 0) {
                        AutoCheckUpdates = true;
                    }
                    else {
                        AutoCheckUpdates = false;
                    }
                    break;
                case 2:
                    try {
                        WeatherUpdateInterval = Integer.parseInt(sDecrypted);
                    }
                    catch (NumberFormatException e)
                        {
                            // Not a number: the interval stays as it was [6 is default].
                        }
                    break;
                case 3:
                    if(sDecrypted.compareTo("1") == 0) {
                        Proxy = true;
                    }
                    else {
                        Proxy = false;
                    }
                    break;
                case 4:
                    ProxyHost = sDecrypted;
                    break;
                case 5:
                    ProxyPort = sDecrypted;
                    break;
                }
            }
            in.close();
        }
        catch (IOException e)
            {
                return false;
            }
        // Returns false for fewer than five lines, although the values from the lines present have
        // already been applied.
        if(iLine < 5) {

            return false;

        }
        else {
            return true;
        }
    }

    /**
     * refresh method - rereads the config file.
     */    

    public void refresh() {
        // The result is ignored. Values missing from the file keep their current in-memory values
        // rather than the defaults.
        Read();
    }


}
