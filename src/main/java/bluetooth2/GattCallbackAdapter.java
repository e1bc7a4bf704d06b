/*
 * Adapts Android's BluetoothGattCallback to the app's GattCallback interface. Each override drops
 * the BluetoothGatt argument and forwards the event to the wrapped GattCallback. For
 * characteristic and descriptor events it pulls the current value off the object with getValue()
 * and passes it with the status. The adapter keeps no state of its own beyond the wrapped
 * callback, so it does no filtering, ordering or threading: events arrive on whatever thread the
 * Android stack uses for them.
 */
package bluetooth2;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import app.gatt.GattCallback;

public class GattCallbackAdapter extends BluetoothGattCallback {

	/**
	 * Receives every forwarded event; it is set once in the constructor and not null-checked, so
	 * passing null makes the first event throw.
	 */
	private GattCallback gattCallback;

	public GattCallbackAdapter(GattCallback gattCallback) {
		super();
		this.gattCallback = gattCallback;
	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
		// The value is read when the event fires, so it reflects the characteristic's value as the
		// stack left it for this notification.
		gattCallback.onCharacteristicChanged(characteristic,
				characteristic.getValue());
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, int status) {
		gattCallback.onCharacteristicRead(characteristic, status,
				characteristic.getValue());
	}

	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, int status) {
		gattCallback.onCharacteristicNotify(characteristic, status,
				characteristic.getValue());
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status,
			int newState) {
		// Forwards both the operation status and the new connection state unchanged, leaving the
		// caller to tell a failed transition from a normal one.
		gattCallback.onConnectStatus(status, newState);
	}

	@Override
	public void onDescriptorRead(BluetoothGatt gatt,
			BluetoothGattDescriptor descriptor, int status) {
		gattCallback.onDescriptorRead(descriptor, status, descriptor.getValue());
	}

	@Override
	public void onDescriptorWrite(BluetoothGatt gatt,
			BluetoothGattDescriptor descriptor, int status) {
		gattCallback.onDescriptorWrite(descriptor, status);
	}

	@Override
	public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
		gattCallback.onMtuChanged(mtu);
	}

	@Override
	public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
		gattCallback.onReadRemoteRssi(rssi, status);
	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		gattCallback.onMtuChanged(status);
	}

}
