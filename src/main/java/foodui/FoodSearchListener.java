package foodui;

import com.talnotec.loseweight.kickboxing.platform.model.Food;

/** What the food search result rows report to the search screen. */
public interface FoodSearchListener {
    void loadRecipeDetail(long recipeId);

    void onRecipeSelected(long id);

    /**
     * Sent for an already picked row; the adapter clears its mark only when markSelected(false,
     * id) is called.
     */
    void onRecipeRemoved(long id);

    void onFoodSaved(Food item);
}
