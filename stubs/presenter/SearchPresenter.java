package presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Locale;

import adapter.ResponseListener;
import model.FoodResponse;
import model.RecipeItem;
import response.ListResponse;
import source.RecipeSource;

/**
 * Stand-in for the recipe search service's presenter (the service can't be reached here). It
 * answers from the recipe data file (assets food_search/recipes.json, a json list of recipes):
 * kind 3 searches names and descriptions, kind 4 fetches one recipe by id. Answers come on the
 * main thread. The app id and key are kept but not checked.
 */
public class SearchPresenter {
    public final String appId;
    public final String appKey;
    public final RecipeView view;
    public final RequestBuilder requestBuilder = new RequestBuilder();

    public SearchPresenter(String appId, String appKey, RecipeView view) {
        this.appId = appId;
        this.appKey = appKey;
        this.view = view;
    }

    public static final class RequestBuilder {
        public Request buildSearchRequest(String query) {
            return new Request(query, null);
        }

        public Request buildRecipeRequest(Long id) {
            return new Request(null, id);
        }
    }

    public static final class Request {
        public final String query;
        public final Long id;

        Request(String query, Long id) {
            this.query = query;
            this.id = id;
        }
    }

    public void executeRequest(RecipeSource source, Request request, int kind) throws Exception {
        List<RecipeItem> recipes = new Gson().fromJson(source.read("recipes.json"), new TypeToken<List<RecipeItem>>() { }.getType());
        view.onLoading();
        ListResponse<RecipeItem> response = new ListResponse<>();
        RecipeItem found = null;
        for (RecipeItem recipe : recipes) {
            if (kind == 4) {
                if (recipe.id.equals(request.id)) found = recipe;
            } else {
                String q = request.query.trim().toLowerCase(Locale.ROOT);
                String text = (recipe.name + " " + recipe.description).toLowerCase(Locale.ROOT);
                if (!q.isEmpty() && text.contains(q)) response.items.add(recipe);
            }
        }
        RecipeItem recipe = found;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (kind != 4) {
                view.onRecipeListResponse(response);
            } else if (recipe != null && view instanceof ResponseListener) {
                ((ResponseListener) view).onFoodResponse(new FoodResponse(recipe));
            }
        });
    }
}
