/*
 * Defines the Binder interface a client uses to send BaseMessage objects to a service and to
 * register or unregister IMessageListener callbacks. NettyServiceProxy marshals each call into a
 * Parcel after the interface token. NettyServiceStub.onTransact reads the Parcel back in the same
 * order and calls the service's implementation. Listeners travel as binders and are rebuilt on the
 * service side through MessageListenerStub.asInterface, so the service calls back through the
 * listener interface. EmptyNettyService does nothing and reports every send as failed.
 */
package com.galrato.library.netty;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INettyService extends IInterface {
	
	// Open API 1 : 发送消息的公开接口
	public boolean sendMessage(BaseMessage msg) throws RemoteException;

	// Open API 2 : 注册监听接口
	public void registerListener(IMessageListener messageListener) throws RemoteException;

	// Open API 3 : 注销监听接口
	public void unregisterListener(IMessageListener messageListener) throws RemoteException;
	
	
	public static abstract class NettyServiceStub extends android.os.Binder implements com.galrato.library.netty.INettyService {
		  private static final String DESCRIPTOR = "com.galrato.library.netty.INettyService";
		  /**
		   * The proxy and the stub must agree on these codes; each one selects a case in
		   * onTransact.
		   */
		  public static final int TRANSACTION_sendMessage = 1;
		  public static final int TRANSACTION_registerListener = 2;
		  public static final int TRANSACTION_unregisterListener = 3;

		  public NettyServiceStub()
		  {
		    attachInterface(this, DESCRIPTOR);
		  }

		  /**
		   * Returns null for a null binder, the service object itself when it lives in this
		   * process, and otherwise a proxy that marshals calls.
		   */
		  public static INettyService asInterface(IBinder remote)
		  {
		    if (remote == null) {
		      return null;
		    }
		    IInterface localInterface = remote.queryLocalInterface(DESCRIPTOR);
		    if (( localInterface != null) && ((localInterface instanceof INettyService))) {
		      return (INettyService)localInterface;
		    }
		    return new NettyServiceProxy(remote);
		  }

		  public IBinder asBinder()
		  {
		    return this;
		  }

		  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		    throws RemoteException
		  {
		    switch (code)
		    {
		    default:
		      return super.onTransact(code, data, reply, flags);
		    case INTERFACE_TRANSACTION:
		      reply.writeString(DESCRIPTOR);
		      return true;
		    case TRANSACTION_sendMessage:
		      data.enforceInterface(DESCRIPTOR);
		      // As in the listener stub, a leading 0 means a null message and no message body is
		      // read.
		      BaseMessage message;
		      if (data.readInt() != 0) {
		        message = BaseMessage.CREATOR.createFromParcel(data);
		      } else {
		    	  message = null;
		      }
		      boolean sent = sendMessage(message);
		      reply.writeNoException();
		      // The result follows the success header as an int, 1 for true and 0 for false, which
		      // the proxy reads in the same order.
		      reply.writeInt(sent ? 1 : 0);
		      return true;
		    case TRANSACTION_registerListener:
		      data.enforceInterface(DESCRIPTOR);
		      // The listener arrives as a raw binder and is wrapped again, so the service gets the
		      // local object in-process or a MessageListenerProxy otherwise; a null binder becomes
		      // a null listener.
		      registerListener(com.galrato.library.netty.IMessageListener.MessageListenerStub.asInterface(data.readStrongBinder()));
		      reply.writeNoException();
		      return true;
		    case TRANSACTION_unregisterListener:
		      data.enforceInterface(DESCRIPTOR);
		      unregisterListener(com.galrato.library.netty.IMessageListener.MessageListenerStub.asInterface(data.readStrongBinder()));
		      reply.writeNoException();
		      return true;
		    }
		  }

		  public static class NettyServiceProxy
		    implements INettyService
		  {
		    /**
		     * Fallback shared by all proxies and used only when the remote side reports a code as
		     * unhandled.
		     */
		    public static INettyService sDefaultImpl;
		    private IBinder mRemote;

		    public NettyServiceProxy(IBinder remote)
		    {
		      this.mRemote = remote;
		    }

		    public IBinder asBinder()
		    {
		      return this.mRemote;
		    }

		    public String getInterfaceDescriptor()
		    {
		      return DESCRIPTOR;
		    }
		   
		    public boolean sendMessage(BaseMessage msg)
		      throws RemoteException
		    {
		      Parcel data = Parcel.obtain();
		      Parcel reply = Parcel.obtain();
		      try
		      {
		        data.writeInterfaceToken(DESCRIPTOR);
		        if (msg != null)
		        {
		          data.writeInt(1);
		          msg.writeToParcel(data, 0);
		        }
		        else
		        {
		          data.writeInt(0);
		        }
		        
		        // When the remote side does not handle the code, the default implementation's own
		        // result is returned, and the reply is never read.
		        if ((!this.mRemote.transact(TRANSACTION_sendMessage, data, reply, 0)) && (NettyServiceStub.getDefaultImpl() != null))
		        {
		          return NettyServiceStub.getDefaultImpl().sendMessage(msg);
		        }
		        
		        reply.readException();
		        // readException must come before readInt, because the stub writes the success
		        // header first; any nonzero value counts as sent.
		        return reply.readInt() != 0;
		      }
		      finally
		      {
		        reply.recycle();
		        data.recycle();
		      }
		    }

		    public void registerListener(IMessageListener listener)
		      throws RemoteException
		    {
		      Parcel data = Parcel.obtain();
		      Parcel reply = Parcel.obtain();
		      try
		      {
		        data.writeInterfaceToken(DESCRIPTOR);
		        // A null listener is sent as a null binder, which the stub turns back into null
		        // before calling registerListener.
		        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
		        if ((!this.mRemote.transact(TRANSACTION_registerListener, data, reply, 0)) && (NettyServiceStub.getDefaultImpl() != null))
		        {
		          NettyServiceStub.getDefaultImpl().registerListener(listener);
		          return;
		        }
		        reply.readException();
		        return;
		      }
		      finally
		      {
		        reply.recycle();
		        data.recycle();
		      }
		    }

		    public void unregisterListener(IMessageListener listener)
		      throws RemoteException
		    {
		      Parcel data = Parcel.obtain();
		      Parcel reply = Parcel.obtain();
		      try
		      {
		        data.writeInterfaceToken(DESCRIPTOR);
		        // Sends the listener's binder the same way as registerListener, so the service can
		        // match it against the one it registered.
		        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
		        if ((!this.mRemote.transact(TRANSACTION_unregisterListener, data, reply, 0)) && (NettyServiceStub.getDefaultImpl() != null))
		        {
		          NettyServiceStub.getDefaultImpl().unregisterListener(listener);
		          return;
		        }
		        reply.readException();
		        return;
		      }
		      finally
		      {
		        reply.recycle();
		        data.recycle();
		      }
		    }
		  }

		  public static INettyService getDefaultImpl()
		  {
		    return NettyServiceProxy.sDefaultImpl;
		  }

		  /**
		   * Once a non-null implementation is stored, any later call throws; passing null stores
		   * nothing and returns false.
		   */
		  public static boolean setDefaultImpl(INettyService impl)
		  {
		    if (NettyServiceProxy.sDefaultImpl != null) {
		      throw new IllegalStateException("setDefaultImpl() called twice");
		    }
		    if (impl != null)
		    {
		    	NettyServiceProxy.sDefaultImpl = impl;
		      return true;
		    }
		    return false;
		  }
		}
	
	
	/**
	 * Every method is a no-op: sendMessage always returns false, and asBinder returns null.
	 */
	public class EmptyNettyService implements INettyService {

		@Override
		public IBinder asBinder() {
			return null;
		}

		@Override
		public boolean sendMessage(BaseMessage msg) throws RemoteException {
			return false;
		}

		@Override
		public void registerListener(IMessageListener messageListener)throws RemoteException {
		}

		@Override
		public void unregisterListener(IMessageListener messageListener) throws RemoteException {
		}
	}
}
