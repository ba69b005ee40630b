/*
 * Plain holder of a food: three public fields set the favorite flag, the scale and the chosen
 * serving, and getter and setter pairs guard the rest, with no logic of its own.
 */
package com.talnotec.loseweight.kickboxing.platform.model;

import java.util.List;

/**
 * A food with its servings; stored in the recipe database (table Food) and as JSON inside meals.
 * scale multiplies the serving chosen by defaultServingIndex.
 */
public class Food {
    public boolean isFavorite;
    /**
     * Starts at 1.0, so a new Food counts one unscaled serving until scale is set.
     */
    public float scale = 1.0f;
    /**
     * An index into servings; nothing here checks that it is within the list's bounds.
     */
    public int defaultServingIndex;
    /**
     * A boxed Long, so a Food can hold a null id.
     */
    private Long id;
    private String name;
    private String url;
    private String type;
    private String description;
    private String brandName;
    private List<Serving> servings;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<Serving> getServings() {
        return servings;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getServings.
     */
    public void setServings(List<Serving> servings) {
        this.servings = servings;
    }
}
