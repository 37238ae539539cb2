// Stand-in for the ad aggregator SDK (not part of this build): the aggregator itself, which reports
// to the app's delegate.
package com.zongyi.zyadaggregate;

import android.app.Activity;
import android.util.Log;

public class ZYAdAggregate {
    private static final ZYAdAggregate instance = new ZYAdAggregate();

    public enum ZoneType {
        Banner, Interstitial, Video
    }

    public enum ErrorType {
        NoFill
    }

    public IZYAdAggregateDelegate delegate;

    private ZYAdAggregate() {
    }

    public static ZYAdAggregate instance() {
        return instance;
    }

    public void init(Activity activity, String appKey) {
        Log.i("ZYAdAggregate", "init " + appKey);
    }
}
