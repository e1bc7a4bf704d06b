/*
 * Holds shared names and values for the client: the client, JNI and proxy library names, 443 as
 * the default port, and short text pieces. These are a zero digit, a dot, an empty string, a colon
 * and the two-character carriage return plus line feed.
 */
package constants;

public class Constants
{
	//授权服务包名.类名

    /**
     * 客户端授权包名
     */
    public static final String AUTH_CLIENT_NAME			= "DalvoNexClient";

    /**
     * jni接口包名
     */
    public static final String AUTH_JNI_NAME			= "PNXClientAuthJNI";

    /**
     * 代理服务库名 例：代理服务so or dll库名
     */
    public static final String PROXY_LIB_NAME			= "gmsslproxy";

    /**
     * 默认端口
     */
    public static final int DEFAULT_PORT				= 443;

    public static final String ZERO						= "0";

    public static final String DOT 						= ".";

    public static final String EMPTY 					= "";

    public static final String CRLF                     = "\r\n";

    public static final String COLON                    = ":";
}
