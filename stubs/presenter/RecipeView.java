package presenter;

import model.RecipeItem;
import response.ListResponse;

/** Stand-in for the recipe search presenter's view callbacks. */
public interface RecipeView {
    void onLoading();

    void onRecipeListResponse(ListResponse<RecipeItem> listResponse);

    void onRecipeSelected(long id);

    void onFavoriteChanged(long id);

    void onDateChanged(long date);
}
