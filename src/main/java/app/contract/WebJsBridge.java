/*
 * Native operations a web page can trigger through a JavaScript bridge: navigation, clipboard,
 * sharing, title bar, pickers, scanning, maps, location and image saving, with results reported
 * back by callback id.
 */
package app.contract;

import com.belsaren.bean.web.WebJsBean;

public interface WebJsBridge {
    void handleWebJs(WebJsBean webJsBean);

    void refresh();

    void goBack();

    void copyText(String text);

    void share(String bean);

    void close();

    void setTitleBarVisible(int black);

    void getMessageToken();

    void showPicker(String callbackId, int wholeModeFile);

    void scanQrCode();

    void openMap(double latitude, double longitude, String lable);

    void locate();

    void callbackNative(String callbackId, int status);

    void saveImages(String[] urlList);
}
