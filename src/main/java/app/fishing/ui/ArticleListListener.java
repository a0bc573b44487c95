package app.fishing.ui;

/**
 * Must be implemented by activities that host ArticleListFragment.
 */
public interface ArticleListListener {
}
