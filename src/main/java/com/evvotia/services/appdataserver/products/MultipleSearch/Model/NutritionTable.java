/*
 * Groups the columns and footer texts of one nutrition table with its id and name, as mapped by
 * Gson from JSON through the keys in @SerializedName.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NutritionTable {
    /**
     * Both lists start as null, and Gson leaves them null when their key is missing, so a missing
     * "columns" or "footertexts" gives null, not an empty list. The getters return the stored list
     * itself, so a caller's changes to it affect this object.
     */
    @SerializedName("columns")
    @Expose
    private List<Column> columns = null;
    @SerializedName("footertexts")
    @Expose
    private List<String> footertexts = null;
    @SerializedName("nutritionalTableId")
    @Expose
    private String nutritionalTableId;
    @SerializedName("nutritionalTableName")
    @Expose
    private String nutritionalTableName;

    public List<Column> getColumns() {
        return columns;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    public List<String> getFootertexts() {
        return footertexts;
    }

    public void setFootertexts(List<String> footertexts) {
        this.footertexts = footertexts;
    }

    public String getNutritionalTableId() {
        return nutritionalTableId;
    }

    public void setNutritionalTableId(String nutritionalTableId) {
        this.nutritionalTableId = nutritionalTableId;
    }

    public String getNutritionalTableName() {
        return nutritionalTableName;
    }

    public void setNutritionalTableName(String nutritionalTableName) {
        this.nutritionalTableName = nutritionalTableName;
    }
}
