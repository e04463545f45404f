/*
 * Describes one nutrition table by an id, a name, footer lines and an array of Columns, with
 * getters and setters that pass both arrays by reference and a toString that prints every field.
 */
package com.evvotia.services.appdataserver.PDP.model;

import java.util.Arrays;

public class NutritionTable {

    private String[] footertexts;

    private String nutritionalTableName;

    private String nutritionalTableId;

    private Columns[] columns;


    /**
     * Returns the stored array itself, so changing its elements through the result changes this
     * table too; the same holds for getColumns.
     */
    public String[] getFootertexts() {
        return footertexts;
    }

    public void setFootertexts(String[] footertexts) {
        this.footertexts = footertexts;
    }

    public String getNutritionalTableName() {
        return nutritionalTableName;
    }

    public void setNutritionalTableName(String nutritionalTableName) {
        this.nutritionalTableName = nutritionalTableName;
    }

    public String getNutritionalTableId() {
        return nutritionalTableId;
    }

    public void setNutritionalTableId(String nutritionalTableId) {
        this.nutritionalTableId = nutritionalTableId;
    }

    public Columns[] getColumns() {
        return columns;
    }

    public void setColumns(Columns[] columns) {
        this.columns = columns;
    }

    @Override
    public String toString() {
        // Arrays.toString prints null for a null array and otherwise calls each Columns element's
        // toString.
        return "NutritionTable{" +
                "footertexts=" + Arrays.toString(footertexts) +
                ", nutritionalTableName='" + nutritionalTableName + '\'' +
                ", nutritionalTableId='" + nutritionalTableId + '\'' +
                ", columns=" + Arrays.toString(columns) +
                '}';
    }

}
