package search;

/** blesearch.SearchCallback under the name the parking-assist scan uses. */
public interface SearchCallback extends blesearch.SearchCallback {
}
