/*
 * Turns a raw vehicle status frame into a VehicleStatusInfo and into a list of warning codes.
 * getStatusInfo reads bytes 1 to 5 of the frame, taking single bits for doors, locks, trunk and
 * lamps and whole bytes for start state and handbrake. onTransfer returns that object as it is.
 * getWarnItemList compares each field with its expected value and adds one VehicleWarnEvent code
 * for each field that differs, in the fixed order of its checks.
 */
package com.quariria.key.plugin.vehicle;

import android.util.Log;

import com.quariria.key.config.vehicle.VehicleStatusInfo;

import java.util.ArrayList;

public class CustomVehicleStatusInfoTransfer implements VehicleStatusInfoTransfer {

  @Override
  public ArrayList<Integer> getWarnItemList(byte[] data) {
    ArrayList<Integer> warnItemsList = new ArrayList<>();

    final VehicleStatusInfo statusInfo = getStatusInfo(data);
    if (statusInfo == null) {
      return warnItemsList;
    }

    // Door bits must read 1 to pass, so the test is != 0x01, unlike the lock, trunk, start, lamp
    // and handbrake fields below, which must read 0.
    if (statusInfo.getDrivingDoorState() != 0x01) {
      warnItemsList.add(VehicleWarnEvent.UN_DRIVE_DOOR_CLOSED);
    }

    if (statusInfo.getPassengerDoorState() != 0x01) {
      warnItemsList.add(VehicleWarnEvent.UN_PESSENGER_DOOR_CLOSE);
    }

    if (statusInfo.getLeftRearDoorState() != 0x01) {
      warnItemsList.add(VehicleWarnEvent.UN_LEFT_BEHIND_DOOR_CLOSE);
    }

    if (statusInfo.getRightRearDoorState() != 0x01) {
      warnItemsList.add(VehicleWarnEvent.UN_RIGHT_BEHIND_DOOR_CLOSE);
    }

    if (statusInfo.getDrivingDoorLockState() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_DRIVE_LOOKDOOR_CLOSED);
    }

    if (statusInfo.getPassengerDoorLockState() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_PESSENGER_LOOKDOOR_CLOSE);
    }

    if (statusInfo.getLeftRearDoorLockState() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_LEFT_BEHIND_LOORDOOR_CLOSE);
    }

    if (statusInfo.getRightRearDoorLockState() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_RIGHT_BEHIND_LOOKDOOR_CLOSE);
    }

    if (statusInfo.getTrunkState() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_TRUNK_CLOSE);
    }

    // Start state and handbrake are stored from whole bytes, so any nonzero byte adds the warning,
    // not only 1.
    if (statusInfo.getCarStartState() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_CAR_START_STATE_CLOSE);
    }

    if (statusInfo.getCarPositionLampState() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_POSITION_LIGHT_CLOSE);
    }

    if (statusInfo.getCarFrontFogLamp() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_FRONT_FOG_LIGHT_CLOSE);
    }

    if (statusInfo.getCarRearFogLamp() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_BEHIND_FOG_LIGHT_CLOSE);
    }

    if (statusInfo.getCarHighLamp() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_HIGH_BEAM_LIGHT_CLOSE);
    }

    if (statusInfo.getCarDippedLamp() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_NEAR_BEAM_LIGHT_CLOSE);
    }

    if (statusInfo.getCarCorneringLamp() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_CORNERING_LIGHT_CLOSE);
    }

    if (statusInfo.getCarHandbrake() != 0x00) {
      warnItemsList.add(VehicleWarnEvent.UN_HANDBRAKE_CLOSE);
    }
    return warnItemsList;
  }

  /**
   * The array must hold at least 6 bytes, since index 5 is read; a shorter array throws
   * ArrayIndexOutOfBoundsException, and a null array fails in the logging loop. Byte 0 is only
   * logged, never decoded.
   */
  private static VehicleStatusInfo getStatusInfo(byte[] vehicleBytes) {
    VehicleStatusInfo statusInfo = new VehicleStatusInfo();
    // Logs each byte as a signed int, so a byte of 0xFF shows as -1.
    for (int i = 0; i < vehicleBytes.length; i++) {
      Log.d(
          "TAG", i + "" + "====>" + (int) (vehicleBytes[i]));
    }

    // Each bit field is shifted down and masked with 0x01, so the byte passed on is always 0 or 1.
    // Example: byte 1 = 0x05 gives driving door 1, passenger 0, left rear 1 and right rear 0.
    statusInfo.setDrivingDoorState(ByteTransfer.byteToInt((byte) (((vehicleBytes[1] >> 0x00) & 0x01))));
    statusInfo.setPassengerDoorState(
        ByteTransfer.byteToInt((byte) (((vehicleBytes[1] >> 0x01) & 0x01))));
    statusInfo.setLeftRearDoorState(
        ByteTransfer.byteToInt((byte) (((vehicleBytes[1] >> 0x02) & 0x01))));
    statusInfo.setRightRearDoorState(
        ByteTransfer.byteToInt((byte) (((vehicleBytes[1] >> 0x03) & 0x01))));

    statusInfo.setDrivingDoorLockState(
        ByteTransfer.byteToInt((byte) (((vehicleBytes[2] >> 0x00) & 0x01))));
    statusInfo.setPassengerDoorLockState(
        ByteTransfer.byteToInt((byte) (((vehicleBytes[2] >> 0x01) & 0x01))));
    statusInfo.setLeftRearDoorLockState(
        ByteTransfer.byteToInt((byte) (((vehicleBytes[2] >> 0x02) & 0x01))));
    statusInfo.setRightRearDoorLockState(
        ByteTransfer.byteToInt((byte) (((vehicleBytes[2] >> 0x03) & 0x01))));

    // The trunk flag shares byte 2 with the four lock flags, at bit 4.
    statusInfo.setTrunkState(ByteTransfer.byteToInt((byte) (((vehicleBytes[2] >> 0x04) & 0x01))));

    // Unlike the bit fields, byte 3 here and byte 5 below are passed whole, so their full value
    // reaches the checks in getWarnItemList.
    statusInfo.setCarStartState(ByteTransfer.byteToInt(vehicleBytes[3]));

    // Byte 4 carries six lamp flags in bits 0 to 5; bits 6 and 7 are never read.
    statusInfo.setCarPositionLampState(
        ByteTransfer.byteToInt((byte) ((vehicleBytes[4] >> 0x00) & 0x01)));
    statusInfo.setCarFrontFogLamp(ByteTransfer.byteToInt((byte) ((vehicleBytes[4] >> 0x01) & 0x01)));
    statusInfo.setCarRearFogLamp(ByteTransfer.byteToInt((byte) ((vehicleBytes[4] >> 0x02) & 0x01)));
    statusInfo.setCarHighLamp(ByteTransfer.byteToInt((byte) ((vehicleBytes[4] >> 0x03) & 0x01)));
    statusInfo.setCarDippedLamp(ByteTransfer.byteToInt((byte) ((vehicleBytes[4] >> 0x04) & 0x01)));
    statusInfo.setCarCorneringLamp(
        ByteTransfer.byteToInt((byte) ((vehicleBytes[4] >> 0x05) & 0x01)));

    statusInfo.setCarHandbrake(ByteTransfer.byteToInt(vehicleBytes[5]));

    Log.d("TAG", "getStatusInfo: " + statusInfo.toString());
    return statusInfo;
  }

  @Override
  public VehicleStatusInfo onTransfer(byte[] data) {
    // Same decoding as the warning path, without the comparison against expected values.
    return getStatusInfo(data);
  }
}
