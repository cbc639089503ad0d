// Stand-in for the HN SDK's custom data listener (outside code, not served by any registry).
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String customData);

    void onFail(String err);
}
