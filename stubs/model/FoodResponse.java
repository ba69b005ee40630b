package model;

/** Stand-in for the recipe service's single-item response: the fetched recipe. */
public class FoodResponse {
    public final RecipeItem recipe;

    public FoodResponse(RecipeItem recipe) {
        this.recipe = recipe;
    }
}
