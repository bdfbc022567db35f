/*
 * Carries what is needed to open a web page. Only url is fixed at construction, and the other
 * fields are set afterwards through setters.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

/**
 * 打开网页的参数：url、请求方式（1 为 POST，其余为 GET）、POST 参数和标题
 */
public class WebViewRequestParam implements Serializable {
    private String url;
    /**
     * Defaults to 0, which by the class rule means GET until it is set to 1.
     */
    private int requestMethod;
    /**
     * Starts empty rather than null, so a POST body can be read without a null check unless
     * setParams(null) is called.
     */
    private String params = "";
    private String title;

    public WebViewRequestParam(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(int requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
