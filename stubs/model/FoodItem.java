package model;

import com.talnotec.loseweight.kickboxing.platform.model.Food;

/**
 * Stand-in for the food search service's result row: the compact fields of a found food and
 * the full food (servings included) that the service would fetch for it.
 */
public class FoodItem {
    public Long id;
    public String name;
    public String brandName;
    public String type;
    public String description;
    public String url;
    public Food food;

    public FoodItem(Food food) {
        this.food = food;
        this.id = food.getId();
        this.name = food.getName();
        this.brandName = food.getBrandName();
        this.type = food.getType();
        this.description = food.getDescription();
        this.url = food.getUrl();
    }
}
