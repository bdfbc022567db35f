/*
 * Holds the metadata of an uploaded file: original and generated names, resource id, path key,
 * URL, creation time and user, size and resource type. All of them are plain strings with get/set
 * accessors.
 */
package com.ralmerex.owner.entity;

public class UpLoadUserPortraitModel {

    private String sourceName;
    private String generateName;
    private String resId;
    private String pathKey;
    private String url;
    /**
     * The accessors for cTime and cUserId keep a lowercase c after get or set, as in getcTime.
     * Bean introspection therefore derives the property names cTime and cUserId, which match the
     * fields.
     */
    private String cTime;
    private String cUserId;
    /**
     * size is a string, so it must be parsed before any numeric comparison.
     */
    private String size;
    private String resType;

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getcUserId() {
        return cUserId;
    }

    public void setcUserId(String cUserId) {
        this.cUserId = cUserId;
    }

    public String getGenerateName() {
        return generateName;
    }

    public void setGenerateName(String generateName) {
        this.generateName = generateName;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getPathKey() {
        return pathKey;
    }

    public void setPathKey(String pathKey) {
        this.pathKey = pathKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }
}
