package com.ralmerex.owner.entity;

import java.util.List;

/**
 * One page of a store's bulletins.
 */
public class BulletinModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A bulletin; the marquee shows its title.
     */
    public static class ListBean extends MarqueeBaseModel {

        private int infoId;    //公告id
        private String title;    //公告标题

        @Override
        public String getMaraueeTitle() {
            return title;
        }

        public int getInfoId() {
            return infoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
