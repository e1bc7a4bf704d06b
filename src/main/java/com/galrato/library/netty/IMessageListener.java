/*
 * Carries listener callbacks across process boundaries using Android's Binder: the receiving side
 * extends MessageListenerStub, and MessageListenerProxy packs each call into a Parcel for it. A
 * proxy method writes the interface token and its arguments, then sends them under a fixed
 * transaction code. The stub's onTransact reads them back in the same order and calls the matching
 * abstract method. A static default implementation, shared through the proxy class, can take over
 * calls the remote side does not handle. EmptyMessageListener is a listener that does nothing.
 */
package com.galrato.library.netty;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMessageListener extends IInterface {

	public void onMessage(BaseMessage msg) throws RemoteException;

	public void onResult(int code) throws RemoteException;

	public void onStatus(int code) throws RemoteException;

	public void onEvent(int eventId, String eventKey, String eventTag ,boolean isUmeng) throws RemoteException;
	
	
	public static abstract class MessageListenerStub extends Binder  implements IMessageListener{
		  /**
		   * Every proxy call writes this string as the interface token, and the stub checks it
		   * before reading any argument, so both sides must use exactly this value.
		   */
		  private static final String DESCRIPTOR = "com.galrato.library.netty.IMessageListener";
		  /**
		   * Each transaction code pairs a proxy method with a stub case; changing a value on only
		   * one side would route calls to the wrong method.
		   */
		  public static final int TRANSACTION_onMessage = 1;
		  public static final int TRANSACTION_onResult = 2;
		  public static final int TRANSACTION_onStatus = 3;
		  public static final int TRANSACTION_onEvent = 4;

		  public MessageListenerStub()
		  {
		    // Registers this object under the descriptor, so queryLocalInterface in asInterface
		    // can find it when caller and listener share a process.
		    attachInterface(this, DESCRIPTOR);
		  }

		  /**
		   * Returns null for a null binder, the object itself when the binder is local, and
		   * otherwise a new proxy that marshals each call.
		   */
		  public static IMessageListener asInterface(IBinder remote)
		  {
		    if (remote == null) {
		      return null;
		    }
		    IInterface localInterface = remote.queryLocalInterface(DESCRIPTOR);
		    if (( localInterface != null) && ((localInterface instanceof IMessageListener))) {
		      return (IMessageListener)localInterface;
		    }
		    return new MessageListenerProxy(remote);
		  }

		  public IBinder asBinder()
		  {
		    return this;
		  }

		
		  /**
		   * Dispatches on the transaction code; codes not listed here fall through to Binder's own
		   * handling.
		   */
		  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		    throws RemoteException
		  {
		    switch (code)
		    {
		    default:
		      return super.onTransact(code, data, reply, flags);
		    // Answers a descriptor query with the interface name and reads no arguments.
		    case INTERFACE_TRANSACTION:
		      reply.writeString(DESCRIPTOR);
		      return true;
		    case TRANSACTION_onMessage:
		      // Throws if the caller's token differs from this descriptor, before any argument is
		      // read.
		      data.enforceInterface(DESCRIPTOR);
		      BaseMessage message = null;
		      // A leading int says whether a message follows: for a null message the proxy writes
		      // 0, so onMessage receives null and no message body is read.
		      if (data.readInt() != 0)
		      {
		        message = BaseMessage.CREATOR.createFromParcel(data);
		      }
		      onMessage(message);
		      // Marks the reply as successful; the proxy's readException consumes this header.
		      reply.writeNoException();
		      return true;
		    case TRANSACTION_onResult:
		      data.enforceInterface(DESCRIPTOR);
		      onResult(data.readInt());
		      reply.writeNoException();
		      return true;
		    case TRANSACTION_onStatus:
		      data.enforceInterface(DESCRIPTOR);
		      onStatus(data.readInt());
		      reply.writeNoException();
		      return true;
		    case TRANSACTION_onEvent:
		      data.enforceInterface(DESCRIPTOR);
		      // Arguments are read in the order they were written; the final int becomes the
		      // boolean, so any nonzero value reads as true.
		      onEvent(data.readInt(), data.readString() , data.readString() , data.readInt() != 0);
		      reply.writeNoException();
		      return true;
		    }
		  }

		  public static class MessageListenerProxy
		    implements IMessageListener
		  {
		    /**
		     * Shared fallback used when transact reports the code as unhandled; it is set through
		     * setDefaultImpl.
		     */
		    public static IMessageListener sDefaultImpl;
		    private IBinder mRemote;

		    public MessageListenerProxy(IBinder remote)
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

		    public void onMessage(BaseMessage msg)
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

		        // If the remote side does not handle the code and a default implementation exists,
		        // the call goes to that implementation locally instead.
		        if ((!this.mRemote.transact(TRANSACTION_onMessage, data, reply, 0)) && (MessageListenerStub.getDefaultImpl() != null))
		        {
		          MessageListenerStub.getDefaultImpl().onMessage(msg);
		          return;
		        }
		        // Rethrows any exception the remote stub wrote to the reply; a normal reply
		        // carries only the success header.
		        reply.readException();
		        return;
		      }
		      finally
		      {
		        // Recycling in finally returns both parcels to the pool even when transact throws.
		        reply.recycle();
		        data.recycle();
		      }
		    }

		    public void onResult(int code)
		      throws RemoteException
		    {
		      Parcel data = Parcel.obtain();
		      Parcel reply = Parcel.obtain();
		      try
		      {
		        data.writeInterfaceToken(DESCRIPTOR);
		        data.writeInt(code);
		        if ((!this.mRemote.transact(TRANSACTION_onResult, data, reply, 0)) && (MessageListenerStub.getDefaultImpl() != null))
		        {
		          MessageListenerStub.getDefaultImpl().onResult(code);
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

		    public void onStatus(int code)
		      throws RemoteException
		    {
		      Parcel data = Parcel.obtain();
		      Parcel reply = Parcel.obtain();
		      try
		      {
		        data.writeInterfaceToken(DESCRIPTOR);
		        data.writeInt(code);
		        if ((!this.mRemote.transact(TRANSACTION_onStatus, data, reply, 0)) && (MessageListenerStub.getDefaultImpl() != null))
		        {
		          MessageListenerStub.getDefaultImpl().onStatus(code);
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
		      public void onEvent(int eventId,String eventKey, String eventTag , boolean isUmeng)
			      throws RemoteException
			    {
			      Parcel data = Parcel.obtain();
			      Parcel reply = Parcel.obtain();
			      try
			      {
			        data.writeInterfaceToken(DESCRIPTOR);
			        // This order must mirror the stub's reads for TRANSACTION_onEvent.
			        data.writeInt(eventId);
			        data.writeString(eventKey);
			        data.writeString(eventTag);
			        data.writeInt(isUmeng ? 1 : 0);
			        if ((!this.mRemote.transact(TRANSACTION_onEvent, data, reply, 0)) && (MessageListenerStub.getDefaultImpl() != null))
			        {
			          MessageListenerStub.getDefaultImpl().onEvent(eventId , eventKey , eventTag , isUmeng);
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
	

		  public static IMessageListener getDefaultImpl()
		  {
		    return MessageListenerProxy.sDefaultImpl;
		  }

		  /**
		   * Once a non-null implementation is stored, any further call throws; a null argument
		   * stores nothing and returns false, so a later call can still succeed.
		   */
		  public static boolean setDefaultImpl(IMessageListener impl)
		  {
		    if (MessageListenerProxy.sDefaultImpl != null) {
		      throw new IllegalStateException("setDefaultImpl() called twice");
		    }
		    if (impl != null)
		    {
		    	MessageListenerProxy.sDefaultImpl = impl;
		      return true;
		    }
		    return false;
		  }
		}

	
	/**
	 * Ignores every callback, and asBinder returns null, so registering it through a proxy sends a
	 * null binder.
	 */
	public class EmptyMessageListener implements IMessageListener {

		@Override
		public void onMessage(BaseMessage msg) throws RemoteException {

		}

		@Override
		public IBinder asBinder() {
			return null;
		}

		@Override
		public void onResult(int code) throws RemoteException {

		}

		@Override
		public void onStatus(int code) throws RemoteException {

		}

		@Override
		public void onEvent(int eventId,String eventKey, String eventTag , boolean isUmeng) throws RemoteException {
			
		}
	}
}
