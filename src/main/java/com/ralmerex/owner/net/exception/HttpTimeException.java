/*
 * Unchecked exception for failed requests. Its text is kept in a settable exp field, and a flag is
 * set only through the two-argument constructor.
 */
package com.ralmerex.owner.net.exception;

/**
 * 请求超时异常
 */

public class HttpTimeException extends RuntimeException {

    /**
     * NO_DATA is the one code that getApiExceptionMessage maps to fixed text.
     */
    public static final int NO_DATA = 0x2 ;

    /**
     * 错误异常
     */
    private boolean isCodeError = false;

    private String exp;
    public HttpTimeException(String detailMessage) {
        super(detailMessage);
        exp = detailMessage;
    }

    public HttpTimeException(String detailMessage, boolean isCodeError) {
        super(detailMessage);
        exp = detailMessage;
        this.isCodeError = isCodeError;
    }

    /**
     * Changes only exp; getMessage still returns the text given to the constructor.
     */
    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getExp() {
        return exp;
    }

    public boolean isCodeError() {
        return isCodeError;
    }

    private String getApiExceptionMessage(int code){
        String message ;
        switch (code){
            case NO_DATA:
                message = "无数据";
                break;

            default:
                // For any code other than NO_DATA, the stored exp text is returned.
                message = exp;
        }
        return message ;
    }
}
