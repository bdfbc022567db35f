/*
 * The envelope each response is parsed into. BaseApi.call checks flag and either returns data or
 * throws with exp or msg.
 */
package com.ralmerex.owner.net.api;

/**
 * 服务器返回数据的统一格式：flag 表示成功与否，exp/msg 为提示信息，data 为数据
 */
public class BaseResultEntity<T> {
    private boolean flag;
    private String msg;
    private String exp;
    private T data;
    private long serverTime;

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getExp() {
        return exp;
    }

    public T getData() {
        return data;
    }

    /**
     * 服务器时间（毫秒），部分接口随数据一起返回
     */
    public long getServerTime() {
        // 0 when the response omits it, since a long field defaults to 0.
        return serverTime;
    }
}
