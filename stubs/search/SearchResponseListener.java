package search;

import model.FoodItem;
import response.ListResponse;

/** Stand-in for the food search service client's response callback. */
public interface SearchResponseListener {
    void onRequestDone();

    void onSearchResults(ListResponse<FoodItem> searchResults);

    void onRecipeListResponse(ListResponse listRecipeItems);
}
