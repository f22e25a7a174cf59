/*
 * At class load, builds a table from ArticleType ordinal to switch case number: GENERAL gives 1,
 * FEATURED gives 2, and any other constant stays 0.
 */
package app.database;

import nu.veldezo.event_core.data.model.ArticleType;

public abstract class ArticleTypeSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ArticleType;

    static {
        int[] articleTypeMap = new int[ArticleType.values().length];
        // A constant that is missing at run time throws NoSuchFieldError here; the catch leaves
        // that slot at 0 instead of failing class initialisation.
        try {
            articleTypeMap[ArticleType.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            articleTypeMap[ArticleType.FEATURED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ArticleType = articleTypeMap;
    }
}
