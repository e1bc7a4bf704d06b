/*
 * Defines a Binder interface with two calls, setRecordParams and startRecord, and the Stub and
 * Proxy classes that carry those calls between processes. A client holds a Proxy. The Proxy writes
 * the interface token and the arguments into a Parcel and sends them with a transaction code. On
 * the service side, Stub.onTransact checks the token, reads the arguments back in the same order
 * and calls the implementation. Both sides share the descriptor string and the two transaction
 * codes, so any change to argument order, argument types or codes must be made in Proxy and
 * onTransact together.
 */
package cn.com.talvevo.socket.remote.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StartRecordService
extends IInterface {
    public void setRecordParams(int intArg, long longArg, boolean boolArg, float floatArg, double doubleArg, String stringArg) throws RemoteException;

    public void startRecord() throws RemoteException;

    public static abstract class Stub
    extends Binder
    implements StartRecordService {
        private static final String DESCRIPTOR = "cn.com.talvevo.socket.remote.service.StartRecordService";
        /**
         * Transaction codes are matched by value in onTransact, so the client and service must
         * agree on them.
         */
        public static final int TRANSACTION_setRecordParams = 1;
        public static final int TRANSACTION_startRecord = 2;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object when the caller
            // is in the same process, which asInterface depends on.
            this.attachInterface(this, "cn.com.talvevo.socket.remote.service.StartRecordService");
        }

        /**
         * Returns null for a null binder. A binder in the same process yields the local object;
         * any other binder is wrapped in Proxy.
         */
        public static StartRecordService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("cn.com.talvevo.socket.remote.service.StartRecordService");
            if (iInterface != null && iInterface instanceof StartRecordService) {
                return (StartRecordService)iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                // The reply is the descriptor string.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("cn.com.talvevo.socket.remote.service.StartRecordService");
                    return true;
                }
                case TRANSACTION_startRecord: {
                    // enforceInterface throws if the incoming token does not match the descriptor,
                    // so a mismatched caller is rejected before startRecord runs.
                    data.enforceInterface("cn.com.talvevo.socket.remote.service.StartRecordService");
                    this.startRecord();
                    // writeNoException marks success, so the caller's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                // This case has no statements and leaves the switch, so control falls to the code
                // below it.
                case TRANSACTION_setRecordParams: 
            }
            data.enforceInterface("cn.com.talvevo.socket.remote.service.StartRecordService");
            // Arguments are read in exactly the order Proxy.setRecordParams writes them. The
            // boolean travels as an int, and any nonzero value means true, so a sent 1 reads back
            // as true.
            this.setRecordParams(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy
        implements StartRecordService {
            private IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getDescriptor() {
                return "cn.com.talvevo.socket.remote.service.StartRecordService";
            }

            @Override
            public void setRecordParams(int intArg, long longArg, boolean boolArg, float floatArg, double doubleArg, String stringArg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.com.talvevo.socket.remote.service.StartRecordService");
                    data.writeInt(intArg);
                    data.writeLong(longArg);
                    // The boolean is sent as 1 or 0 to match the readInt() != 0 check in
                    // onTransact.
                    int boolValue = boolArg ? 1 : 0;
                    data.writeInt(boolValue);
                    data.writeFloat(floatArg);
                    data.writeDouble(doubleArg);
                    data.writeString(stringArg);
                    // Flags 0 makes this a two-way call that blocks until the service replies.
                    this.remote.transact(Stub.TRANSACTION_setRecordParams, data, reply, 0);
                    // readException rethrows an exception reported by the service side and
                    // otherwise returns quietly.
                    reply.readException();
                    return;
                }
                finally {
                    // Both parcels are recycled in finally, so they are released even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startRecord() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.com.talvevo.socket.remote.service.StartRecordService");
                    this.remote.transact(Stub.TRANSACTION_startRecord, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
