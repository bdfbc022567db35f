/*
 * Two-level tree of store services: each DataBean has an id, a name, a state flag and SubsBean
 * children with the same three fields. Only state has setters, at both levels, so it can be
 * flipped while ids and names stay as received.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class OnLineOrderServiceModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int storeServiceId;
        private String serviceName;
        private boolean state;
        private List<SubsBean> subs;

        public int getStoreServiceId() {
            return storeServiceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public boolean isState() {
            return state;
        }

        /**
         * Setting the parent's state does not touch its subs; each SubsBean keeps its own flag.
         */
        public void setState(boolean state) {
            this.state = state;
        }

        public List<SubsBean> getSubs() {
            return subs;
        }

        public static class SubsBean {
            private int storeServiceId;
            private String serviceName;
            private boolean state;

            public int getStoreServiceId() {
                return storeServiceId;
            }

            public String getServiceName() {
                return serviceName;
            }

            public boolean isState() {
                return state;
            }

            public void setState(boolean state) {
                this.state = state;
            }
        }
    }
}
