/*
 * Shows NTP diagnostic results in an applet panel loaded from /ntpdiag.xml, using the display,
 * conversion and event handling inherited from HandlerThinlet. The fields table and the values
 * array run in parallel: values[k] holds the current value for fields[k], so the platform entry is
 * values[13] and the timezone entry is values[12]. A property change hands values to the base
 * class. displayResult then pushes the values to the screen, adjusts the layout for the M340
 * platform and swaps the timezone key for its label from the timezones table.
 */
package com.belsaria.applet.ntpdiag;

import com.belsaria.applet.HandlerThinlet;

import java.applet.Applet;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;

public class NTPDiagHandlerThinlet extends HandlerThinlet implements PropertyChangeListener
{
  /**
   * Pairs of component name and kind tag, read by baseDisplayResult and baseConvertResult. The row
   * order fixes the index of each value in values, so inserting or reordering rows shifts the
   * hard-coded indexes 12 and 13 used in displayResult.
   */
  private String[][] fields =
  {
    {"status","tf"},
    {"linkedtotheNTPserver","ch"},
    {"serveraddress","tf"},
    {"server","tf"},
    {"receivedtime","tf"},
    {"numberofrequests","tf"},
    {"numberoferrors","tf"},
    {"numberofresponses","tf"},
    {"lasterror","tf"},
    {"date","tf"},
    {"time","tf"},
    {"dststatus","tf"},
    {"timezone","tf"},
    {"platform",""}
  };

  /**
   * Sized from fields so that every row has exactly one slot. It is shared between propertyChange,
   * which passes it to the base class with each event, and displayResult, which reads it.
   */
  private String[] values = new String[fields.length];

  /**
   * Maps a timezone key, as received in the timezone value, to the longer label shown on M340. It
   * is filled once in the constructor and only read afterwards.
   */
  private Hashtable timezones = new Hashtable();

  /**
   * Builds the whole timezone table before calling InitDiagApplet, so the table is already filled
   * whatever that call sets in motion.
   */
  public NTPDiagHandlerThinlet(Applet applet)
  {
    // Keys are the bare city part, such as Paris or New_York. Hashtable lookups are exact and
    // case-sensitive, so a key not listed here, for example Europe/Paris with its region prefix,
    // finds no label.
    timezones.put("tz_custom", "custom timezone");
    timezones.put("Kwajalein", "(GMT-12:00)Dateline Standard Time[Eniwetok Kwajalein]");
    timezones.put("Midway", "(GMT-11:00)Samoa Standard Time[Midway Is Samoa]");
    timezones.put("Honolulu", "(GMT-10:00)Hawaiian Standard Time[Hawaii Honolulu]");
    timezones.put("Anchorage", "(GMT-10:00)Alaskan Standard Time[Anchorage]");
    timezones.put("Los_Angeles", "(GMT-08:00)Pacific Standard Time[Los AngelesTijuana]");
    timezones.put("Chihuahua", "(GMT-07:00)Mexican Standard Time[Chihuahua La Paz Mazatlan]");
    timezones.put("Phoenix", "(GMT-07:00)Mountain Standard Time[Arizona Phoenix]");
    timezones.put("Denver", "(GMT-07:00)Mountain Standard Time [Denver]");
    timezones.put("Chicago", "(GMT-06:00)Central Standard Time[Chicago]");
    timezones.put("Tegucigalpa", "(GMT-06:00)Mexico Standard Time[Tegucigalpa]");
    timezones.put("Regina", "(GMT-06:00)Canada Central Standard Time[Saskatchewan Regina]");
    timezones.put("Mexico_City", "(GMT-06:00)Central America Standard Time[Mexico_city]");
    timezones.put("Bogota", "(GMT-05:00)SA Pacific Standard Time[Bogota Lima Quito]");
    timezones.put("New_York", "(GMT-05:00)Eastern Standard Time[New York]");
    timezones.put("Indianapolis", "(GMT-05:00)Eastern Standard Time [Indiana (East)][Indianapolis]");
    timezones.put("Caracas", "(GMT-04:00)SA Western Standard Time[Caracas La Paz]");
    timezones.put("Santiago", "(GMT-04:00)Pacific SA Standard Time[Santiago]");
    timezones.put("St_Johns", "(GMT-03:30)Newfoundland Standard Time[Newfoundland St Johns]");
    timezones.put("Sao_Paulo", "(GMT-03:00)E. South America Standard Time[BrasiliaSao_Paulo]");
    timezones.put("Buenos_Aires", "(GMT-03:00)SA Eastern Standard Time[Buenos Aires Georgetown]");
    timezones.put("South_Georgia", "(GMT-02:00)Mid-Atlantic Standard Time[South_Georgia]");
    timezones.put("Azores", "(GMT-01:00)Azores Standard Time[Azores Cape Verde Island]");
    timezones.put("Casablanca", "(GMT)Universal Coordinated Time [Casablanca, Monrovia]");
    timezones.put("London", "(GMT)Greenwich Mean Time[Dublin Edinburgh Lisbon London]");
    timezones.put("Paris", "(GMT+01:00)Romance Standard Time[Amsterdam CopenHagen Madrid Paris Vilnius]");
    timezones.put("Belgrade", "(GMT+01:00)Central European Standard Time[Belgrade Sarajevo Skopje Sofija Zagreb]");
    timezones.put("Prague", "(GMT+01:00)Central Europe Standard Time[Bratislava Budapest Ljubljana Prague Warsaw]");
    timezones.put("Berlin", "(GMT+01:00)W. Europe Standard Time[Brussels Berlin Bern Rome Stockholm Vienna]");
    timezones.put("Athens", "(GMT+02:00)GTB Standard Time[Athens Istanbul Minsk]");
    timezones.put("Bucharest", "(GMT+02:00)E. Europe Standard Time[Bucharest]");
    timezones.put("Cairo", "(GMT+02:00)Egypt Standard Time[Cairo]");
    timezones.put("Johannesburg", "(GMT+02:00)South Africa Standard Time[Johannesburg Harare Pretoria]");
    timezones.put("Helsinki", "(GMT+02:00)FLE Standard Time[Helsinki Riga Tallinn]");
    timezones.put("Jerusalem", "(GMT+02:00)Israel Standard Time[IsraelJerusalem]");
    timezones.put("Baghdad", "(GMT+03:00)Arabic Standard Time[Baghdad]");
    timezones.put("Kuwait", "(GMT+03:00)Arab Standard Time[Kuwait Riyadh]");
    timezones.put("Moscow", "(GMT+03:00)Russian Standard Time[Moscow St. Petersburg Volgograd]");
    timezones.put("Nairobi", "(GMT+03:00)E. Africa Standard Time[Nairobi]");
    timezones.put("Tehran", "(GMT+03:30)Iran Standard Time[Tehran]");
    timezones.put("Muscat", "(GMT+04:00)Arabian Standard Time[Abu Dhabi Muscat]");
    timezones.put("Baku", "(GMT+04:00)Caucasus Standard Time[Baku Tbilisi]");
    timezones.put("Kabul", "(GMT+04:00)Afghanistan Standard Time[Kabul]");
    timezones.put("Yekaterinburg", "(GMT+05:00)Ekaterinburg Standard Time[Ekaterinburg]");
    timezones.put("Karachi", "(GMT+05:00)West Asia Standard Time[Islamabad Karachi Tashkent]");
    timezones.put("Calcutta", "(GMT+05:30)India Standard Time[Bombay Calcutta Madras New Delhi]");
    timezones.put("Almaty", "(GMT+06:00)Central Asia Standard Time[Almaty Dhaka]");
    timezones.put("Colombo", "(GMT+06:00)Sri Lanka Standard Time[Columbo]");
    timezones.put("Bangkok", "(GMT+07:00)SE Asia Standard Time[Bangkok Hanoi Jakarta]");
    timezones.put("Hong_Kong", "(GMT+08:00)China Standard Time[Beijing Chongqing Hong Kong Urumqi]");
    timezones.put("Perth", "(GMT+08:00)W. Australia Standard Time[Perth]");
    timezones.put("Singapore", "(GMT+08:00)Singapore Standard Time[Singapore]");
    timezones.put("Taipei", "(GMT+08:00)Taipei Standard Time[Taipei]");
    timezones.put("Tokyo", "(GMT+09:00)Tokyo Standard Time[Osako Sapporo Tokyo]");
    timezones.put("Seoul", "(GMT+09:00)Korea Standard Time[Seoul]");
    timezones.put("Yakutsk", "(GMT+09:00)Yakutsk Standard Time[Yakutsk]");
    timezones.put("Adelaide", "(GMT+09:30)Cen. Australia Standard Time[Adelaide]");
    timezones.put("Darwin", "(GMT+09:30)AUS Central Standard Time[Darwin]");
    timezones.put("Brisbane", "(GMT+10:00)E. Australia Standard Time[Brisbane]");
    timezones.put("Sydney", "(GMT+10:00)AUS Eastern Standard Time[Canberra Melbourne Sydney]");
    timezones.put("Guam", "(GMT+10:00)West Pacific Standard Time[Guam Port Moresby]");
    timezones.put("Hobart", "(GMT+10:00)Tasmania Standard Time[Hobart]");
    timezones.put("Vladivostok", "(GMT+10:00)Vladivostok Standard Time[Vladivostok]");
    timezones.put("Magadan", "(GMT+11:00)Central Pacific Standard Time[Magadan Solomon Is New Caledonia]");
    timezones.put("Auckland", "(GMT+12:00)New Zealand Standard Time[Auckland Wellington]");
    timezones.put("Fiji", "(GMT+12:00)Fiji Standard Time[Fiji Kamchatka Marshall Is]");

    InitDiagApplet(applet,"/ntpdiag.xml");
  }

  /**
   * Lets the base class handle the full field table first, then adds changes for the M340 platform
   * only: two panels are hidden and STATUS_EXTENDED is shrunk to a height of 47. The timezone
   * override runs after baseDisplayResult, so it is the last write to that component in this
   * method.
   */
  public void displayResult()
  {
    baseDisplayResult(fields,values);
    if(values[13].equals("M340")) // no RST counters
    {
      setBoolean(find("RSTCOUNTERPNL"),"visible",false);
      setInteger(find("STATUS_EXTENDED"),"height",47);
      setBoolean(find("RECEIVEDTIMEPNL"),"visible",false);
      // Example: values[12] = Tokyo sets the text to (GMT+09:00)Tokyo Standard Time[Osako Sapporo
      // Tokyo]. A null value or an unknown key leaves the timezone component untouched here.
      if(values[12]!=null){
        String tz = (String)timezones.get(values[12]);
        if (tz!=null)
          setString(find("timezone"),"text",tz);
      }
    }
  }

  /**
   * Synchronized so that two events cannot update values at the same time. The shared array is
   * handed to the base class together with the event.
   */
  public synchronized void propertyChange(PropertyChangeEvent pce)
  {
    basePropertyChange(pce,values);
  }

  /**
   * Passes the same field table and values array to the base class; no NTP-specific conversion
   * step is added.
   */
  public void convertResult()
  {
    baseConvertResult(fields,values);
  }

  /**
   * Always reports the configuration as valid, whatever values holds.
   */
  public boolean isValidConfiguration()
  {
    return true;
  }

  /**
   * Returns null, not an empty Vector, so any caller that walks the result must check for null
   * first.
   */
  public Vector getParams()
  {
    return null;
  }
}
