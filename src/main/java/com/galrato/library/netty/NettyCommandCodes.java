/*
 * Command ids for the long connection. Each response id equals its request id plus RESPONSE_OFFSET
 * (65536, 0x10000), e.g. CMD_8_RESP = 8 + 65536 = 65544. CMD_10 and CMD_32 have no response
 * constant here.
 */
package com.galrato.library.netty;

public interface NettyCommandCodes {

    // 应答指令 = 请求指令 + RESPONSE_OFFSET
    int RESPONSE_OFFSET = 65536;
    int MAGIC_CODE = 4369;

    int CMD_0 = 0;
    /**
     * Equals RESPONSE_OFFSET itself, since request 0 plus the offset is 65536.
     */
    int CMD_0_RESP = 65536;
    int CMD_1 = 1;
    int CMD_1_RESP = 65537;
    int CMD_2 = 2;
    int CMD_2_RESP = 65538;
    int CMD_3 = 3;
    int CMD_3_RESP = 65539;
    int CMD_4 = 4;
    int CMD_26 = 26;
    int CMD_26_RESP = 65562;
    int CMD_4_RESP = 65540;
    int CMD_5 = 5;
    int CMD_5_RESP = 65541;
    int CMD_12 = 12;
    int CMD_12_RESP = 65548;
    int CMD_17 = 17;
    int CMD_17_RESP = 65553;
    int CMD_16 = 16;
    int CMD_16_RESP = 65552;
    int CMD_13 = 13;
    int CMD_13_RESP = 65549;
    int CMD_14 = 14;
    int CMD_14_RESP = 65550;
    @Deprecated
    int CMD_23 = 23;
    @Deprecated
    int CMD_23_RESP = 65559;
    int CMD_7 = 7;
    int CMD_7_RESP = 65543;
    int CMD_8 = 8;
    int CMD_8_RESP = 65544;
    int CMD_10 = 10;
    int CMD_20 = 20;
    int CMD_20_RESP = 65556;
    int CMD_32 = 32;
    int CMD_29 = 29;
    int CMD_29_RESP = 65565;
    int CMD_30 = 30;
    int CMD_30_RESP = 65566;
    int CMD_31 = 31;
    int CMD_31_RESP = 65567;
    int CMD_34 = 34;
    int CMD_34_RESP = 65570;
}
