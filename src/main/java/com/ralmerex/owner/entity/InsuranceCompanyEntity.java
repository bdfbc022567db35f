package com.ralmerex.owner.entity;

import java.io.Serializable;

public class InsuranceCompanyEntity implements Serializable {

    private int insuranceId;
    private String insuranceName;
    private String insuranceLogo;

    public int getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getInsuranceLogo() {
        return insuranceLogo;
    }

    public void setInsuranceLogo(String insuranceLogo) {
        this.insuranceLogo = insuranceLogo;
    }
}
