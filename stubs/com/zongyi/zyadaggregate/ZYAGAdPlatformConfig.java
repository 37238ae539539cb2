// Stand-in for the ad aggregator SDK (not part of this build): the ad that a report is about.
package com.zongyi.zyadaggregate;

public class ZYAGAdPlatformConfig {
    public ZYAdAggregate.ZoneType zoneType;

    public ZYAGAdPlatformConfig(ZYAdAggregate.ZoneType zoneType) {
        this.zoneType = zoneType;
    }
}
