/*
 * Decodes a vehicle status byte frame into an AvpVehicleStatus by extracting bit fields, and
 * records a summary of the latest frame in the static info. getAvpVehicleStatus reads bytes 0
 * through 11, so the array must hold at least 12 bytes. Each call replaces info with a new Info
 * built from the same decoded values.
 */
package com.quariria.key.park.internal.avp.subbusiness;

import com.quariria.key.park.internal.avp.subbusiness.bean.AvpVehicleStatus;

public class VehicleInfoParser {
    /**
     * Shared by all callers and replaced on every parse, so it only describes the most recent
     * frame; it is null until the first parse.
     */
    public static Info info;

    public static class Info {
        public int avpStatus;
        public String avpRecInd;
        public String avpQuitInd;
        public String avpDriverRequest;
        public float speed;
        public int distance;
        public int powerStatus;

        /**
         * Indicators are stored as uppercase hex strings; quitInd 26, for example, becomes 0x1A.
         * Speed, distance and powerStatus are not set here and stay zero until assigned.
         */
        public Info(int avpStatus, int recInd, int quitInd, int driverRequest) {
            this.avpStatus = avpStatus;
            this.avpRecInd = String.format("0x%s", Integer.toHexString(recInd).toUpperCase());
            this.avpQuitInd = String.format("0x%s", Integer.toHexString(quitInd).toUpperCase());
            this.avpDriverRequest = String.format("0x%s", Integer.toHexString(driverRequest).toUpperCase());
        }

        public float getSpeed() {
            return this.speed;
        }

        /**
         * Takes an int, so any fraction is lost; the parser writes the speed field directly
         * instead.
         */
        public void setSpeed(int speed) {
            this.speed = (float) speed;
        }

        public int getDistance() {
            return this.distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getAvpStatus() {
            return this.avpStatus;
        }

        public void setAvpStatus(int avpStatus) {
            this.avpStatus = avpStatus;
        }

        public String getAvpRecInd() {
            return this.avpRecInd;
        }

        public void setAvpRecInd(String avpRecInd) {
            this.avpRecInd = avpRecInd;
        }

        public String getAvpQuitInd() {
            return this.avpQuitInd;
        }

        public void setAvpQuitInd(String avpQuitInd) {
            this.avpQuitInd = avpQuitInd;
        }

        public String getAvpDriverRequest() {
            return this.avpDriverRequest;
        }

        public void setAvpDriverRequest(String avpDriverRequest) {
            this.avpDriverRequest = avpDriverRequest;
        }
    }

    public static AvpVehicleStatus getAvpVehicleStatus(byte[] data) {
        AvpVehicleStatus avpVehicleStatus = new AvpVehicleStatus();
        // Every shift is masked, so sign extension of a negative byte does not leak into the
        // fields. For example, data[1] = -128 gives (data[1] >> 7) & 1 = 1.
        avpVehicleStatus.sunRoofStatus = data[0] & 15;
        avpVehicleStatus.powerStatus = (data[0] >> 4) & 3;
        avpVehicleStatus.keyPositionStatus = (data[0] >> 6) & 3;
        avpVehicleStatus.trunkStatus = data[1] & 1;
        avpVehicleStatus.bonnetStatus = (data[1] >> 1) & 1;
        avpVehicleStatus.rrDoorStatus = (data[1] >> 2) & 1;
        avpVehicleStatus.rlDoorStatus = (data[1] >> 3) & 1;
        avpVehicleStatus.passengerDoorStatus = (data[1] >> 4) & 1;
        avpVehicleStatus.driverDoorStatus = (data[1] >> 5) & 1;
        avpVehicleStatus.passengerLockStatus = (data[1] >> 6) & 1;
        avpVehicleStatus.driverDoorLockStatus = (data[1] >> 7) & 1;
        avpVehicleStatus.rrWindowStatus = data[2] & 3;
        avpVehicleStatus.rlWindowStatus = (data[2] >> 2) & 3;
        avpVehicleStatus.frWindowStatus = (data[2] >> 4) & 3;
        avpVehicleStatus.flWindowStatus = (data[2] >> 6) & 3;
        // Bit 2 of byte 3 is not read.
        avpVehicleStatus.chargingGunStatus = data[3] & 3;
        avpVehicleStatus.vcuReadyStatus = (data[3] >> 3) & 1;
        avpVehicleStatus.gearInfo = (data[3] >> 4) & 15;
        avpVehicleStatus.vehicleSPeed = 0.0f;
        // Speed stays 0 unless bit 5 of byte 4 is set. For example, data[4] = 0x21 and data[5] =
        // 0x00 give 0x2100 & 8191 = 256, and 256 * 0.0526 = 13.4656.
        if (((data[4] >> 5) & 1) == 1) {
            // 13-bit raw speed: low 5 bits of byte 4 and all of byte 5
            avpVehicleStatus.vehicleSPeed = ((float) ((((data[4] << 8) + (data[5] & 0xff)) & 8191) * 0.0526f));
        }
        avpVehicleStatus.Avp_St = data[6] & 7;
        avpVehicleStatus.AVP_RecInd = (data[6] >> 3) & 7;
        avpVehicleStatus.FAPA_APAAuthst = (data[6] >> 6) & 3;
        // Six bits, so the range is 0..63; processTerminate maps these values to error codes.
        avpVehicleStatus.AVP_QuitInd = data[7] & 63;
        avpVehicleStatus.AVP_HAVPCtrlSigSrc = (data[7] >> 6) & 3;
        avpVehicleStatus.AVP_DrvReq = data[8] & 63;
        // Bit 7 of byte 8 is not read.
        avpVehicleStatus.SBM_Quit = (data[8] >> 6) & 1;
        avpVehicleStatus.avpResRouteLeg = data[9] & 255;
        // Only the low 4 bits of byte 10 are kept; the checksum byte is stored as read, in 0..255.
        avpVehicleStatus.msgCount = data[10] & 15;
        avpVehicleStatus.msgCheckSum = data[11] & 255;
        // Speed and powerStatus are assigned straight to the fields because the Info constructor
        // does not take them and setSpeed takes an int.
        info = new Info(avpVehicleStatus.Avp_St, avpVehicleStatus.AVP_RecInd, avpVehicleStatus.AVP_QuitInd, avpVehicleStatus.AVP_DrvReq);
        info.speed = avpVehicleStatus.vehicleSPeed;
        info.setDistance(avpVehicleStatus.avpResRouteLeg);
        info.powerStatus = avpVehicleStatus.powerStatus;
        return avpVehicleStatus;
    }
}
