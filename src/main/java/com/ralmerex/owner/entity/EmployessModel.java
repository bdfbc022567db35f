/*
 * Plain bean, not Serializable, for one store employee row: name, logo string, store employee id
 * and two order counters.
 */
package com.ralmerex.owner.entity;

public class EmployessModel {

    private String employeesName;
    /**
     * orderCount and hasCompletedCount are independent ints; nothing keeps the completed count at
     * or below the total.
     */
    private int orderCount;
    private int hasCompletedCount;
    private String userLogo;
    private int storeEmployeesId;

    public String getEmployeesName() {
        return employeesName;
    }

    public void setEmployeesName(String employeesName) {
        this.employeesName = employeesName;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getHasCompletedCount() {
        return hasCompletedCount;
    }

    public void setHasCompletedCount(int hasCompletedCount) {
        this.hasCompletedCount = hasCompletedCount;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public int getStoreEmployeesId() {
        return storeEmployeesId;
    }

    public void setStoreEmployeesId(int storeEmployeesId) {
        this.storeEmployeesId = storeEmployeesId;
    }
}
