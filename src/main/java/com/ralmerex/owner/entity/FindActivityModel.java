/*
 * An activity on the discovery page: id, title, a description, a logo, a link type and a url.
 * Every field except the id has a setter as well as a getter.
 */
package com.ralmerex.owner.entity;

/**
 * An activity on the discovery page. linkType "url" opens url in a web view.
 */
public class FindActivityModel {

    /**
     * The only field with no setter.
     */
    private int goodsActivityId;
    private String title;
    /**
     * Text below the title in the activity entry.
     */
    private String description1;
    private String logo;
    /**
     * Decides how url is used, as the class comment explains for the "url" case.
     */
    private String linkType;
    private String url;

    public int getGoodsActivityId() {
        return goodsActivityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
