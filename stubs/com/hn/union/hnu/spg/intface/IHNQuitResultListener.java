// Stand-in for the HN union SDK's quit listener (outside code, not served by any registry).
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
