package adapter;

import model.FoodResponse;
import response.ListResponse;

/** Stand-in for the recipe service client's response callback. */
public interface ResponseListener {
    void onFoodResponse(FoodResponse foodResponse);

    void onFoodListResponse(ListResponse listResponse);
}
