/*
 * Serializable holder of an insurance company's numeric id, name and logo, exposed through getters
 * only.
 */
package com.ralmerex.owner.entity;

import java.io.Serializable;

public class InsuranceCompanyEntity implements Serializable {

    private int insuranceId;
    private String insuranceName;
    private String insuranceLogo;

    public int getInsuranceId() {
        return insuranceId;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getInsuranceLogo() {
        return insuranceLogo;
    }
}
