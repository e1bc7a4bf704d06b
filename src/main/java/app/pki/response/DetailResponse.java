package app.pki.response;

import java.io.Serializable;

public class DetailResponse implements Serializable {

    private static final long serialVersionUID = -5396001476226330586L;

    /**
     * 错误码
     */
    private String  errorcode   = null;

    /**
     * 错误信息
     */
    private String  errormsg   = null;


    /**
     * 错误详细信息
     */
    private String  errdetailMsg   = null;


    /**
     * 无参构造
     */
    public DetailResponse(){
    }

    /**
     * 获取错误详细信息
     * @return 错误详细信息
     */
    public String getErrdetailMsg(){
        return errdetailMsg;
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
     * 设置错误详细信息
     * @param errdetailMsg 错误详细信息
     */
    public void setErrdetailMsg(String errdetailMsg){
        this.errdetailMsg = errdetailMsg;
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

}
