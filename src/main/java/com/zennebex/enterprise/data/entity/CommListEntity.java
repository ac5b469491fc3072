/*
 * Pairs a name and a checked state with an optional payload of type DATA. Its constructors fill
 * progressively more of the three fields.
 */
package com.zennebex.enterprise.data.entity;

public class CommListEntity<DATA> extends BaseEntity {

    private String name;
    /**
     * Defaults to false when a constructor without it is used. The accessors name the property
     * check, through isCheck and setCheck.
     */
    private boolean isCheck;
    /**
     * The type parameter has no Serializable bound, so serializing this entity fails at run time
     * if the payload is not serializable.
     */
    private DATA data;

    public CommListEntity() {
    }

    public CommListEntity(String name) {
        this.name = name;
    }

    public CommListEntity(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    public CommListEntity(String name, boolean isCheck, DATA data) {
        this.name = name;
        this.isCheck = isCheck;
        this.data = data;
    }

    public DATA getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setData(DATA data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints data through its own toString, and a null payload shows as data=null.
        return "CommListEntity{" +
                "name='" + name + '\'' +
                ", isCheck=" + isCheck +
                ", data=" + data +
                '}';
    }
}
