package factory;

import android.content.Context;

import source.RecipeSource;

/** Stand-in for the recipe service's transport factory. */
public final class RecipeSourceFactory {
    public static RecipeSource create(Context context) {
        return new RecipeSource(context);
    }
}
