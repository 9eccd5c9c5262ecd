/*
 * Holds fixed lists of names: 223 countries and seven regional lists of subdivisions (Australia,
 * Canada, Ireland, Malaysia, United Kingdom, United States, South Africa). The constructor fills
 * every array once through the two private initialisers, and there are no setters, so the contents
 * never change afterwards. Each list is read through a pair of public methods: a count method that
 * returns the array length and an index lookup that returns the name at that position, or null
 * when the index is at or past the end. Nothing in the class ties a country entry to a state list,
 * so the caller picks which state getter to use.
 */
package dorsaTra;

public class mCountriesStates {
    
    /**
     * Country names in alphabetical order, filled by InitCountries; the array position is the
     * index that callers pass to getCountry.
     */
    private String[] Countries;
    
    /**
     * The seven state arrays are set only by InitStates and their sizes all differ, so each one
     * has its own pair of count and lookup methods.
     */
    private String[] StatesAU;
    private String[] StatesCA;
    private String[] StatesIE;
    private String[] StatesMY;
    private String[] StatesUK;
    private String[] StatesUS;
    private String[] StatesZA;
    
    
    /**
     * Builds the country array with a literal size and then assigns each slot by hand, so the size
     * and the highest index written must stay in step: adding a country means raising 223 and
     * shifting the indexes of every later entry to keep the order alphabetical.
     */
    private void InitCountries(){
        
        // A slot that is allocated but never assigned stays null, and getCountry would return that
        // null just as it does for an index past the end.
        Countries = new String[223];
        
        Countries[0] = "Afghanistan";
        Countries[1] = "Albania";
        Countries[2] = "Algeria";
        Countries[3] = "American Samoa";
        Countries[4] = "Andorra";
        Countries[5] = "Angola";
        Countries[6] = "Anguilla";
        Countries[7] = "Antigua and Barbuda";
        Countries[8] = "Argentina";
        Countries[9] = "Armenia";
        Countries[10] = "Aruba";
        Countries[11] = "Australia";
        Countries[12] = "Austria";
        Countries[13] = "Azerbaijan";
        Countries[14] = "Bahamas";
        Countries[15] = "Bahrain";
        Countries[16] = "Bangladesh";
        Countries[17] = "Barbados";
        Countries[18] = "Belarus";
        Countries[19] = "Belgium";
        Countries[20] = "Belize";
        Countries[21] = "Benin";
        Countries[22] = "Bermuda";
        Countries[23] = "Bhutan";
        Countries[24] = "Bolivia";
        Countries[25] = "Bosnia and Herzegovina";
        Countries[26] = "Botswana";
        Countries[27] = "Brazil";
        Countries[28] = "British Virgin Islands";
        Countries[29] = "Brunei";
        Countries[30] = "Bulgaria";
        Countries[31] = "Burkina Faso";
        Countries[32] = "Burundi";
        Countries[33] = "Cambodia";
        Countries[34] = "Cameroon";
        Countries[35] = "Canada";
        Countries[36] = "Cape Verde";
        Countries[37] = "Cayman Islands";
        Countries[38] = "Central African Republic";
        Countries[39] = "Chad";
        Countries[40] = "Chile";
        Countries[41] = "China";
        Countries[42] = "Christmas Island";
        Countries[43] = "Cocos Islands";
        Countries[44] = "Colombia";
        Countries[45] = "Comoros";
        Countries[46] = "Congo";
        Countries[47] = "Congo, Democratic Republic";
        Countries[48] = "Cook Islands";
        Countries[49] = "Costa Rica";
        Countries[50] = "Cote d'Ivoire";
        Countries[51] = "Croatia";
        Countries[52] = "Cuba";
        Countries[53] = "Cyprus";
        Countries[54] = "Czech Republic";
        Countries[55] = "Denmark";
        Countries[56] = "Djibouti";
        Countries[57] = "Dominica";
        Countries[58] = "Dominican Republic";
        Countries[59] = "Ecuador";
        Countries[60] = "Egypt";
        Countries[61] = "El Salvador";
        Countries[62] = "Equatorial Guinea";
        Countries[63] = "Eritrea";
        Countries[64] = "Estonia";
        Countries[65] = "Ethiopia";
        Countries[66] = "Falkland Islands";
        Countries[67] = "Faroe Islands";
        Countries[68] = "Fiji";
        Countries[69] = "Finland";
        Countries[70] = "France";
        Countries[71] = "French Guiana";
        Countries[72] = "French Polynesia";
        Countries[73] = "Gabon";
        Countries[74] = "Gambia";
        Countries[75] = "Georgia";
        Countries[76] = "Germany";
        Countries[77] = "Ghana";
        Countries[78] = "Gibraltar";
        Countries[79] = "Greece";
        Countries[80] = "Greenland";
        Countries[81] = "Grenada";
        Countries[82] = "Guadeloupe";
        Countries[83] = "Guatemala";
        Countries[84] = "Guinea";
        Countries[85] = "Guinea-Bissau";
        Countries[86] = "Guyana";
        Countries[87] = "Haiti";
        Countries[88] = "Honduras";
        Countries[89] = "Hungary";
        Countries[90] = "Iceland";
        Countries[91] = "India";
        Countries[92] = "Indonesia";
        Countries[93] = "Iran";
        Countries[94] = "Iraq";
        Countries[95] = "Ireland";
        Countries[96] = "Israel";
        Countries[97] = "Italy";
        Countries[98] = "Jamaica";
        Countries[99] = "Japan";
        Countries[100] = "Jordan";
        Countries[101] = "Kazakhstan";
        Countries[102] = "Kenya";
        Countries[103] = "Kiribati";
        Countries[104] = "Kuwait";
        Countries[105] = "Kyrgyzstan";
        Countries[106] = "Laos";
        Countries[107] = "Latvia";
        Countries[108] = "Lebanon";
        Countries[109] = "Lesotho";
        Countries[110] = "Liberia";
        Countries[111] = "Libya";
        Countries[112] = "Liechtenstein";
        Countries[113] = "Lithuania";
        Countries[114] = "Luxembourg";
        Countries[115] = "Macedonia";
        Countries[116] = "Madagascar";
        Countries[117] = "Malawi";
        Countries[118] = "Malaysia";
        Countries[119] = "Maldives";
        Countries[120] = "Mali";
        Countries[121] = "Malta";
        Countries[122] = "Marshall Islands";
        Countries[123] = "Martinique";
        Countries[124] = "Mauritania";
        Countries[125] = "Mauritius";
        Countries[126] = "Mayotte";
        Countries[127] = "Mexico";
        Countries[128] = "Moldova";
        Countries[129] = "Monaco";
        Countries[130] = "Mongolia";
        Countries[131] = "Montenegro";
        Countries[132] = "Montserrat";
        Countries[133] = "Morocco";
        Countries[134] = "Mozambique";
        Countries[135] = "Myanmar";
        Countries[136] = "Namibia";
        Countries[137] = "Nauru";
        Countries[138] = "Nepal";
        Countries[139] = "Netherlands";
        Countries[140] = "New Caledonia";
        Countries[141] = "New Zealand";
        Countries[142] = "Nicaragua";
        Countries[143] = "Niger";
        Countries[144] = "Nigeria";
        Countries[145] = "Niue";
        Countries[146] = "Norfolk Island";
        Countries[147] = "North Korea";
        Countries[148] = "Northern Mariana Islands";
        Countries[149] = "Norway";
        Countries[150] = "Oman";
        Countries[151] = "Pakistan";
        Countries[152] = "Palau";
        Countries[153] = "Panama";
        Countries[154] = "Papua New Guinea";
        Countries[155] = "Paraguay";
        Countries[156] = "Peru";
        Countries[157] = "Philippines";
        Countries[158] = "Pitcairn Islands";
        Countries[159] = "Poland";
        Countries[160] = "Portugal";
        Countries[161] = "Puerto Rico";
        Countries[162] = "Qatar";
        Countries[163] = "Reunion";
        Countries[164] = "Romania";
        Countries[165] = "Russia";
        Countries[166] = "Rwanda";
        Countries[167] = "Saint Helena";
        Countries[168] = "Saint Kitts and Nevis";
        Countries[169] = "Saint Lucia";
        Countries[170] = "Saint Vincent and the Grenadines";
        Countries[171] = "Samoa";
        Countries[172] = "San Marino";
        Countries[173] = "Sao Tome and Principe";
        Countries[174] = "Saudi Arabia";
        Countries[175] = "Senegal";
        Countries[176] = "Serbia";
        Countries[177] = "Seychelles";
        Countries[178] = "Sierra Leone";
        Countries[179] = "Singapore";
        Countries[180] = "Slovakia";
        Countries[181] = "Slovenia";
        Countries[182] = "Solomon Islands";
        Countries[183] = "Somalia";
        Countries[184] = "South Africa";
        Countries[185] = "South Georgia and South Sandwich Islands";
        Countries[186] = "South Korea";
        Countries[187] = "South Sudan";
        Countries[188] = "Spain";
        Countries[189] = "Sri Lanka";
        Countries[190] = "Sudan";
        Countries[191] = "Suriname";
        Countries[192] = "Swaziland";
        Countries[193] = "Sweden";
        Countries[194] = "Switzerland";
        Countries[195] = "Syria";
        Countries[196] = "Taiwan";
        Countries[197] = "Tajikistan";
        Countries[198] = "Tanzania";
        Countries[199] = "Thailand";
        Countries[200] = "Timor-Leste";
        Countries[201] = "Togo";
        Countries[202] = "Tonga";
        Countries[203] = "Trinidad and Tobago";
        Countries[204] = "Tunisia";
        Countries[205] = "Turkey";
        Countries[206] = "Turkmenistan";
        Countries[207] = "Turks and Caicos Islands";
        Countries[208] = "Tuvalu";
        Countries[209] = "Uganda";
        Countries[210] = "Ukraine";
        Countries[211] = "United Arab Emirates";
        Countries[212] = "United Kingdom";
        Countries[213] = "United States";
        Countries[214] = "United States Virgin Islands";
        Countries[215] = "Uruguay";
        Countries[216] = "Uzbekistan";
        Countries[217] = "Vatican City";
        Countries[218] = "Venezuela";
        Countries[219] = "Vietnam";
        Countries[220] = "Yemen";
        Countries[221] = "Zambia";
        // Index 222 is the last slot of a 223-slot array, so getTotalCountries reports 223 and
        // getCountry(222) returns this entry.
        Countries[222] = "Zimbabwe";
        
    }
    
    
    /**
     * Fills all seven state arrays in a single pass; each block follows the same pattern as
     * InitCountries, with the array size written once and then every index from 0 to size minus 1
     * assigned by hand.
     */
    private void InitStates(){
        
        // Fifty entries with no catch-all slot at the end, unlike most of the other lists below.
        StatesUS = new String[50];
        
        StatesUS[0] = "Alabama";
        StatesUS[1] = "Alaska";
        StatesUS[2] = "Arizona";
        StatesUS[3] = "Arkansas";
        StatesUS[4] = "California";
        StatesUS[5] = "Colorado";
        StatesUS[6] = "Connecticut";
        StatesUS[7] = "Delaware";
        StatesUS[8] = "Florida";
        StatesUS[9] = "Georgia";
        StatesUS[10] = "Hawaii";
        StatesUS[11] = "Idaho";
        StatesUS[12] = "Illinois";
        StatesUS[13] = "Indiana";
        StatesUS[14] = "Iowa";
        StatesUS[15] = "Kansas";
        StatesUS[16] = "Kentucky";
        StatesUS[17] = "Louisiana";
        StatesUS[18] = "Maine";
        StatesUS[19] = "Maryland";
        StatesUS[20] = "Massachusetts";
        StatesUS[21] = "Michigan";
        StatesUS[22] = "Minnesota";
        StatesUS[23] = "Mississipi";
        StatesUS[24] = "Missouri";
        StatesUS[25] = "Montana";
        StatesUS[26] = "Nebraska";
        StatesUS[27] = "Nevada";
        StatesUS[28] = "New Hampshire";
        StatesUS[29] = "New Jersey";
        StatesUS[30] = "New Mexico";
        StatesUS[31] = "New York";
        StatesUS[32] = "North Carolina";
        StatesUS[33] = "North Dakota";
        StatesUS[34] = "Ohio";
        StatesUS[35] = "Oklahoma";
        StatesUS[36] = "Oregon";
        StatesUS[37] = "Pennsylvania";
        StatesUS[38] = "Rhode Island";
        StatesUS[39] = "South Carolina";
        StatesUS[40] = "South Dakota";
        StatesUS[41] = "Tennessee";
        StatesUS[42] = "Texas";
        StatesUS[43] = "Utah";
        StatesUS[44] = "Vermont";
        StatesUS[45] = "Virginia";
        StatesUS[46] = "Washington";
        StatesUS[47] = "West Virginia";
        StatesUS[48] = "Wisconsin";
        StatesUS[49] = "Wyoming";
        
        
        // Thirteen entries running from 0 to 12; like the US list, this one has no "Others" slot.
        StatesCA = new String[13];
        
        StatesCA[0] = "Alberta";
        StatesCA[1] = "British Columbia";
        StatesCA[2] = "Manitoba";
        StatesCA[3] = "New Brunswick";
        StatesCA[4] = "Newfoundland and Labrador";
        StatesCA[5] = "Northwest Territories";
        StatesCA[6] = "Nova Scotia";
        StatesCA[7] = "Nunavut";
        StatesCA[8] = "Ontario";
        StatesCA[9] = "Prince Edward Island";
        StatesCA[10] = "Quebec";
        StatesCA[11] = "Saskatchewan";
        StatesCA[12] = "Yukon";
        
        
        // Nine slots: the first eight are regions in alphabetical order and the last one, index 8,
        // is the "Others" catch-all.
        StatesAU = new String[9];
        
        StatesAU[0] = "Australian Capital Territory";
        StatesAU[1] = "New South Wales";
        StatesAU[2] = "Northern Territory";
        StatesAU[3] = "Queensland";
        StatesAU[4] = "South Australia";
        StatesAU[5] = "Tasmania";
        StatesAU[6] = "Victoria ";
        StatesAU[7] = "Western Australia";
        StatesAU[8] = "Others";
        
    
        // Twenty-nine slots, with "Others" last at index 28, so getTotalStatesIE returns 29 and
        // getStatesIE(28) returns "Others".
        StatesIE = new String[29];
        
        StatesIE[0] = "County Carlow";
        StatesIE[1] = "County Cavan";
        StatesIE[2] = "County Clare";
        StatesIE[3] = "County Connemara";
        StatesIE[4] = "County Cork";
        StatesIE[5] = "County Donegal";
        StatesIE[6] = "County Dublin ";
        StatesIE[7] = "County Galway";
        StatesIE[8] = "County Kerry";
        StatesIE[9] = "County Kildare";
        StatesIE[10] = "County Kilkenny";
        StatesIE[11] = "County Laois";
        StatesIE[12] = "County Leitrim";
        StatesIE[13] = "County Limerick";
        StatesIE[14] = "County Longford";
        StatesIE[15] = "County Louth";
        StatesIE[16] = "County Mayo";
        StatesIE[17] = "County Meath";
        StatesIE[18] = "County Monaghan";
        StatesIE[19] = "County Offaly";
        StatesIE[20] = "County Roscommon";
        StatesIE[21] = "County Shannon";
        StatesIE[22] = "County Sligo";
        StatesIE[23] = "County Tipperary";
        StatesIE[24] = "County Waterford";
        StatesIE[25] = "County Westmeath";
        StatesIE[26] = "County Wexford ";
        StatesIE[27] = "County Wicklow";
        StatesIE[28] = "Others";
        
    
        // Sixteen slots: fifteen named regions at indexes 0 to 14, then "Others" at 15.
        StatesMY = new String[16];
        
        StatesMY[0] = "Johor";
        StatesMY[1] = "Kedah";
        StatesMY[2] = "Kelantan";
        StatesMY[3] = "Kuala Lumpur";
        StatesMY[4] = "Melaka";
        StatesMY[5] = "Negeri Sembilan";
        StatesMY[6] = "Pahang ";
        StatesMY[7] = "Penang";
        StatesMY[8] = "Perak";
        StatesMY[9] = "Perlis";
        StatesMY[10] = "Putrajaya";
        StatesMY[11] = "Sabah";
        StatesMY[12] = "Sarawak";
        StatesMY[13] = "Selangor";
        StatesMY[14] = "Terengganu";
        StatesMY[15] = "Others";
        
    
        // Ten slots, with "Others" at index 9; several names carry a second name in parentheses as
        // part of the same string.
        StatesZA = new String[10];
        
        StatesZA[0] = "Eastern Cape";
        StatesZA[1] = "Free State";
        StatesZA[2] = "Gauteng (PWV)";
        StatesZA[3] = "KwaZulu Natal";
        StatesZA[4] = "Limpopo (Northern Province)";
        StatesZA[5] = "Mpumalanga (Eastern Transvaal)";
        StatesZA[6] = "North West";
        StatesZA[7] = "Northern Cape";
        StatesZA[8] = "Western Cape";
        StatesZA[9] = "Others";
        
    
        // Eighty-three slots split into four consecutive blocks, each prefixed with its country
        // name and " - ", and each block closes with its own "Others" entry.
        StatesUK = new String[83];
        
        // England occupies indexes 0 to 56, with "England - Others" at 56; inserting a county here
        // shifts every Northern Ireland, Scotland and Wales index after it.
        StatesUK[0] = "England - Avon";
        StatesUK[1] = "England - Bedfordshire";
        StatesUK[2] = "England - Berkshire";
        StatesUK[3] = "England - Buckinghamshire";
        StatesUK[4] = "England - Cambridgeshire";
        StatesUK[5] = "England - Cheshire";
        StatesUK[6] = "England - Cleveland";
        StatesUK[7] = "England - Cornwall";
        StatesUK[8] = "England - Cotswolds";
        StatesUK[9] = "England - Cumbria";
        StatesUK[10] = "England - Derbyshire";
        StatesUK[11] = "England - Devon";
        StatesUK[12] = "England - Dorset";
        StatesUK[13] = "England - Durham";
        StatesUK[14] = "England - East Anglia";
        StatesUK[15] = "England - East Midlands";
        StatesUK[16] = "England - East Sussex";
        StatesUK[17] = "England - Essex";
        StatesUK[18] = "England - Gloucestershire";
        StatesUK[19] = "England - Greater London";
        StatesUK[20] = "England - Greater Manchester";
        StatesUK[21] = "England - Hampshire";
        StatesUK[22] = "England - Herefordshire";
        StatesUK[23] = "England - Hertfordshire";
        StatesUK[24] = "England - Humberside";
        StatesUK[25] = "England - Isle of Wight";
        StatesUK[26] = "England - Isles of Scilly";
        StatesUK[27] = "England - Kent";
        StatesUK[28] = "England - Lake District";
        StatesUK[29] = "England - Lancashire";
        StatesUK[30] = "England - Leicestershire";
        StatesUK[31] = "England - Lincolnshire";
        StatesUK[32] = "England - Merseyside";
        StatesUK[33] = "England - Norfolk";
        StatesUK[34] = "England - North Yorkshire";
        StatesUK[35] = "England - Northamptonshire";
        StatesUK[36] = "England - Northumberland";
        StatesUK[37] = "England - Northumbria";
        StatesUK[38] = "England - Nottinghamshire";
        StatesUK[39] = "England - Oxfordshire";
        StatesUK[40] = "England - Rutland";
        StatesUK[41] = "England - Shropshire";
        StatesUK[42] = "England - Somerset";
        StatesUK[43] = "England - South Yorkshire";
        StatesUK[44] = "England - Staffordshire";
        StatesUK[45] = "England - Suffolk";
        StatesUK[46] = "England - Surrey";
        StatesUK[47] = "England - Tyne and Wear";
        StatesUK[48] = "England - Warwickshire";
        StatesUK[49] = "England - West Country";
        StatesUK[50] = "England - West Midlands";
        StatesUK[51] = "England - West Sussex";
        StatesUK[52] = "England - West Yorkshire";
        StatesUK[53] = "England - Wiltshire";
        StatesUK[54] = "England - Worcestershire";
        StatesUK[55] = "England - Yorkshire";
        StatesUK[56] = "England - Others";
        
        // Northern Ireland runs from 57 to 63, six counties and then its own catch-all.
        StatesUK[57] = "Northern Ireland - County Antrim";
        StatesUK[58] = "Northern Ireland - County Armagh";
        StatesUK[59] = "Northern Ireland - County Down";
        StatesUK[60] = "Northern Ireland - County Fermanagh";
        StatesUK[61] = "Northern Ireland - County Londonderry";
        StatesUK[62] = "Northern Ireland - County Tyrone";
        StatesUK[63] = "Northern Ireland - Others";
        
        // Scotland runs from 64 to 73, with "Scotland - Others" at 73.
        StatesUK[64] = "Scotland - Borders";
        StatesUK[65] = "Scotland - Central";
        StatesUK[66] = "Scotland - Dumfries and Galloway";
        StatesUK[67] = "Scotland - Fife";
        StatesUK[68] = "Scotland - Grampian";
        StatesUK[69] = "Scotland - Highlands and Islands";
        StatesUK[70] = "Scotland - Lothian";
        StatesUK[71] = "Scotland - Strathclyde";
        StatesUK[72] = "Scotland - Tayside";
        StatesUK[73] = "Scotland - Others";
        
        // Wales runs from 74 to 82; entry 82 fills the last slot of the 83-element array.
        StatesUK[74] = "Wales - Clwyd";
        StatesUK[75] = "Wales - Dyfed";
        StatesUK[76] = "Wales - Gwent";
        StatesUK[77] = "Wales - Gwynedd County";
        StatesUK[78] = "Wales - Mid Glamorgan";
        StatesUK[79] = "Wales - Powys";
        StatesUK[80] = "Wales - South Glamorgan";
        StatesUK[81] = "Wales - West Glamorgan";
        StatesUK[82] = "Wales - Others";
        
    }
    
    
    /**
     * Construction is the only place the arrays get filled, so every getter can use them directly
     * without a null check on the array itself.
     */
    public mCountriesStates() {
        
        // Country and state initialisation are independent of each other, so these two calls could
        // run in either order.
        InitCountries();
        InitStates();
        
    }
    
    
    /**
     * Reports the allocated size, 223, which is also the first index for which getCountry returns
     * null.
     */
    public int getTotalCountries() { return Countries.length; }
    
    /**
     * Looks up a country name by position, for example getCountry(35) returns "Canada", and
     * getCountry(223) or any higher index returns null instead of throwing.
     */
    public String getCountry(int Index) {
        
        // Starts as null so that an index failing the bound test falls through and is returned as
        // null.
        String Return = null;
        
        // Only the upper bound is tested: an index equal to the length is already past the end, so
        // the comparison is strict.
        if (Index < Countries.length) {
            Return = Countries[Index];
        }
        
        return Return;
        
    }
    
    
    /**
     * Returns 9, the number of entries including the closing "Others".
     */
    public int getTotalStatesAU() { return StatesAU.length; }
    
    /**
     * Same lookup pattern as getCountry on the Australian list: getStatesAU(3) returns
     * "Queensland", and getStatesAU(9) returns null because 9 is not less than the length 9.
     */
    public String getStatesAU(int Index) {
        
        String Return = null;
        
        if (Index < StatesAU.length) {
            Return = StatesAU[Index];
        }
        
        return Return;
        
        
    }
    
    
    /**
     * Returns 13; valid lookups are 0 through 12.
     */
    public int getTotalStatesCA() { return StatesCA.length; }
    
    /**
     * Looks up a Canadian name by position, for example getStatesCA(10) returns "Quebec", while 13
     * and above give null.
     */
    public String getStatesCA(int Index) {
        
        String Return = null;
        
        if (Index < StatesCA.length) {
            Return = StatesCA[Index];
        }
        
        return Return;
        
    }
    
    
    /**
     * Returns 29, so a loop from 0 to this value visits every county and then the final "Others".
     */
    public int getTotalStatesIE() { return StatesIE.length; }
    
    /**
     * Looks up an Irish county by position, for example getStatesIE(4) returns "County Cork", and
     * getStatesIE(29) returns null.
     */
    public String getStatesIE(int Index) {
        
        String Return = null;
        
        if (Index < StatesIE.length) {
            Return = StatesIE[Index];
        }
        
        return Return;
        
    }
    
    
    /**
     * Returns 16, counting the trailing "Others" entry.
     */
    public int getTotalStatesMY() { return StatesMY.length; }
    
    /**
     * Looks up a Malaysian name by position, for example getStatesMY(3) returns "Kuala Lumpur",
     * and 16 or more yields null.
     */
    public String getStatesMY(int Index) {
        
        String Return = null;
        
        if (Index < StatesMY.length) {
            Return = StatesMY[Index];
        }
        
        return Return;
        
    }
    
    
    /**
     * Returns 83, which covers all four regional blocks together; the class offers no per-region
     * count.
     */
    public int getTotalStatesUK() { return StatesUK.length; }
    
    /**
     * Looks up the full prefixed string, for example getStatesUK(67) returns "Scotland - Fife";
     * callers that want only the region or only the county must split on " - " themselves.
     */
    public String getStatesUK(int Index) {
        
        String Return = null;
        
        if (Index < StatesUK.length) {
            Return = StatesUK[Index];
        }
        
        return Return;
        
    }
    
    
    /**
     * Returns 50; the US list has no catch-all entry, so every index from 0 to 49 is a named
     * state.
     */
    public int getTotalStatesUS() { return StatesUS.length; }
    
    /**
     * Looks up a US state by position, for example getStatesUS(42) returns "Texas", and
     * getStatesUS(50) returns null.
     */
    public String getStatesUS(int Index) {
        
        String Return = null;
        
        if (Index < StatesUS.length) {
            Return = StatesUS[Index];
        }
        
        return Return;
        
    }
    
    
    /**
     * Returns 10, the nine named provinces plus "Others".
     */
    public int getTotalStatesZA() { return StatesZA.length; }
    
    /**
     * Looks up a South African name by position, for example getStatesZA(2) returns "Gauteng
     * (PWV)", with the parenthesised part returned as part of the string, and 10 or more gives
     * null.
     */
    public String getStatesZA(int Index) {
        
        String Return = null;
        
        if (Index < StatesZA.length) {
            Return = StatesZA[Index];
        }
        
        return Return;
        
    }
    
    
    
    
    
    
}
