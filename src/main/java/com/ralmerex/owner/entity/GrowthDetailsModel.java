/*
 * Holds the user's growth data: current level, next level, the gap to it and the coupons the
 * growth value can claim. The nested models keep their numbers as text.
 */
package com.ralmerex.owner.entity;

import java.util.List;

/**
 * The user's growth level, the next level and the coupons the growth value can claim.
 */
public class GrowthDetailsModel {

    private UserGrowthValueModel userGrowthValue;
    private NextLevelModel nextLevel;
    private int disValue;    //离下一等级还差的成长值
    /**
     * Coupons the growth value can claim.
     */
    private List<GrowthValueCouponList> couponsList;

    public UserGrowthValueModel getUserGrowthValue() {
        return userGrowthValue;
    }

    public NextLevelModel getNextLevel() {
        return nextLevel;
    }

    /**
     * Lets the next level be replaced on the held object.
     */
    public void setNextLevel(NextLevelModel nextLevel) {
        this.nextLevel = nextLevel;
    }

    public int getDisValue() {
        return disValue;
    }

    public List<GrowthValueCouponList> getCouponsList() {
        return couponsList;
    }

    /**
     * settingName ends with the level number, 1 to 5.
     */
    public static class UserGrowthValueModel {

        private String settingName;
        /**
         * A number carried as text, so it must be parsed before any arithmetic.
         */
        private String growthValue;
        private String description;

        public String getSettingName() {
            return settingName;
        }

        public String getGrowthValue() {
            return growthValue;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class NextLevelModel {

        private String settingValue;    //该等级所需成长值
        /**
         * Text describing the next level.
         */
        private String description;

        public String getSettingValue() {
            return settingValue;
        }

        public String getDescription() {
            return description;
        }
    }
}
