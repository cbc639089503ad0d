// Stand-in for the HN ad SDK's ad error (outside code, not served by any registry).
package com.hn.union.ad.sdk.platform;

public class HNAdError {
}
