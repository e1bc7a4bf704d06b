package com.galrato.library.netty;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback contract that is called across processes; every method may throw RemoteException when
 * the other side is gone.
 */
public interface IMessageListener extends IInterface {

	public void onMessage(BaseMessage msg) throws RemoteException;

	public void onResult(int code) throws RemoteException;

	public void onStatus(int code) throws RemoteException;

	public void onEvent(int eventId, String eventKey, String eventTag ,boolean isUmeng) throws RemoteException;
	
	
	/**
	 * Receiving side: subclass it, implement the four callbacks, and pass asBinder() to the other
	 * process.
	 */
	public static abstract class MessageListenerStub extends Binder  implements IMessageListener{
		  private static final String DESCRIPTOR = "com.galrato.library.netty.IMessageListener";
		  /**
		   * These codes are the wire contract; the proxy's transact calls and the onTransact cases
		   * must use the same numbers.
		   */
		  public static final int TRANSACTION_onMessage = 1;
		  public static final int TRANSACTION_onResult = 2;
		  public static final int TRANSACTION_onStatus = 3;
		  public static final int TRANSACTION_onEvent = 4;

		  public MessageListenerStub()
		  {
		    // Registers this object under the descriptor so that asInterface in the same process
		    // returns it directly.
		    attachInterface(this, "com.galrato.library.netty.IMessageListener");
		  }

		  /**
		   * Returns null for a null binder and the local object when the binder lives in this
		   * process; otherwise it returns a proxy that marshals each call.
		   */
		  public static IMessageListener asInterface(IBinder paramIBinder)
		  {
		    if (paramIBinder == null) {
		      return null;
		    }
		    IInterface localIInterface = paramIBinder.queryLocalInterface("com.galrato.library.netty.IMessageListener");
		    if (( localIInterface != null) && ((localIInterface instanceof IMessageListener))) {
		      return (IMessageListener)localIInterface;
		    }
		    return new MessageListenerProxy(paramIBinder);
		  }

		  public IBinder asBinder()
		  {
		    return this;
		  }

		
		  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
		    throws RemoteException
		  {
		    switch (paramInt1)
		    {
		    default:
		      return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
		    // Replies with the descriptor string, which must match the one attached in the
		    // constructor.
		    case 1598968902:
		      paramParcel2.writeString("com.galrato.library.netty.IMessageListener");
		      return true;
		    case 1:
		      paramParcel1.enforceInterface("com.galrato.library.netty.IMessageListener");
		      BaseMessage localObject1 = null;
		      // A leading int flags whether a message follows; 0 means onMessage receives null.
		      if (paramParcel1.readInt() != 0)
		      {
		        localObject1 = (BaseMessage)BaseMessage.CREATOR.createFromParcel(paramParcel1);
		      }
		      onMessage(localObject1);
		      paramParcel2.writeNoException();
		      return true;
		    case 2:
		      paramParcel1.enforceInterface("com.galrato.library.netty.IMessageListener");
		      onResult(paramParcel1.readInt());
		      paramParcel2.writeNoException();
		      return true;
		    case 3:
		      paramParcel1.enforceInterface("com.galrato.library.netty.IMessageListener");
		      onStatus(paramParcel1.readInt());
		      paramParcel2.writeNoException();
		      return true;
		    case 4:
		      paramParcel1.enforceInterface("com.galrato.library.netty.IMessageListener");
		      // Reads must follow the proxy's write order: int, string, string, then an int taken
		      // as a boolean, where nonzero means true.
		      onEvent(paramParcel1.readInt(), paramParcel1.readString() , paramParcel1.readString() , paramParcel1.readInt() != 0);
		      paramParcel2.writeNoException();
		      return true;
		    }
		  }

		  public static class MessageListenerProxy
		    implements IMessageListener
		  {
		    /**
		     * Static and shared by every proxy instance; used only when transact returns false.
		     */
		    public static IMessageListener sDefaultImpl;
		    private IBinder mRemote;

		    public MessageListenerProxy(IBinder paramIBinder)
		    {
		      this.mRemote = paramIBinder;
		    }

		    public IBinder asBinder()
		    {
		      return this.mRemote;
		    }

		    public String getInterfaceDescriptor()
		    {
		      return "com.galrato.library.netty.IMessageListener";
		    }

		    public void onMessage(BaseMessage paramBaseMessage)
		      throws RemoteException
		    {
		      Parcel localParcel1 = Parcel.obtain();
		      Parcel localParcel2 = Parcel.obtain();
		      try
		      {
		        localParcel1.writeInterfaceToken("com.galrato.library.netty.IMessageListener");
		        if (paramBaseMessage != null)
		        {
		          localParcel1.writeInt(1);
		          paramBaseMessage.writeToParcel(localParcel1, 0);
		        }

		        else
		        {
		          localParcel1.writeInt(0);
		        }

		        // Falls back to the default implementation only when the remote does not handle
		        // the code and a default is set; otherwise readException rethrows any exception
		        // the remote reported.
		        if ((!this.mRemote.transact(1, localParcel1, localParcel2, 0)) && (MessageListenerStub.getDefaultImpl() != null))
		        {
		          MessageListenerStub.getDefaultImpl().onMessage(paramBaseMessage);
		          return;
		        }
		        localParcel2.readException();
		        return;
		      }
		      finally
		      {
		        // Both parcels come from the shared pool and are returned even when transact or
		        // readException throws.
		        localParcel2.recycle();
		        localParcel1.recycle();
		      }
		    }

		    public void onResult(int paramInt)
		      throws RemoteException
		    {
		      Parcel localParcel1 = Parcel.obtain();
		      Parcel localParcel2 = Parcel.obtain();
		      try
		      {
		        localParcel1.writeInterfaceToken("com.galrato.library.netty.IMessageListener");
		        localParcel1.writeInt(paramInt);
		        if ((!this.mRemote.transact(2, localParcel1, localParcel2, 0)) && (MessageListenerStub.getDefaultImpl() != null))
		        {
		          MessageListenerStub.getDefaultImpl().onResult(paramInt);
		          return;
		        }
		        localParcel2.readException();
		        return;
		      }
		      finally
		      {
		        localParcel2.recycle();
		        localParcel1.recycle();
		      }
		    }

		    public void onStatus(int paramInt)
		      throws RemoteException
		    {
		      Parcel localParcel1 = Parcel.obtain();
		      Parcel localParcel2 = Parcel.obtain();
		      try
		      {
		        localParcel1.writeInterfaceToken("com.galrato.library.netty.IMessageListener");
		        localParcel1.writeInt(paramInt);
		        if ((!this.mRemote.transact(3, localParcel1, localParcel2, 0)) && (MessageListenerStub.getDefaultImpl() != null))
		        {
		          MessageListenerStub.getDefaultImpl().onStatus(paramInt);
		          return;
		        }
		        localParcel2.readException();
		        return;
		      }
		      finally
		      {
		        localParcel2.recycle();
		        localParcel1.recycle();
		      }
		    }
		      public void onEvent(int paramInt,String paramEventKey, String paramEventTag , boolean paramIsUmEng)
			      throws RemoteException
			    {
			      Parcel localParcel1 = Parcel.obtain();
			      Parcel localParcel2 = Parcel.obtain();
			      try
			      {
			        localParcel1.writeInterfaceToken("com.galrato.library.netty.IMessageListener");
			        // This order must mirror the stub's reads for code 4.
			        localParcel1.writeInt(paramInt);
			        localParcel1.writeString(paramEventKey);
			        localParcel1.writeString(paramEventTag);
			        localParcel1.writeInt(paramIsUmEng ? 1 : 0);
			        if ((!this.mRemote.transact(4, localParcel1, localParcel2, 0)) && (MessageListenerStub.getDefaultImpl() != null))
			        {
			          MessageListenerStub.getDefaultImpl().onEvent(paramInt , paramEventKey , paramEventTag , paramIsUmEng);
			          return;
			        }
			        localParcel2.readException();
			        return;
			      }
			      finally
			      {
			        localParcel2.recycle();
			        localParcel1.recycle();
			      }
			    }
		  }
	

		  public static IMessageListener getDefaultImpl()
		  {
		    return MessageListenerProxy.sDefaultImpl;
		  }

		  /**
		   * One-shot: throws once a default is set, and a null argument leaves it unset and
		   * returns false.
		   */
		  public static boolean setDefaultImpl2(IMessageListener impl)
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
	 * No-op listener; asBinder returns null, so registering it through the proxy sends a null
	 * binder and the receiver gets null from asInterface.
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
