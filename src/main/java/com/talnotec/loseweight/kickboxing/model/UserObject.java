/*
 * Stores a dated weight and height measurement; the empty constructor defaults them to 65 and 175,
 * and the date to 0.
 */
package com.talnotec.loseweight.kickboxing.model;

public class UserObject {
    private float height;
    private long date;
    private float weight;

    public UserObject() {
        this.weight = 65.0f;
        this.height = 175.0f;
    }

    public UserObject(long date, float weight, float height) {
        this.date = date;
        this.weight = weight;
        this.height = height;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Multiplies weight by 2.20462, the kilogram-to-pound factor, so a weight of 70 returns about
     * 154.32.
     */
    public float getLbs() {
        return this.weight * 2.20462f;
    }
}
