// Stand-in for the ad aggregator SDK (not part of this build): what it reports to the app.
package com.zongyi.zyadaggregate;

public interface IZYAdAggregateDelegate {

    void onRefreshRemoteConfigSucccess();

    void onRefreshRemoteConfigFailed(String error);

    void onAdRequest(ZYAGAdPlatformConfig config);

    void onAdComplete(ZYAGAdPlatformConfig config);

    void onAdReceived(ZYAGAdPlatformConfig config);

    void onAdSkipped(ZYAGAdPlatformConfig config);

    void onAdDisplay(ZYAGAdPlatformConfig config);

    void onAdClick(ZYAGAdPlatformConfig config);

    void onFailToReceiveAd(ZYAGAdPlatformConfig config, ZYAdAggregate.ErrorType error);
}
