/*
 * Holds one filter option with an id and name fixed at construction and a chosen flag that can be
 * changed.
 */
package com.ralmerex.owner.entity;

/**
 * One choosable option of the wheel filter: a brand or a value of an attribute.
 */
public class WheelAttrModel {
    private int id;
    private String name;
    /**
     * False by default, so the two-argument constructor creates an unchosen option.
     */
    private boolean choosed;

    public WheelAttrModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public WheelAttrModel(int id, String name, boolean choosed) {
        this.id = id;
        this.name = name;
        this.choosed = choosed;
    }

    public WheelAttrModel(WheelAttrModel model) {
        // Copies id, name and flag into a new object, so changing the copy's flag later leaves the
        // source option untouched.
        this(model.getId(), model.getName(), model.isChoosed());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
