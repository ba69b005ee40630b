/*
 * Serving is a mutable bean describing one serving of a food: its id, text descriptions, a metric
 * amount with its unit, a count of units, and nutrient amounts held as BigDecimal. The constructor
 * gives every BigDecimal field the value zero, so numeric getters return zero rather than null
 * until a setter replaces them. The String fields and servingId start as null. Getters and setters
 * are plain field access with no validation or derived values.
 */
package com.talnotec.loseweight.kickboxing.platform.model;

import java.math.BigDecimal;

public class Serving {
    /**
     * The constructor leaves this Long null because it only sets BigDecimal fields, so code
     * reading getServingId must handle null until setServingId runs.
     */
    private Long servingId;

    private String servingDescription;

    /**
     * The amount is read together with metricServingUnit, which gives the number its meaning. A
     * fresh Serving reports an amount of 0 with a null unit.
     */
    private BigDecimal metricServingAmount;

    private String metricServingUnit;

    /**
     * Pairs with measurementDescription in the same way: zero by default while the description
     * stays null.
     */
    private BigDecimal numberOfUnits;

    private String measurementDescription;

    private String servingUrl;

    /**
     * Each nutrient field from here down to iron starts at BigDecimal.ZERO, so a nutrient never
     * set reads as zero. Sums over nutrients need no null check unless a setter was given null.
     */
    private BigDecimal calories;

    private BigDecimal carbohydrate;

    private BigDecimal protein;

    private BigDecimal fat;

    private BigDecimal saturatedFat;

    private BigDecimal polyunsaturatedFat;

    private BigDecimal monounsaturatedFat;

    private BigDecimal transFat;

    private BigDecimal cholesterol;

    private BigDecimal sodium;

    private BigDecimal potassium;

    private BigDecimal fiber;

    private BigDecimal sugar;

    private BigDecimal vitaminA;

    private BigDecimal vitaminC;

    private BigDecimal calcium;

    private BigDecimal iron;

    /**
     * Zeroes all 19 BigDecimal fields but none of the four String fields or servingId. BigDecimal
     * is immutable, so sharing the one ZERO instance across fields means changing one field cannot
     * affect another.
     */
    public Serving() {
        metricServingAmount = BigDecimal.ZERO;
        numberOfUnits = BigDecimal.ZERO;
        calories = BigDecimal.ZERO;
        carbohydrate = BigDecimal.ZERO;
        protein = BigDecimal.ZERO;
        fat = BigDecimal.ZERO;
        saturatedFat = BigDecimal.ZERO;
        polyunsaturatedFat = BigDecimal.ZERO;
        monounsaturatedFat = BigDecimal.ZERO;
        transFat = BigDecimal.ZERO;
        cholesterol = BigDecimal.ZERO;
        sodium = BigDecimal.ZERO;
        potassium = BigDecimal.ZERO;
        fiber = BigDecimal.ZERO;
        sugar = BigDecimal.ZERO;
        vitaminA = BigDecimal.ZERO;
        vitaminC = BigDecimal.ZERO;
        calcium = BigDecimal.ZERO;
        iron = BigDecimal.ZERO;
    }

    /**
     * Getters return the stored reference. As BigDecimal is immutable, a caller cannot alter this
     * Serving through a returned number.
     */
    public BigDecimal getCalcium() {
        return calcium;
    }

    public BigDecimal getCalories() {
        return calories;
    }

    public BigDecimal getCarbohydrate() {
        return carbohydrate;
    }

    public BigDecimal getCholesterol() {
        return cholesterol;
    }

    public BigDecimal getFat() {
        return fat;
    }

    public BigDecimal getFiber() {
        return fiber;
    }

    public BigDecimal getIron() {
        return iron;
    }

    public String getMeasurementDescription() {
        return measurementDescription;
    }

    public BigDecimal getMetricServingAmount() {
        return metricServingAmount;
    }

    public String getMetricServingUnit() {
        return metricServingUnit;
    }

    public BigDecimal getMonounsaturatedFat() {
        return monounsaturatedFat;
    }

    public BigDecimal getNumberOfUnits() {
        return numberOfUnits;
    }

    public BigDecimal getPolyunsaturatedFat() {
        return polyunsaturatedFat;
    }

    public BigDecimal getPotassium() {
        return potassium;
    }

    public BigDecimal getProtein() {
        return protein;
    }

    public BigDecimal getSaturatedFat() {
        return saturatedFat;
    }

    public String getServingDescription() {
        return servingDescription;
    }

    public Long getServingId() {
        return servingId;
    }

    public String getServingUrl() {
        return servingUrl;
    }

    public BigDecimal getSodium() {
        return sodium;
    }

    public BigDecimal getSugar() {
        return sugar;
    }

    public BigDecimal getTransFat() {
        return transFat;
    }

    public BigDecimal getVitaminA() {
        return vitaminA;
    }

    public BigDecimal getVitaminC() {
        return vitaminC;
    }

    /**
     * Setters store the argument without checks, so null replaces the zero default and negative
     * values are kept. BigDecimal.equals also compares scale: 1.0 and 1.00 stored here are unequal
     * by equals but equal by compareTo.
     */
    public void setCalcium(BigDecimal calcium) {
        this.calcium = calcium;
    }

    public void setCalories(BigDecimal calories) {
        this.calories = calories;
    }

    public void setCarbohydrate(BigDecimal carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setCholesterol(BigDecimal cholesterol) {
        this.cholesterol = cholesterol;
    }

    public void setFat(BigDecimal fat) {
        this.fat = fat;
    }

    public void setFiber(BigDecimal fiber) {
        this.fiber = fiber;
    }

    public void setIron(BigDecimal iron) {
        this.iron = iron;
    }

    public void setMeasurementDescription(String measurementDescription) {
        this.measurementDescription = measurementDescription;
    }

    public void setMetricServingAmount(BigDecimal metricServingAmount) {
        this.metricServingAmount = metricServingAmount;
    }

    public void setMetricServingUnit(String metricServingUnit) {
        this.metricServingUnit = metricServingUnit;
    }

    public void setMonounsaturatedFat(BigDecimal monounsaturatedFat) {
        this.monounsaturatedFat = monounsaturatedFat;
    }

    public void setNumberOfUnits(BigDecimal numberOfUnits) {
        this.numberOfUnits = numberOfUnits;
    }

    public void setPolyunsaturatedFat(BigDecimal polyunsaturatedFat) {
        this.polyunsaturatedFat = polyunsaturatedFat;
    }

    public void setPotassium(BigDecimal potassium) {
        this.potassium = potassium;
    }

    public void setProtein(BigDecimal protein) {
        this.protein = protein;
    }

    public void setSaturatedFat(BigDecimal saturatedFat) {
        this.saturatedFat = saturatedFat;
    }

    public void setServingDescription(String servingDescription) {
        this.servingDescription = servingDescription;
    }

    public void setServingId(Long servingId) {
        this.servingId = servingId;
    }

    public void setServingUrl(String servingUrl) {
        this.servingUrl = servingUrl;
    }

    public void setSodium(BigDecimal sodium) {
        this.sodium = sodium;
    }

    public void setSugar(BigDecimal sugar) {
        this.sugar = sugar;
    }

    public void setTransFat(BigDecimal transFat) {
        this.transFat = transFat;
    }

    public void setVitaminA(BigDecimal vitaminA) {
        this.vitaminA = vitaminA;
    }

    public void setVitaminC(BigDecimal vitaminC) {
        this.vitaminC = vitaminC;
    }
}
