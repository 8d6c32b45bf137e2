/*
 * Holds a slave-list reply; Gson fills the fields by reflection from keys of the same name, so
 * there are no setters.
 */
package io.flutter.adapter;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class SlaveBean {
    /**
     * Read from the reply key slave_list; stays null if the reply lacks it.
     */
    private List<SlaveListDTO> slave_list;

    public List<SlaveListDTO> getSlave_list() {
        return slave_list;
    }

    /**
     * Also the target of the map conversion in SWDeviceUtils.getSlaveList; a missing battery,
     * channel or volume reads as 0 and a missing string as null.
     */
    public static class SlaveListDTO {
        private int battery;
        private int channel;
        private String ip;
        private String name;
        private String ssid;
        private String uuid;
        private String version;
        private int volume;

        public int getBattery() {
            return battery;
        }

        public int getChannel() {
            return channel;
        }

        public String getIp() {
            return ip;
        }

        public String getName() {
            return name;
        }

        public String getSsid() {
            return ssid;
        }

        public String getUuid() {
            return uuid;
        }

        public String getVersion() {
            return version;
        }

        public int getVolume() {
            return volume;
        }
    }
}
