package source;

import net.HttpQueue;

/** Stand-in for the recipe service's transport: answers from assets food_search/ (see HttpQueue). */
public class RecipeSource extends HttpQueue {
    public RecipeSource(android.content.Context context) {
        super(context);
    }
}
