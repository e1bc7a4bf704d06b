package com.quariria.key.compat.stone.business.command.check;

import android.content.Context;
import android.text.TextUtils;

import com.quariria.key.cache.AccountCache;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.tools.BleTool;

/**
 * The checks run before an SDK operation, built as a chain: the SDK initialised (every chain but
 * a bare prepare(), which runs before init), Bluetooth on (withBleCheck), the vin given (withVin,
 * setVin). check, validate and execute answer the first failure as a QuaririaException, or null
 * when all pass.
 */
public class StoneCommandBuilder {
    /** The SDK's token is valid for 30 days after it was saved. */
    private static final long TOKEN_VALIDITY = 2592000000L;

    private boolean sdkCheck = true;
    private boolean bleCheck;
    private boolean vinCheck;
    private String vin;

    public StoneCommandBuilder withVin(String vin) {
        this.vin = vin;
        this.vinCheck = true;
        return this;
    }

    public StoneCommandBuilder setVin(String vin) {
        return withVin(vin);
    }

    /** Checks only the environment: used before the SDK is initialised. */
    public StoneCommandBuilder prepare() {
        sdkCheck = false;
        return this;
    }

    public StoneCommandBuilder verify() {
        return withSdkCheck();
    }

    public StoneCommandBuilder build() {
        return withSdkCheck();
    }

    public StoneCommandBuilder getChecker() {
        return withSdkCheck();
    }

    public StoneCommandBuilder getValidator() {
        return withSdkCheck();
    }

    public StoneCommandBuilder getCommandValidator() {
        return withSdkCheck();
    }

    public StoneCommandBuilder activateBuilder() {
        return withSdkCheck();
    }

    public StoneCommandBuilder keyStep() {
        return this;
    }

    public StoneCommandBuilder commandStep() {
        return this;
    }

    public StoneCommandBuilder sendStep() {
        return this;
    }

    public StoneCommandBuilder result() {
        return this;
    }

    public StoneCommandBuilder withSdkCheck() {
        sdkCheck = true;
        return this;
    }

    public StoneCommandBuilder withBleCheck() {
        bleCheck = true;
        return this;
    }

    public QuaririaException check(Context context) {
        if (context == null) {
            return new QuaririaException(3000);
        }
        if (sdkCheck && !GlobalCache.getInstance().isEnabled()) {
            return new QuaririaException(1010);
        }
        if (vinCheck && TextUtils.isEmpty(vin)) {
            return new QuaririaException(3000);
        }
        if (bleCheck && !BleTool.isBleEnable(context)) {
            return new QuaririaException(4001);
        }
        return null;
    }

    public QuaririaException validate(Context context) {
        return check(context);
    }

    public QuaririaException execute(Context context) {
        return check(context);
    }

    /**
     * The SDK's authorization expires 30 days after its token was saved; an expired or missing
     * token answers 1010 until the SDK is initialised again.
     */
    public QuaririaException checkSdkExpired(Context context) {
        AccountCache account = AccountCache.getInstance().loadIfChanged(context);
        if (TextUtils.isEmpty(account.getSdkLoginToken())
                || System.currentTimeMillis() - account.getSdkTokenTime() > TOKEN_VALIDITY) {
            return new QuaririaException(1010);
        }
        return null;
    }
}
