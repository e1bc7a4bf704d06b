package blesearch;

import com.inuker.bluetooth.library.search.SearchResult;

/** What a Bluetooth scan reports: start, each device seen, the end, or a stop before the end. */
public interface SearchCallback {

    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
