/*
 * Sends a pre-built raw request over a plain or TLS socket and returns the body of the HTTP-style
 * reply. sendRequest keeps one socket in static fields, keyed by mode, host and port, and reuses
 * it across calls unless the key changes, the caller asks to abort, or the call fails. After
 * writing the bytes it reads the header byte by byte up to the first blank line, takes
 * Content-Length, and reads exactly that many body bytes. The single instance from getInstance has
 * a synchronized sendRequest, so the shared socket is used by one call at a time.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.net.exception.NetErrorCode;
import cn.com.talvevo.mctk.net.exception.NetException;
import cn.com.talvevo.mctk.net.ssl.SslContextFactory;
import cn.com.talvevo.mctk.net.ssl.SslSettings;

import app.log4.MctkLog;

import connect.ConnectParam;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

public class SocketConnector implements ConnectionStrategy {

    private static final String TAG = SoapConnector.class.getName();
    private static ConnectionStrategy INSTANCE = new SocketConnector();

    /**
     * Both defaults are in seconds; the create methods multiply by 1000 for the Socket API, so 40
     * becomes 40000 ms.
     */
    public static int DEFAULT_CONNECT_TIMEOUT = 40;
    public static int DEFAULT_SOCKET_TIMEOUT = 300;

    private static Socket cachedSocket;
    private static String cachedKey;

    private SocketConnector() {
    }

    private Socket createSslSocket(String ip, int port, SslSettings setting, int connectTimeout, int socketTimeout) throws Exception {

        // Takes an unconnected socket from the SSL context built for these settings, then connects
        // with the timeout, so connect failures and timeouts surface here.
        Socket s = SslContextFactory.createContext(false, setting).getSocketFactory().createSocket();

        s.connect(new InetSocketAddress(ip, port), connectTimeout * 1000);
        s.setSoTimeout(socketTimeout * 1000);

        MctkLog.debug("create SSLSocket", "create a new SSLSocket " + s.toString());

        return s;
    }

    private Socket createSocket2(String ip, int port, int connectTimeout, int socketTimeout) throws IOException {

        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(ip, port), connectTimeout * 1000);
        socket.setSoTimeout(socketTimeout * 1000);
        return socket;
    }

    public static ConnectionStrategy getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the header one byte at a time straight from the stream, so no body bytes are pulled
     * into a buffer before Content-Length is known.
     */
    private byte[] readHttpResponseBody(InputStream inputStream) throws Exception {
        if (null == inputStream)
            return null;

        boolean doubleEnter = false; // 当doubleEnter为true的时候说明读取完header

        ByteArrayOutputStream temp = new ByteArrayOutputStream(); // 用于处理读取header的临时缓冲区

        int len = 0;
        int count = 0; // 连续换行符的个数，为4的时候说明读取完header
        while ((len = inputStream.read()) != -1) {
            // count tracks consecutive CR or LF bytes and any other byte resets it; \r\n\r\n
            // reaches 4 and ends the header, while a bare \n\n reaches only 2 and is not
            // recognised.
            if (len == '\n' || len == '\r') {
                count++;
            } else {
                if (count != 0) {
                    count = 0;
                }
            }
            temp.write(len);
            if (count == 4) {
                doubleEnter = true;
                break;
            }
        }

        // 校验Header读取是否正确
        if (!doubleEnter) {
            // If the stream ends before the blank line, the partial header is logged and put into
            // the exception message.
            byte[] errorData = temp.toByteArray();
            String errorStr = new String(errorData);
            MctkLog.debug("HttpRequest data format error", "Couldn't find HTTP header::" + errorStr);
            throw new Exception("HttpRequest data format error: couldn't find HTTP header::" + errorStr);
        }

        // 读取contentLen，用于创建结果缓存
        BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(temp.toByteArray()), "UTF-8"));
        String line = null;
        int contentLength = 0;
        while ((line = br.readLine()) != null) {
            // Only the exact prefix Content-Length: matches; a header in another letter case is
            // not found, leaving length 0 and failing below.
            if (line.startsWith("Content-Length:")) {
                // 15 is the length of Content-Length:, so the line Content-Length: 128 yields 128
                // after trim.
                String temp2 = line.substring(15, line.length()).trim();
                contentLength = Integer.parseInt(temp2);
                break;
            }
        }

        // 如果长度不大于0则抛出异常
        if (contentLength <= 0) {
            throw new Exception("data length: " + contentLength + " is inviable.");
        }

        byte[] buf = new byte[contentLength];

        int readLen = 0;
        // A read may return fewer bytes than asked; the loop below asks for the rest until
        // contentLength bytes are in buf, e.g. 100 bytes with a first read of 60 leads to a
        // request for 40 more.
        readLen = inputStream.read(buf);
        if (readLen == -1) {
            throw new Exception("read data content error.");
        }

        int temp3 = 0;
        while (readLen < contentLength) {
            byte[] chunk = new byte[contentLength - readLen];
            temp3 = inputStream.read(chunk);
            System.arraycopy(chunk, 0, buf, readLen, temp3);
            readLen += temp3;
        }
        return buf;
    }

    public byte[] requestWithTimeouts(ConnectParam connParam, int connectTimeoutSecond, int socketTimeoutSecond) throws NetException {

        MctkLog.debug("SocketConnect.connServer INPARAM: ", connParam.toString());
        // The body text is sent as bytes in the platform default charset.
        byte[] data = connParam.getBodyParams().getBytes();
        return sendRequest(connParam.getIp(), connParam.getPort(), data, connParam.getMode(), connParam.isAbort(), null, connectTimeoutSecond, socketTimeoutSecond);
    }

    public byte[] requestWithDefaultTimeouts(ConnectParam connParam) throws NetException {

        MctkLog.debug("SocketConnect.connServer INPARAM: ", connParam.toString());
        byte[] data = connParam.getBodyParams().getBytes();
        // 连接超时与读取超时均使用DEFAULT_SOCKET_TIMEOUT
        return sendRequest(connParam.getIp(), connParam.getPort(), data, connParam.getMode(), connParam.isAbort(), null, DEFAULT_SOCKET_TIMEOUT, DEFAULT_SOCKET_TIMEOUT);
    }

    public synchronized byte[] sendRequest(String serverIP, int serverPort, byte[] data, int model, boolean isAbort, SslSettings sslSettings, int connectTimeoutSecond, int socketTimeoutSecond)
            throws NetException {

        long startTime = System.currentTimeMillis();

        InputStream inputStream = null;
        OutputStream dos = null;
        byte[] result;
        boolean success = false;
        try {
            String key = model + "|" + serverIP + ":" + serverPort;
            // A call to a different mode, host or port closes the old socket before a new one is
            // opened.
            if (cachedSocket != null && !key.equals(cachedKey)) {
                try {
                    cachedSocket.close();
                } catch (IOException e) {
                }
                cachedSocket = null;
            }
            // Timeouts apply only when a socket is created; a reused socket keeps the timeouts of
            // the call that opened it. For a mode other than 0 or 1 with no cached socket,
            // cachedSocket stays null and getOutputStream below throws, reported as NE000.
            if (0 == model) {

                if (cachedSocket == null)
                    cachedSocket = createSocket2(serverIP, serverPort, connectTimeoutSecond, socketTimeoutSecond);

            } else if (1 == model) {
                if (cachedSocket == null) {
                    cachedSocket = createSslSocket(serverIP, serverPort, sslSettings, connectTimeoutSecond, socketTimeoutSecond);
                }
            }
            cachedKey = key;

            dos = cachedSocket.getOutputStream();
            dos.write(data);
            dos.flush();
            inputStream = cachedSocket.getInputStream();
            result = readHttpResponseBody(inputStream);
            success = true;
        } catch (SocketException e) {
            throw new NetException(NetErrorCode.NE010);
        } catch (UnsupportedEncodingException e1) {
            throw new NetException(NetErrorCode.NE007);
        } catch (ClientProtocolException e) {
            throw new NetException(NetErrorCode.NE006);
        } catch (UnknownHostException e) {
            throw new NetException(NetErrorCode.NE001);
        } catch (ConnectTimeoutException e) {
            throw new NetException(NetErrorCode.NE004);
        } catch (SocketTimeoutException e) {
            throw new NetException(NetErrorCode.NE005);
        } catch (Exception e) {
            MctkLog.debug(TAG, e.getMessage());
            throw new NetException(NetErrorCode.NE000, e);
        } finally {
            // On abort or failure the streams and socket are closed and cachedSocket cleared, so
            // the next call reconnects; otherwise the socket stays open for reuse. Streams may
            // still be null here, and the nested catches absorb that.
            if (isAbort || !success) {
                try {
                    try {
                        dos.close();
                    } catch (Exception e) {
                    }
                    inputStream.close();
                } catch (Exception e) {
                }
                try {
                    if (cachedSocket != null)
                        cachedSocket.close();
                } catch (Exception e) {
                }
                cachedSocket = null;
            }
        }

        // Elapsed time is logged only on success, since failures leave through the throws above.
        long conntime = System.currentTimeMillis() - startTime;
        MctkLog.debug("Connect Server END Time", String.valueOf(conntime));
        return result;
    }

}
