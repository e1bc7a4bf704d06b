/*
 * Keeps one shared ServiceConnection for binding to StartRecordService and starts recording as
 * soon as the binding succeeds. A caller gets the singleton from getInstance and passes
 * getConnection() to bindService. The connected callback wraps the binder and calls startRecord.
 * unbind releases the binding and clears the connection, the service and the singleton, so the
 * next getInstance builds a fresh object.
 */
package cn.com.talvevo.socket.remote.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public class StartRecordServiceConn {
    private StartRecordService service;
    public ServiceConnection connection = new ServiceConnection(){

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // asInterface returns the local object in the same process and a Proxy otherwise. A
            // RemoteException from startRecord is printed and not rethrown.
            StartRecordServiceConn.this.service = StartRecordService.Stub.asInterface(iBinder);
            try {
                System.out.println("-------> StartRecordServiceConn onServiceConnected");
                StartRecordServiceConn.this.service.startRecord();
                return;
            }
            catch (RemoteException e) {
                e.printStackTrace();
                return;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            StartRecordServiceConn.this.service = null;
        }
    };
    public static StartRecordServiceConn instance = null;

    private StartRecordServiceConn() {
    }

    public static synchronized StartRecordServiceConn getInstance() {
        if (StartRecordServiceConn.instance == null) {
            instance = new StartRecordServiceConn();
        }
        return instance;
    }

    public ServiceConnection getConnection() {
        return this.connection;
    }

    public void unbind(Context context) {
        // The null check makes a second unbind do nothing, because the first call sets connection
        // to null.
        if (this.connection != null) {
            System.out.println("-------> StartRecordServiceConn onDestroy");
            context.unbindService(this.connection);
            this.connection = null;
            this.service = null;
            // Clearing instance makes getInstance create a new object with a new connection for
            // later binding.
            instance = null;
        }
    }
}
