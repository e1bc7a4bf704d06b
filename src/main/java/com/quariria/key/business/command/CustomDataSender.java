/*
 * Sends caller-supplied custom data to a connected vehicle over BLE and reports the outcome to a
 * VehicleCustomDataListener. sendCustomData stores the data and listener in fields, validates
 * them, then builds one of three requests: plaintext, ciphertext, or PKI ciphertext when the
 * vehicle's secure key policy is 2. The request goes through the BleAuthWriter registered for the
 * VIN to that VIN's BLE device, with one shared write callback and a response callback matching
 * the request type. Every callback builds its response from the stored customData field, so a
 * second call on the same instance changes what the pending callbacks of an earlier call report.
 */
package com.quariria.key.business.command;

import android.text.TextUtils;

import com.quariria.key.ble.BleBizConnector;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleCustomCiphertextResponse;
import com.quariria.key.ble.bean.recv.BleCustomPlaintextResponse;
import com.quariria.key.ble.bean.recv.BlePKICustomCiphertextResponse;
import com.quariria.key.ble.bean.send.BleCustomCiphertextRequest;
import com.quariria.key.ble.bean.send.BleCustomPlaintextRequest;
import com.quariria.key.ble.bean.send.BlePKICustomCiphertextRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.ble.receive.BleResponseListener;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.bean.QuaririaVehicleCustomData;
import com.quariria.key.business.bean.QuaririaVehicleCustomDataResponse;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.base.BaseFactory;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.error.BleWriteError;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.listener.VehicleCustomDataListener;
import com.quariria.key.registry.ServerFactory;

public final class CustomDataSender {

	/**
	 * Holds the data of the latest sendCustomData call; buildResponse reads it in every callback.
	 */
	private QuaririaVehicleCustomData customData;

	private VehicleCustomDataListener listener;

	/**
	 * A failed write reports error 3002; a successful write only logs, because success reaches the
	 * listener when a response callback gets the reply.
	 */
	private BleWriteCallback writeCallback = new BleWriteCallback() {

		@Override
		public void onWriteFailure(BleWriteError bleWriteError) {
			LogUtils.i("CustomDataSender", "writeCustomData onWriteFailure " + bleWriteError.toString());
			getListener().onFailure(buildResponse(), new QuaririaException(3002));
		}

		@Override
		public void onWriteSuccess(int current, int total, byte[] data) {
			LogUtils.i("CustomDataSender", "writeCustomData onWriteSuccess");
		}

	};

	/**
	 * The three response listeners differ only in response type: on receive they return the
	 * response's data in a fresh response object, and on failure they wrap the BleFailure in a
	 * QuaririaException.
	 */
	private BleResponseListener<BleCustomCiphertextResponse> ciphertextCallback = new BleResponseListener<BleCustomCiphertextResponse>() {

		@Override
		public void onReceive(BleCustomCiphertextResponse response, BleWholeProtocol rawData) {
			// buildResponse runs twice here, once for the log and once for the result, creating
			// two separate objects.
			LogUtils.i("CustomDataSender",
					"writeCustomData onReceive " + response.toString() + " , bean: " + buildResponse());
			getListener().onSuccess(buildResponse().setResponseData(response.getData()));
		}

		@Override
		public void onFail(BleFailure bleFailure) {
			LogUtils.i("CustomDataSender", "writeCustomData onFail " + bleFailure.toString());
			getListener().onFailure(buildResponse(), new QuaririaException(bleFailure));
		}

	};

	/**
	 * Handles replies to the PKI ciphertext request.
	 */
	private BleResponseListener<BlePKICustomCiphertextResponse> pkiCiphertextCallback = new BleResponseListener<BlePKICustomCiphertextResponse>() {

		@Override
		public void onReceive(BlePKICustomCiphertextResponse response, BleWholeProtocol rawData) {
			LogUtils.i("CustomDataSender",
					"writeCustomData onReceive " + response.toString() + " , bean: " + buildResponse());
			getListener().onSuccess(buildResponse().setResponseData(response.getData()));
		}

		@Override
		public void onFail(BleFailure bleFailure) {
			LogUtils.i("CustomDataSender", "writeCustomData onFail " + bleFailure.toString());
			getListener().onFailure(buildResponse(), new QuaririaException(bleFailure));
		}

	};

	/**
	 * Handles replies to the plaintext request.
	 */
	private BleResponseListener<BleCustomPlaintextResponse> plaintextCallback = new BleResponseListener<BleCustomPlaintextResponse>() {

		@Override
		public void onReceive(BleCustomPlaintextResponse response, BleWholeProtocol rawData) {
			LogUtils.i("CustomDataSender",
					"writeCustomData onReceive " + response.toString() + " , bean: " + buildResponse());
			getListener().onSuccess(buildResponse().setResponseData(response.getData()));
		}

		@Override
		public void onFail(BleFailure bleFailure) {
			LogUtils.i("CustomDataSender", "writeCustomData onFail " + bleFailure.toString());
			getListener().onFailure(buildResponse(), new QuaririaException(bleFailure));
		}

	};

	public void sendCustomData(QuaririaVehicleCustomData customData, VehicleCustomDataListener listener) {
		// The fields are assigned before the listener check, so they hold the new values even when
		// that check throws.
		this.customData = customData;
		this.listener = listener;
		String vin = customData != null ? customData.getVin() : null;
		// A null listener is a caller error and throws, rather than being reported through a
		// callback.
		if (listener == null) {
			throw new IllegalArgumentException("You must set listener");
		}

		// Null or invalid data is reported as error 3000 through the listener, and nothing is
		// written over BLE.
		if (this.customData == null || this.customData.isInvalid()) {
			getListener().onFailure(buildResponse(), new QuaririaException(3000));
			return;
		}
		if (customData.isCipher()) {
			// The cast requires the connection registered for this VIN to be a VehicleConnector.
			VehicleConnector connector = (VehicleConnector) ConnectionManager.getInstance().get(vin);
			boolean isPKI = false;
			QuaririaVehicleProperty property = connector.getVehicleProperty();
			// Only policy value 2 selects PKI; any other value, or a null property, uses the
			// normal ciphertext request.
			if (property != null && property.getVehicleSecureKeyPolicy() == 2) {
				isPKI = true;
			}
			if (isPKI) {
				// PKI ciphertext custom data
				BlePKICustomCiphertextRequest request = new BlePKICustomCiphertextRequest(customData.getVin(),
						customData.getCustomData());
				BleAuthWriter authWriter = (BleAuthWriter) ServerFactory.getInstance().get(vin);
				BaseFactory connections = BleManager.getConnections();
				// The device is null for an empty VIN; otherwise it comes from the BleBizConnector
				// that BleManager holds for that VIN.
				authWriter.writeRequest(
						!TextUtils.isEmpty(vin) ? ((BleBizConnector) connections.get(vin)).getBleDevice() : null,
						request, writeCallback, pkiCiphertextCallback);
			} else {
				// ciphertext custom data
				BleCustomCiphertextRequest request = new BleCustomCiphertextRequest(customData.getVin(),
						customData.getCustomData());
				BleAuthWriter authWriter = (BleAuthWriter) ServerFactory.getInstance().get(vin);
				BaseFactory connections = BleManager.getConnections();
				authWriter.writeRequest(
						!TextUtils.isEmpty(vin) ? ((BleBizConnector) connections.get(vin)).getBleDevice() : null,
						request, writeCallback, ciphertextCallback);
			}
		} else {
			// plain text custom data
			BleCustomPlaintextRequest request = new BleCustomPlaintextRequest(customData.getCustomData());
			// The plaintext request carries no VIN, but the VIN still selects the writer and the
			// device.
			BleAuthWriter authWriter = (BleAuthWriter) ServerFactory.getInstance().get(vin);
			BaseFactory connections = BleManager.getConnections();
			authWriter.writeRequest(
					!TextUtils.isEmpty(vin) ? ((BleBizConnector) connections.get(vin)).getBleDevice() : null,
					request, writeCallback, plaintextCallback);
		}
	}

	private VehicleCustomDataListener getListener() {
		// Falls back to a new listener instance so callbacks never call through null.
		return listener == null ? new VehicleCustomDataListener() : listener;
	}

	private QuaririaVehicleCustomDataResponse buildResponse() {
		// Each call makes a fresh response object initialised from the current customData field.
		return new QuaririaVehicleCustomDataResponse().init(customData);
	}

}
