package com.talnotec.loseweight.kickboxing.model;

/**
 * One nutrient row of the food diary and the learn-more screen, read from a typed array of
 * R.array.food_list / R.array.nutrition: its texts and three reference amounts, and the day's
 * value that the screens fill in.
 */
public class NutritionData {
    public String name;
    public String brand;
    public String type;
    public String image1;
    public String image2;
    public String image0;
    public float energy;
    public float carb;
    public float fat;
    /**
     * The constructor does not set this, so it stays 0 until a screen fills in the day's amount.
     */
    public float value;

    /**
     * The images come in the order image1, image2, image0, and callers must pass them that way.
     */
    public NutritionData(String name, String brand, String type, String image1, String image2, String image0, float energy, float carb, float fat) {
        this.name = name;
        this.brand = brand;
        this.type = type;
        this.image1 = image1;
        this.image2 = image2;
        this.image0 = image0;
        this.energy = energy;
        this.carb = carb;
        this.fat = fat;
    }
}
