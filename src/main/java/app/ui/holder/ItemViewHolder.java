/*
 * Binds four settings row layouts with one holder class. Each constructor fixes viewType, and bind
 * switches on it to cast the stored binding and the item to the matching types. Type 0 is a button
 * with an optional icon, 1 a header from a TextPairBinding, 2 an image row loaded from a URL with
 * a text fallback, and 3 a row showing an action title beside a value. The three
 * MultiLayoutBinding constructors also pass the holder and its click handler to a helper, while
 * the header constructor takes no handler.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.databinding.MultiLayoutBinding;
import app.databinding.TextPairBinding;
import app.display.ButtonItem;
import app.display.HeaderItem;
import app.display.ImageItem;
import app.display.ListItem;
import app.display.ValueButton;
import utilities.HashCombiner;
import coil.ImageLoader;
import imageloader.ImageLoaderFactory;
import imagerequests.ImageRequestBuilder;
import app.settings.SettingsButtonClickHandler;
import theme.ThemeColors;

public final class ItemViewHolder extends BindableViewHolder {
    /**
     * Typed as the base ViewBinding so one field serves both binding classes; bind casts it back
     * according to viewType, which each constructor pairs with the binding it receives.
     */
    public final ViewBinding binding;
    // Selects which item layout this holder binds.
    public final int viewType;

    /**
     * Button-row constructor (type 0); its icon gets the theme's normal icon tint.
     */
    public ItemViewHolder(MultiLayoutBinding multiLayoutBinding, SettingsButtonClickHandler listener) {
        super(multiLayoutBinding);
        this.viewType = 0;
        this.binding = multiLayoutBinding;

        android.support.v4.media.session.b_2.b0(this, listener);
        ImageView imageView = (ImageView) multiLayoutBinding.secondView;
        imageView.setImageTintList(ThemeColors.iconTint());
    }

    @Override
    public final void bind(ListItem listItem, boolean showDivider) {
        switch (this.viewType) {
            case 0: {
                MultiLayoutBinding binding = (MultiLayoutBinding) this.binding;
                ButtonItem button = (ButtonItem) listItem;

                ImageView imageView = (ImageView) binding.secondView;
                TextView titleView = (TextView) binding.layoutView;
                View divider = binding.thirdView;
                // Items without an icon return null here. The image view is then hidden, which
                // keeps a previous row's icon from showing, since the old drawable is not cleared.
                Number iconResId = button.getIconResId();
                if (iconResId != null) {
                    imageView.setImageResource(iconResId.intValue());
                }

                // Starts VISIBLE and is switched to GONE below only when showDivider is false.
                int visibility = View.VISIBLE;
                imageView.setVisibility(iconResId != null ? View.VISIBLE : View.GONE);

                titleView.setText(((RelativeLayout) binding.rootView).getContext().getString(button.getAction().getTitleRes()));
                if (!showDivider) {
                    visibility = View.GONE;
                }
                divider.setVisibility(visibility);
                return;
            }
            case 1: {
                TextPairBinding binding = (TextPairBinding) this.binding;
                HeaderItem headerItem = (HeaderItem) listItem;

                // Header items carry a string resource id, which is resolved through the root
                // view's context.
                TextView title = binding.subtitle;
                title.setText(binding.rootView.getContext().getString(headerItem.title));
                return;
            }
            case 2: {
                MultiLayoutBinding binding = (MultiLayoutBinding) this.binding;
                ImageItem imageItem = (ImageItem) listItem;

                TextView layoutView = (TextView) binding.layoutView;
                // With a URL, the image is requested and the overlay text is hidden. With null,
                // the overlay text is shown as the fallback.
                String imageUrl = imageItem.getImageUrl();
                layoutView.setText(imageItem.getOverlayText());

                layoutView.setVisibility(imageUrl == null ? View.VISIBLE : View.GONE);
                if (imageUrl != null) {
                    ImageView thirdView = (ImageView) binding.thirdView;

                    // The request is built with the image view's context and passed, together with
                    // that view and a loader from the factory, to HashCombiner.enqueueInto.
                    ImageLoader imageLoader = ImageLoaderFactory.get(thirdView.getContext());
                    ImageRequestBuilder requestBuilder = new ImageRequestBuilder(thirdView.getContext());
                    requestBuilder.setData(imageUrl);
                    HashCombiner.enqueueInto(requestBuilder, thirdView, imageLoader);
                    return;
                }
                // With no URL the image view is cleared, so a recycled holder does not keep a
                // previous image.
                ((ImageView) binding.thirdView).setImageDrawable(null);
                return;
            }
            default: {
                MultiLayoutBinding binding = (MultiLayoutBinding) this.binding;
                ValueButton valueButton = (ValueButton) listItem;

                // In this row secondView shows the action's title and layoutView shows the item's
                // value. In the button row, by contrast, layoutView holds the title.
                TextView value = (TextView) binding.secondView;

                value.setText(((RelativeLayout) binding.rootView).getContext().getString(valueButton.getAction().getTitleRes()));

                TextView actionView = (TextView) binding.layoutView;

                View divider = binding.thirdView;
                actionView.setText(valueButton.getValue());

                int visibility = View.VISIBLE;
                if (!showDivider) {
                    visibility = View.GONE;
                }
                divider.setVisibility(visibility);
                return;
            }
        }
    }

    /**
     * Image-row constructor (type 2). The byte argument only selects this overload, and the icon
     * gets the accent tint instead of the normal icon tint.
     */
    public ItemViewHolder(MultiLayoutBinding binding, SettingsButtonClickHandler listener, byte arcs) {
        super(binding);
        this.viewType = 2;
        this.binding = binding;

        android.support.v4.media.session.b_2.b0(this, listener);
        ImageView imageView = (ImageView) binding.secondView;
        imageView.setImageTintList(ThemeColors.accentTint());
    }

    /**
     * Value-row constructor (type 3), selected by its char argument; it sets no icon tint.
     */
    public ItemViewHolder(MultiLayoutBinding binding, SettingsButtonClickHandler listener, char flowers) {
        super(binding);
        this.viewType = 3;
        this.binding = binding;
        android.support.v4.media.session.b_2.b0(this, listener);
    }

    /**
     * Header constructor (type 1); no click handler is attached to header rows.
     */
    public ItemViewHolder(TextPairBinding textPairBinding) {
        super(textPairBinding);
        this.viewType = 1;
        this.binding = textPairBinding;
    }
}
