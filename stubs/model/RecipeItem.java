package model;

/** Stand-in for the recipe search service's result row. */
public class RecipeItem {
    public Long id;
    public String name;
    public String description;
    public String url;
    public float calories;
}
