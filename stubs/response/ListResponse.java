package response;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the search services' list response: the matching items of one search. */
public class ListResponse<T> {
    public List<T> items = new ArrayList<>();
}
