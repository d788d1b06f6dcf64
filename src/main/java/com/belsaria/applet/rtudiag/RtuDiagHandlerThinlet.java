/*
 * Shows a table of RTU communication connections in the panel loaded from /rtudiag.xml, filled
 * from name=value parameters delivered by property change events. convertResult packs the
 * parameters into the flat values array, seven slots per connection after the count in values[0].
 * displayResult then translates protocol and status codes to i18n keys, writes each row's eight
 * text fields and blanks the unused rows up to 36. For a VALUE event, propertyChange calls both in
 * that order; for any other event it marks every slot but the count as ??? and redisplays.
 */
package com.belsaria.applet.rtudiag;

import com.belsaria.applet.HandlerThinlet;

import java.applet.Applet;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

public class RtuDiagHandlerThinlet extends HandlerThinlet implements PropertyChangeListener
{
  // values[0] holds the connection count, followed by 7 fields per connection
  private String[] values = new String[925];
  /**
   * Counted from err parameters during convertResult, then replaced by the parsed values[0] in
   * displayResult, which decides how many rows are filled.
   */
  private int connectionCount;

  public RtuDiagHandlerThinlet(Applet applet)
  {
    InitDiagApplet(applet,"/rtudiag.xml");
  }

  /**
   * Maps a protocol code to an i18n key for the text field. Any other code, including text that
   * has already been translated, becomes ???.
   */
  private String protocolText(String code)
  {
    if (code.equals("1")) return "i18n.$RTU_101S$";
    else if (code.equals("2")) return "i18n.$RTU_101M$";
    else if (code.equals("3")) return "i18n.$RTU_104S$";
    else if (code.equals("4")) return "i18n.$RTU_104C$";
    else if (code.equals("5")) return "i18n.$RTU_DNPSL$";
    else if (code.equals("6")) return "i18n.$RTU_DNPM$";
    else if (code.equals("7")) return "i18n.$RTU_DNPC$";
    else if (code.equals("8")) return "i18n.$RTU_DNPSE$";
    else if (code.equals("-1")) return "i18n.$RTU_NA$";
    return "???";
  }

  /**
   * Maps connection status codes 0, 1 and 2 to their keys in the same way; anything else gives
   * ???.
   */
  private String statusText(String code)
  {
    if (code.equals("0")) return "i18n.$RTU_DISC$";
    else if (code.equals("1")) return "i18n.$RTU_CONN$";
    else if (code.equals("2")) return "i18n.$RTU_INCO$";
    return "???";
  }

  /**
   * Expects raw codes in values, because it overwrites the protocol and status slots with their
   * translated keys. A second call without a fresh convertResult would turn those keys into ???.
   */
  public void displayResult()
  {
    try
    {
      // Connection i uses slots 1+7i to 7+7i, so for i = 2 that is chan at 15 through err at 21.
      // The array holds 1 + 7*132 = 925 slots. An empty or non-numeric count throws here, and the
      // catch leaves every field as it was.
      connectionCount = Integer.parseInt(values[0]);
      for(int i=0;i<connectionCount;i++)
      {
        // The row label is the one-based position, not a value received from the device.
        displayTextField("conn"+i,Integer.toString(i+1));
        displayTextField("chan"+i,values[1 + 7*i]);
        values[2 + 7*i] = protocolText(values[2 + 7*i]);
        displayTextField("prot"+i,values[2 + 7*i]);
        values[3 + 7*i] = statusText(values[3 + 7*i]);
        displayTextField("stat"+i,values[3 + 7*i]);
        displayTextField("remip"+i,values[4 + 7*i]);
        displayTextField("rempt"+i,values[5 + 7*i]);
        displayTextField("locpt"+i,values[6 + 7*i]);
        displayTextField("err" + i,values[7 + 7*i]);
      }
      // Rows from connectionCount up to 35 are blanked, so a shorter list does not leave rows from
      // an earlier display on screen.
      for(int i=connectionCount;i<36;i++)
      {
        displayTextField("conn"+i,"");
        displayTextField("chan"+i,"");
        displayTextField("prot"+i,"");
        displayTextField("stat"+i,"");
        displayTextField("remip"+i,"");
        displayTextField("rempt"+i,"");
        displayTextField("locpt"+i,"");
        displayTextField("err" + i,"");
      }
    }
    catch(Exception e)
    {
    }
  }

  public synchronized void propertyChange(PropertyChangeEvent pce)
  {
    if ( pce.getPropertyName() == "VALUE" )
    {
      // The event's new value is taken as the vector of name=value strings and stored for
      // convertResult before converting and redisplaying.
      paramsReceived = (Vector)pce.getNewValue();
      convertResult();
      displayResult();
    }
    else
    {
      // values[0] keeps the count on screen, so its rows show "???"
      for(int i=1;i<values.length;i++)
        values[i] = "???";
      displayResult();
    }
  }

  /**
   * Clears every slot, then places each parameter in the current connection's group by its name.
   * The group index only advances on err, so each connection's fields must arrive before its err.
   * Example: chan, prot, stat, remip, rempt, locpt, err fill slots 1 to 7, and the next chan lands
   * in slot 8.
   */
  public void convertResult()
  {
    for(int i=0;i<values.length;i++)
      values[i] = "";
    connectionCount = 0;
    for(int i=0;i<paramsReceived.size();i++)
    {
      try
      {
        String param = (String)paramsReceived.elementAt(i);
        // A parameter without = gives -1 here, so substring throws and the catch skips just that
        // parameter. The same catch drops any write past the end of the 925-slot array.
        int idx = param.indexOf("=");
        String name = param.substring(0, idx);

        if(name.equals("nbconn"))
        {
          values[0] = ExtractParamValue(param);
        }
        if(name.equals("chan"))
        {
          values[1 + 7*connectionCount] = ExtractParamValue(param);
        }
        if(name.equals("prot"))
        {
          values[2 + 7*connectionCount] = ExtractParamValue(param);
        }
        if(name.equals("stat"))
        {
          values[3 + 7*connectionCount] = ExtractParamValue(param);
        }
        if(name.equals("remip"))
        {
          values[4 + 7*connectionCount] = ExtractParamValue(param);
        }
        if(name.equals("rempt"))
        {
          values[5 + 7*connectionCount] = ExtractParamValue(param);
        }
        if(name.equals("locpt"))
        {
          values[6 + 7*connectionCount] = ExtractParamValue(param);
        }
        if(name.equals("err"))
        {
          values[7 + 7*connectionCount] = ExtractParamValue(param);
          connectionCount++;
        }
      }
      catch(Exception e){}
    }
  }

  /**
   * Always reports the configuration as invalid.
   */
  public boolean isValidConfiguration()
  {
    return false;
  }

  /**
   * Returns null, so a caller must check for null before using the result.
   */
  public Vector getParams()
  {
    return null;
  }
}
