/*
 * Binds the ranking search layout. bind resolves seven views and passes them to the public
 * constructor, which itself resolves three more (the filters and clear buttons and the search
 * icon) under the root. Because of that, even direct construction needs those ids present. Every
 * lookup throws a NullPointerException naming a missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * View binding of fragment_search_rankings: the search field, its clear and filter buttons, the
 * pull-to-refresh results list and the scroll-to-top card. The search screen's classes name some
 * views differently (searchField / editTextSearch for searchBar, refreshLayout for swipeRefresh,
 * recyclerView for recycler, backButton for back); the getters below hand out the same views.
 */
public final class FragmentSearchRankingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView arrow;
    public final View back;
    public final RecyclerView recycler;
    public final CardView scrollToTopButton;
    public final EditText searchBar;
    public final EventSwipeRefreshLayout swipeRefresh;
    public final LinearLayout toolbar;
    public final View buttonFilters;
    public final View buttonClear;
    public final ImageView imageSearch;

    public FragmentSearchRankingsBinding(ConstraintLayout rootView, ImageView arrow, View back, RecyclerView recycler,
            CardView scrollToTopButton, EditText searchBar, EventSwipeRefreshLayout swipeRefresh, LinearLayout toolbar) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.back = back;
        this.recycler = recycler;
        this.scrollToTopButton = scrollToTopButton;
        this.searchBar = searchBar;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        // These three lookups use the rootView parameter after the passed-in fields are set; a
        // missing id throws from the constructor, leaving no binding.
        this.buttonFilters = required(rootView, R.id.buttonFilters);
        this.buttonClear = required(rootView, R.id.buttonClear);
        this.imageSearch = required(rootView, R.id.imageSearch);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public View getBackButton() {
        return back;
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    public EditText getSearchField() {
        return searchBar;
    }

    /**
     * getSearchField and getEditTextSearch both return searchBar, so text or listeners set through
     * either name act on one view.
     */
    public EditText getEditTextSearch() {
        return searchBar;
    }

    public EventSwipeRefreshLayout getRefreshLayout() {
        return swipeRefresh;
    }

    private static <T extends View> T required(View root, int id) {
        // findChildViewById searches only the children of root, not root itself, and yields null
        // when root is not a ViewGroup; the null check turns that into an exception with the
        // resource name.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static FragmentSearchRankingsBinding bind(View view) {
        // Arguments are evaluated in order, so arrow is checked first, and the three constructor
        // lookups run only after all seven of these succeed.
        return new FragmentSearchRankingsBinding((ConstraintLayout) view,
                required(view, R.id.arrow),
                required(view, R.id.back),
                required(view, R.id.recycler),
                required(view, R.id.scrollToTopButton),
                required(view, R.id.searchBar),
                required(view, R.id.swipeRefresh),
                required(view, R.id.toolbar));
    }
}
