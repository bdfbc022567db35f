/*
 * Category tree: a top category with an id, a name and child NodesBeanX nodes, where each node can
 * hold its own nodes list to any depth. Code walking it must handle a null or empty nodes list at
 * each level.
 */
package com.ralmerex.owner.entity;

import java.util.List;

public class ParityClassifyModel {
    private int categoryId;
    private String categoryName;
    private List<NodesBeanX> nodes;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<NodesBeanX> getNodes() {
        return nodes;
    }

    public static class NodesBeanX {
        private int categoryId;
        private String categoryName;
        private boolean group;
        private List<NodesBeanX> nodes;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isGroup() {
            return group;
        }

        /**
         * group is the only settable field; setting it on one node does not change its children.
         */
        public void setGroup(boolean group) {
            this.group = group;
        }

        public List<NodesBeanX> getNodes() {
            return nodes;
        }
    }
}
