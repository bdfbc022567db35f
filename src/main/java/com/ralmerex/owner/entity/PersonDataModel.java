/*
 * Holds one name, set only by the constructor and never changed.
 */
package com.ralmerex.owner.entity;

public class PersonDataModel {
    private String name;

    public PersonDataModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
