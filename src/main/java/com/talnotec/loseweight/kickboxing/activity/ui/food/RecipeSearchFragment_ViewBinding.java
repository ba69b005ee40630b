/*
 * Looks up the recipe list and the search box by id in the given root view, casts them to
 * RecyclerView and SearchView, and stores them in the fragment's public fields. The fragment's
 * views are assigned only here, in the constructor.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class RecipeSearchFragment_ViewBinding implements Unbinder {
    public RecipeSearchFragment_ViewBinding(RecipeSearchFragment fragment, View view) {
        fragment.rcRecipe = Utils.castView(Utils.findRequiredView(view, R.id.rc_recipe, "field 'rcRecipe'"), R.id.rc_recipe, "field 'rcRecipe'", RecyclerView.class);
        fragment.autoCompleteTextView = Utils.castView(Utils.findRequiredView(view, R.id.at_recipe_search, "field 'autoCompleteTextView'"), R.id.at_recipe_search, "field 'autoCompleteTextView'", SearchView.class);
    }

    @Override
    public void unbind() {
    }
}
