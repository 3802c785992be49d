/*
 * Holds one entry of a code list as fourteen nullable strings, each mapped to the JSON key of the
 * same name and reached through a final getter and setter. The class itself is open so LangInfo
 * can add fields, but its accessors are final and can't be overridden. Gson fills the fields by
 * reflection, so values read from JSON bypass the setters.
 */
package com.elnomex.apps.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class CodeInfo {
    /**
     * Every field is a reference type with no initializer, so any key absent from the JSON leaves
     * it null, and callers must null-check each getter result.
     */
    @Expose
    @SerializedName("code")
    @Nullable
    private String code;
    @Expose
    @SerializedName("codeName")
    @Nullable
    private String codeName;
    @Expose
    @SerializedName("i18nCode")
    @Nullable
    private String i18nCode;
    @Expose
    @SerializedName("i18nId")
    @Nullable
    private String i18nId;
    /**
     * id and parentId are both plain strings; nothing here checks that a parentId matches the id
     * of another entry.
     */
    @Expose
    @SerializedName("id")
    @Nullable
    private String id;
    @Expose
    @SerializedName("parentId")
    @Nullable
    private String parentId;
    /**
     * The four numbered property fields carry whatever text the JSON holds; this class gives them
     * no structure.
     */
    @Expose
    @SerializedName("property1")
    @Nullable
    private String property1;
    @Expose
    @SerializedName("property2")
    @Nullable
    private String property2;
    @Expose
    @SerializedName("property3")
    @Nullable
    private String property3;
    @Expose
    @SerializedName("property4")
    @Nullable
    private String property4;
    @Expose
    @SerializedName("remarkMemo")
    @Nullable
    private String remarkMemo;
    /**
     * Kept as text, not a number, so comparing two values in String order puts "10" before "9";
     * parse it first if numeric order is needed.
     */
    @Expose
    @SerializedName("sortNumber")
    @Nullable
    private String sortNumber;
    /**
     * status is also free text; no set of allowed values is checked here.
     */
    @Expose
    @SerializedName("status")
    @Nullable
    private String status;
    @Expose
    @SerializedName("userId")
    @Nullable
    private String userId;

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getCodeName() {
        return this.codeName;
    }

    @Nullable
    public final String getI18nCode() {
        return this.i18nCode;
    }

    @Nullable
    public final String getI18nId() {
        return this.i18nId;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getParentId() {
        return this.parentId;
    }

    @Nullable
    public final String getProperty1() {
        return this.property1;
    }

    @Nullable
    public final String getProperty2() {
        return this.property2;
    }

    @Nullable
    public final String getProperty3() {
        return this.property3;
    }

    @Nullable
    public final String getProperty4() {
        return this.property4;
    }

    @Nullable
    public final String getRemarkMemo() {
        return this.remarkMemo;
    }

    @Nullable
    public final String getSortNumber() {
        return this.sortNumber;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    /**
     * Setters store the given value as is, with no trimming or validation, and accept null.
     */
    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setCodeName(@Nullable String codeName) {
        this.codeName = codeName;
    }

    public final void setI18nCode(@Nullable String i18nCode) {
        this.i18nCode = i18nCode;
    }

    public final void setI18nId(@Nullable String i18nId) {
        this.i18nId = i18nId;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setParentId(@Nullable String parentId) {
        this.parentId = parentId;
    }

    public final void setProperty1(@Nullable String property1) {
        this.property1 = property1;
    }

    public final void setProperty2(@Nullable String property2) {
        this.property2 = property2;
    }

    public final void setProperty3(@Nullable String property3) {
        this.property3 = property3;
    }

    public final void setProperty4(@Nullable String property4) {
        this.property4 = property4;
    }

    public final void setRemarkMemo(@Nullable String remarkMemo) {
        this.remarkMemo = remarkMemo;
    }

    public final void setSortNumber(@Nullable String sortNumber) {
        this.sortNumber = sortNumber;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
