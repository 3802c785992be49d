/*
 * Carries one record read from JSON: four optional text fields and two int fields, each with a
 * plain getter and setter. Gson writes the fields directly by reflection, so the setters are used
 * only by code that builds or edits an instance.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class BoardMainInfo {
    @Expose
    @SerializedName("desc")
    @Nullable
    private String desc;
    @Expose
    @SerializedName("desc1")
    @Nullable
    private String desc1;
    @Expose
    @SerializedName("desc2")
    @Nullable
    private String desc2;
    @Expose
    @SerializedName("desc3")
    @Nullable
    private String desc3;
    /**
     * A primitive int, so when the JSON has no "id" key the field keeps its default 0 instead of
     * null, and a missing id cannot be told apart from 0.
     */
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Same as id: a missing "type" key reads as 0.
     */
    @Expose
    @SerializedName("type")
    private int type;

    @Nullable
    public final String getDesc() {
        return this.desc;
    }

    @Nullable
    public final String getDesc1() {
        return this.desc1;
    }

    @Nullable
    public final String getDesc2() {
        return this.desc2;
    }

    @Nullable
    public final String getDesc3() {
        return this.desc3;
    }

    public final int getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    public final void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    public final void setDesc1(@Nullable String desc1) {
        this.desc1 = desc1;
    }

    public final void setDesc2(@Nullable String desc2) {
        this.desc2 = desc2;
    }

    public final void setDesc3(@Nullable String desc3) {
        this.desc3 = desc3;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
