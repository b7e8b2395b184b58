// Stand-in for the BluetoothKit interface of this name; the plugin's jar leaves it out.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();
    void onDeviceFounded(SearchResult device);
    void onSearchStopped();
    void onSearchCanceled();
}
