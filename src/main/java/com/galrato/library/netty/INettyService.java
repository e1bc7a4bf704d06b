package com.galrato.library.netty;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service contract for sending messages and for adding and removing listeners across processes.
 */
public interface INettyService extends IInterface {
	
	// Open API 1 : 发送消息的公开接口
	public boolean sendMessage(BaseMessage msg) throws RemoteException;

	// Open API 2 : 注册监听接口
	public void registerListener(IMessageListener messageListener) throws RemoteException;

	// Open API 3 : 注销监听接口
	public void unregisterListener(IMessageListener messageListener) throws RemoteException;
	
	
	/**
	 * Receiving side of the service; attaches itself under the service descriptor and unpacks each
	 * call in onTransact.
	 */
	public static abstract class NettyServiceStub extends android.os.Binder implements com.galrato.library.netty.INettyService {
		  private static final String DESCRIPTOR = "com.galrato.library.netty.INettyService";
		  /**
		   * Codes shared with NettyServiceProxy; changing them on only one side routes calls to
		   * the wrong method.
		   */
		  public static final int TRANSACTION_sendMessage = 1;
		  public static final int TRANSACTION_registerListener = 2;
		  public static final int TRANSACTION_unregisterListener = 3;

		  public NettyServiceStub()
		  {
		    attachInterface(this, "com.galrato.library.netty.INettyService");
		  }

		  /**
		   * Returns null for a null binder and the local object when it is in this process;
		   * otherwise it returns a marshalling proxy.
		   */
		  public static INettyService asInterface(IBinder paramIBinder)
		  {
		    if (paramIBinder == null) {
		      return null;
		    }
		    IInterface localIInterface = paramIBinder.queryLocalInterface("com.galrato.library.netty.INettyService");
		    if (( localIInterface != null) && ((localIInterface instanceof INettyService))) {
		      return (INettyService)localIInterface;
		    }
		    return new NettyServiceProxy(paramIBinder);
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
		      paramParcel2.writeString("com.galrato.library.netty.INettyService");
		      return true;
		    case 1:
		      paramParcel1.enforceInterface("com.galrato.library.netty.INettyService");
		      BaseMessage localObject1;
		      // A leading int flags whether a message follows; 0 means sendMessage receives null.
		      if (paramParcel1.readInt() != 0) {
		        localObject1 = (BaseMessage)BaseMessage.CREATOR.createFromParcel(paramParcel1);
		      } else {
		    	  localObject1 = null;
		      }
		      boolean bool = sendMessage(localObject1);
		      paramParcel2.writeNoException();
		      // The reply is the no-exception header followed by the result as an int; the proxy
		      // reads them in that order.
		      paramParcel2.writeInt(bool ? 1 : 0);
		      return true;
		    case 2:
		      paramParcel1.enforceInterface("com.galrato.library.netty.INettyService");
		      // The listener arrives as a binder; asInterface wraps it, or returns the local
		      // object in this process, and yields null when none was sent.
		      registerListener(com.galrato.library.netty.IMessageListener.MessageListenerStub.asInterface(paramParcel1.readStrongBinder()));
		      paramParcel2.writeNoException();
		      return true;
		    case 3:
		      paramParcel1.enforceInterface("com.galrato.library.netty.INettyService");
		      unregisterListener(com.galrato.library.netty.IMessageListener.MessageListenerStub.asInterface(paramParcel1.readStrongBinder()));
		      paramParcel2.writeNoException();
		      return true;
		    }
		  }

		  public static class NettyServiceProxy
		    implements INettyService
		  {
		    /**
		     * Static, so one fallback serves all proxies of this interface.
		     */
		    public static INettyService sDefaultImpl;
		    private IBinder mRemote;

		    public NettyServiceProxy(IBinder paramIBinder)
		    {
		      this.mRemote = paramIBinder;
		    }

		    public IBinder asBinder()
		    {
		      return this.mRemote;
		    }

		    public String getInterfaceDescriptor()
		    {
		      return "com.galrato.library.netty.INettyService";
		    }
		   
		    public boolean sendMessage(BaseMessage paramBaseMessage)
		      throws RemoteException
		    {
		      Parcel localParcel1 = Parcel.obtain();
		      Parcel localParcel2 = Parcel.obtain();
		      try
		      {
		        localParcel1.writeInterfaceToken("com.galrato.library.netty.INettyService");
		        if (paramBaseMessage != null)
		        {
		          localParcel1.writeInt(1);
		          paramBaseMessage.writeToParcel(localParcel1, 0);
		        }
		        else
		        {
		          localParcel1.writeInt(0);
		        }
		        
		        boolean bool;
		        
		        // Uses the default implementation only when the remote does not handle the code
		        // and a default is set.
		        if ((!this.mRemote.transact(1, localParcel1, localParcel2, 0)) && (NettyServiceStub.getDefaultImpl() != null))
		        {
		          return NettyServiceStub.getDefaultImpl().sendMessage(paramBaseMessage);
		        }
		        
		        localParcel2.readException();
		        // Any nonzero int counts as success.
		        bool = localParcel2.readInt() != 0;
		        return bool;
		      }
		      finally
		      {
		        localParcel2.recycle();
		        localParcel1.recycle();
		      }
		    }

		    public void registerListener(IMessageListener paramIMessageListener)
		      throws RemoteException
		    {
		      Parcel localParcel1 = Parcel.obtain();
		      Parcel localParcel2 = Parcel.obtain();
		      try
		      {
		        localParcel1.writeInterfaceToken("com.galrato.library.netty.INettyService");
		        // A null listener is sent as a null binder rather than rejected.
		        localParcel1.writeStrongBinder(paramIMessageListener != null ? paramIMessageListener.asBinder() : null);
		        if ((!this.mRemote.transact(2, localParcel1, localParcel2, 0)) && (NettyServiceStub.getDefaultImpl() != null))
		        {
		          NettyServiceStub.getDefaultImpl().registerListener(paramIMessageListener);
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

		    public void unregisterListener(IMessageListener paramIMessageListener)
		      throws RemoteException
		    {
		      Parcel localParcel1 = Parcel.obtain();
		      Parcel localParcel2 = Parcel.obtain();
		      try
		      {
		        localParcel1.writeInterfaceToken("com.galrato.library.netty.INettyService");
		        localParcel1.writeStrongBinder(paramIMessageListener != null ? paramIMessageListener.asBinder() : null);
		        if ((!this.mRemote.transact(3, localParcel1, localParcel2, 0)) && (NettyServiceStub.getDefaultImpl() != null))
		        {
		          NettyServiceStub.getDefaultImpl().unregisterListener(paramIMessageListener);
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

		  public static INettyService getDefaultImpl()
		  {
		    return NettyServiceProxy.sDefaultImpl;
		  }

		  /**
		   * One-shot: throws once a default is set, and a null argument leaves it unset and
		   * returns false.
		   */
		  public static boolean setDefaultImpl3(INettyService impl)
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
	 * No-op service: sendMessage always reports false and listener calls are ignored.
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
