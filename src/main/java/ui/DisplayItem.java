package ui;

/** An item of the app's lists and click targets (header, article, loading, error...). */
public abstract class DisplayItem {
}
