package search;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.List;
import java.util.Locale;

import model.FoodItem;
import net.HttpQueue;
import response.ListResponse;

/**
 * Stand-in for the food search service client (the service can't be reached here). A search
 * request matches the query against the names, brands and descriptions of the foods in the
 * service data file (assets food_search/foods.json, a json list of foods) and answers the
 * listener with the matches on the main thread. The key and secret are kept but not checked.
 */
public class FoodSearchClient {
    public final String apiKey;
    public final String apiSecret;
    public final SearchResponseListener listener;
    public final Api api = new Api();

    public FoodSearchClient(String apiKey, String apiSecret, SearchResponseListener listener) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.listener = listener;
    }

    /** Builds the requests the client sends. */
    public static final class Api {
        public SearchRequest buildSearchRequest(String query, String region, String language) {
            return new SearchRequest(query, region, language);
        }
    }

    public static final class SearchRequest {
        public final String query;
        public final String region;
        public final String language;

        SearchRequest(String query, String region, String language) {
            this.query = query;
            this.region = region;
            this.language = language;
        }
    }

    /** Runs a request; kind 1 is a food search. */
    public void send(HttpQueue queue, SearchRequest request, int kind) throws Exception {
        List<Food> foods = new Gson().fromJson(queue.read("foods.json"), new TypeToken<List<Food>>() { }.getType());
        String q = request.query.trim().toLowerCase(Locale.ROOT);
        ListResponse<FoodItem> response = new ListResponse<>();
        for (Food food : foods) {
            String text = (food.getName() + " " + food.getBrandName() + " " + food.getDescription()).toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && text.contains(q)) response.items.add(new FoodItem(food));
        }
        // Answers later on the main thread, as the service's callbacks come.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onSearchResults(response);
            listener.onRequestDone();
        });
    }
}
