/*
 * Holds one day's nutrient totals under a long date, with a getter and setter for the date and for
 * each of twelve nutrient floats. Nothing here computes the totals: callers work them out
 * elsewhere and store them through the setters.
 */
package com.talnotec.loseweight.kickboxing.model;

public class DayMeal {
    /**
     * Stored and returned exactly as given, with no conversion or validation.
     */
    private long date;
    private float day_fat;
    private float day_carbon;
    private float day_protein;
    private float day_fiber;
    private float day_saturated_fat;
    private float day_sodium;
    private float day_potassium;
    private float day_calcium;
    private float day_iron;
    private float day_vitamin_a;
    private float day_vitamin_c;
    private float day_energy;

    /**
     * Sets carbon, fat, protein and energy to zero explicitly. The other eight floats also start
     * at 0.0 because Java defaults float fields to zero, so a new DayMeal reports zero for every
     * nutrient until set.
     */
    public DayMeal(long date) {
        this.date = date;
        this.day_carbon = 0.0f;
        this.day_fat = 0.0f;
        this.day_protein = 0.0f;
        this.day_energy = 0.0f;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public float getDay_carbon() {
        return this.day_carbon;
    }

    /**
     * Like every setter here, this overwrites rather than adds. A caller combining several meals
     * must sum them first: meals with 20 and 35 carbon need setDay_carbon(55).
     */
    public void setDay_carbon(float day_carbon) {
        this.day_carbon = day_carbon;
    }

    public float getDay_fat() {
        return this.day_fat;
    }

    public void setDay_fat(float day_fat) {
        this.day_fat = day_fat;
    }

    public float getDay_protein() {
        return this.day_protein;
    }

    public void setDay_protein(float day_protein) {
        this.day_protein = day_protein;
    }

    public float getDay_energy() {
        return this.day_energy;
    }

    public void setDay_energy(float day_energy) {
        this.day_energy = day_energy;
    }

    public float getDay_fiber() {
        return this.day_fiber;
    }

    public void setDay_fiber(float day_fiber) {
        this.day_fiber = day_fiber;
    }

    public float getDay_saturated_fat() {
        return this.day_saturated_fat;
    }

    public void setDay_saturated_fat(float day_saturated_fat) {
        this.day_saturated_fat = day_saturated_fat;
    }

    public float getDay_sodium() {
        return this.day_sodium;
    }

    public void setDay_sodium(float day_sodium) {
        this.day_sodium = day_sodium;
    }

    public float getDay_potassium() {
        return this.day_potassium;
    }

    public void setDay_potassium(float day_potassium) {
        this.day_potassium = day_potassium;
    }

    public float getDay_calcium() {
        return this.day_calcium;
    }

    public void setDay_calcium(float day_calcium) {
        this.day_calcium = day_calcium;
    }

    public float getDay_iron() {
        return this.day_iron;
    }

    public void setDay_iron(float day_iron) {
        this.day_iron = day_iron;
    }

    public float getDay_vitamin_a() {
        return this.day_vitamin_a;
    }

    public void setDay_vitamin_a(float day_vitamin_a) {
        this.day_vitamin_a = day_vitamin_a;
    }

    public float getDay_vitamin_c() {
        return this.day_vitamin_c;
    }

    public void setDay_vitamin_c(float day_vitamin_c) {
        this.day_vitamin_c = day_vitamin_c;
    }
}
