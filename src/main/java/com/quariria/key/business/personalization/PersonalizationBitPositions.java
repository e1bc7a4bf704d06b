/*
 * Maps the current platform to the character index of each setting inside the profile bit string,
 * returning -1 for any platform not listed. On GAC_AFTER, passive unlock and passive lock share
 * index 4; on FAW and GAC they are 3 and 4, and leave alarm is 5 on all three.
 */
package com.quariria.key.business.personalization;

import com.quariria.key.platform.PlatformConfig;

public final class PersonalizationBitPositions {
    public static int getLeaveAlarmBit() {
        switch (PlatformConfig.getPlatform()) {
            case FAW:
            case GAC:
            case GAC_AFTER:
                return 5;
            default:
                return -1;
        }
    }

    public static int getPassiveUnlockBit() {
        switch (PlatformConfig.getPlatform()) {
            case FAW:
            case GAC:
                return 3;
            case GAC_AFTER:
                return 4;
            default:
                return -1;
        }
    }

    public static int getPassiveLockBit() {
        switch (PlatformConfig.getPlatform()) {
            case FAW:
            case GAC:
            case GAC_AFTER:
                return 4;
            default:
                return -1;
        }
    }
}
