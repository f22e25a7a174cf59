/*
 * Holds the article sheet's scrolling root, the frame its article content goes into and the
 * progress bar. Looking up the views is left to ArticleBottomSheetBinder.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_article_bottom_sheet.xml; ArticleBottomSheetBinder looks up its views.
 */
public final class FragmentArticleBottomSheetBinding implements ViewBinding {

    public final NestedScrollView rootView;
    /**
     * This is the frame inside the scroll view that holds the article's content.
     */
    public final FrameLayout container;
    public final ProgressBar progressBar;

    public FragmentArticleBottomSheetBinding(NestedScrollView rootView, FrameLayout container, ProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The lookup runs in ArticleBottomSheetBinder's single instance. This method keeps the usual
     * static bind entry point for callers.
     */
    public static FragmentArticleBottomSheetBinding bind(View view) {
        return app.article.ArticleBottomSheetBinder.INSTANCE.invoke(view);
    }
}
