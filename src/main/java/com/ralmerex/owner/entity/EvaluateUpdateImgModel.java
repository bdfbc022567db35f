/*
 * Plain bean, not Serializable, describing one uploaded resource: its resId, uploader id, size,
 * type, stored and source names, path key, creation time and url. It only stores values; nothing
 * here generates names or builds the url from pathKey.
 */
package com.ralmerex.owner.entity;

public class EvaluateUpdateImgModel {

    /**
     * size : 0
     * resType : JPG
     * sourceName : 180939000116.0117.jpg
     * parameterName : C8E104
     * resId : 3781807
     */

    private int cUserId;
    /**
     * An int, 0 in the sample; a size above Integer.MAX_VALUE cannot be held.
     */
    private int size;
    private String resType;
    private String pathKey;
    private long cTime;
    private String sourceName;
    private String generateName;
    private String parameterName;
    private int resId;
    /**
     * Not listed in the sample block, so it stays null unless the input or a setter fills it.
     */
    private String url;

    /**
     * Accessors capitalise the c prefix as getCUserId and getCTime while the fields are cUserId
     * and cTime.
     */
    public int getCUserId() {
        return cUserId;
    }

    public void setCUserId(int cUserId) {
        this.cUserId = cUserId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public String getPathKey() {
        return pathKey;
    }

    public void setPathKey(String pathKey) {
        this.pathKey = pathKey;
    }

    public long getCTime() {
        return cTime;
    }

    public void setCTime(long cTime) {
        this.cTime = cTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getGenerateName() {
        return generateName;
    }

    public void setGenerateName(String generateName) {
        this.generateName = generateName;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
