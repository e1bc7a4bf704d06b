package app.pki.response;

import java.io.Serializable;

/**
 * RandomResponse
 *
 * 随机数服务的响应信息
 *
 */
public class RandomResponse implements Serializable {

    private static final long serialVersionUID = 1435358647355980594L;

    /**
     * 错误码
     */
    private String  errorcode   = null;

    /**
     * 错误信息
     */
    private String  errormsg   = null;

    /**
     * 随机数
     */
    private String  random   = null;


    /**
     * 无参构造
     */
    public RandomResponse(){
    }

    /**
     * 获取错误码
     * @return 错误码
     */
    public String getErrorcode(){
        return errorcode;
    }

    /**
     * 获取错误信息
     * @return 错误信息
     */
    public String getErrormsg(){
        return errormsg;
    }

    /**
     * 获取随机数
     */
    public String getRandom(){
        return random;
    }


    /**
     * 设置错误码
     * @param errorcode 错误码
     */
    public void setErrorcode(String errorcode){
        this .errorcode = errorcode;
    }

    /**
     * 设置错误信息
     * @param errormsg 错误信息
     */
    public void setErrormsg(String errormsg){
        this .errormsg = errormsg;
    }

    /**
     * 设置随机数
     * @param random 随机数
     */
    public void setRandom(String random){
        this.random = random;
    }
}
