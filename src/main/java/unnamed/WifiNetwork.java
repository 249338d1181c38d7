/*
 * Wi-Fi network record whose annotated fields map to JSON keys through fastjson. setLevel stores a
 * signal level and derives the private signalStrength bucket from it; toString joins every field
 * with labels read from AppPrefs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.business.wifi.SignalStrength;
import com.obraren.app.AppPrefs;

public class WifiNetwork {

  @JSONField(name = "SSID")
  public String ssid;

  public void setSsid(String ssid) {
    this.ssid = ssid;
  }

  @JSONField(name = "BSSID")
  public String bssid;

  public void setBssid(String bssid) {
    this.bssid = bssid;
  }

  @JSONField(name = "capabilities")
  public String capabilities;

  @JSONField(name = "level")
  public int level;

  @JSONField(name = "connected")
  public boolean connected;

  @JSONField(name = "open")
  public boolean open;
  @JSONField(name = "saved")
  public boolean saved;

  public int score;
  /**
   * @see SignalStrength
   */
  private SignalStrength signalStrength;

  public void setLevel(int level) {
    this.level = level;
    // Examples: -45 is STRONG, -50 and -65 are STRONGER, -70 and -75 are WEAKER, and -80 or lower,
    // like any positive value, is WEAK.
    if (level > -50 && level <= 0) {
      this.signalStrength = SignalStrength.STRONG;
    } else if (level > -70 && level <= -50) {
      this.signalStrength = SignalStrength.STRONGER;
    } else if (level > -80 && level <= -70) {
      this.signalStrength = SignalStrength.WEAKER;
    } else {
      this.signalStrength = SignalStrength.WEAK;
    }
  }

  @Override
  public String toString() {
    return
       AppPrefs.getStringValue("")
            + ssid
            + ""
            + AppPrefs.getStringValue("")
           + bssid
            + ""
            + AppPrefs.getStringValue("")
            + capabilities
            + ""
            + AppPrefs.getStringValue("")
            + level
            + AppPrefs.getStringValue("")
            + connected
            + AppPrefs.getStringValue("")
            + open
            + AppPrefs.getStringValue("")
            + saved
            + AppPrefs.getStringValue("")
            + score
            + AppPrefs.getStringValue("")
            + signalStrength
            + ""
            ;
  }
}
