package com.galrato.module.mine.ui.bind;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scan screen the bind screens open by this path and read with ScanIntentResult: the
 * scanner's capture screen, which returns the scanned text as its result.
 */
@Route(path = "/zxing/ivi_activity")
public class IviScanActivity extends CaptureActivity {
}
