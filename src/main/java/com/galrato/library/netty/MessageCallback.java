package com.galrato.library.netty;

/**
 * Plain in-process callback, with no binder marshalling, unlike IMessageListener.
 */
public interface MessageCallback {
	
	public void onMessage( BaseMessage baseMsg ) ;
	
	public void onError( int errorCode ) ;
	
	public void onConnectionChanged( boolean isConnected ) ;

	public void onReconnectChanged( boolean isReconnect ) ;
}
