package blesearch;

import com.inuker.bluetooth.library.search.SearchResult;

/** Follows one Bluetooth scan: its start, each device found, and how it ended. */
public interface SearchCallback {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
