/*
 * Shows purchased-item entries as ViewPager pages. Each page is a placeholder layout that
 * bindPurchasedItem fills with a freshly inflated default template. instantiateItem inflates and
 * binds a page and remembers its view by position. notifyDataSetChanged rebinds every remembered
 * view against the current items before the pager refreshes, so pages show new data without being
 * recreated. Binding shows or hides the proof and artwork images, the scan codes, the name with
 * its price, the description and the grouped properties, depending on what each entry holds.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ItemPurchasedItemTemplateDefaultBinding
import app.databinding.ItemPurchasedPropertyValueHorizontalBinding
import app.databinding.LoaderItemBinding
import app.model.ImageType
import app.ui.PriceFormatter
import app.viewer.PurchasesViewerFragment
import transform.RoundedCornersTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.c_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

// Ticket view pager adapter
class PurchasedItemAdapter(
    purchasesViewer: PurchasesViewerFragment,
    private val context: Context,
) : PagerAdapter() {

    // Backing data list of entries
    var items: List<PurchasedItemEntry?> = emptyList()

    // Track the views currently being used so when data is changed, they can be rebound (ex. to update images)
    private val viewsByPosition = HashMap<Int, View>()

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The object returned by instantiateItem is the page view itself, so a view matches its
        // key when the two are equal.
        return view == `object` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_purchased_item_placeholder, container, false) as RelativeLayout
        val binding = LoaderItemBinding(view, view)

        // Positions beyond the end of items still get an empty placeholder page.
        if (position < items.size) {
            bindPurchasedItem(binding, position)
        }

        // destroyItem does not remove this entry, so the map keeps the last view made for each
        // position, and notifyDataSetChanged rebinds those views too.
        viewsByPosition[position] = view
        container.addView(view)
        return view
    }

    override fun notifyDataSetChanged() {
        // Only positions below the current item count are rebound. Views kept for higher positions
        // are left as they were.
        for (i in 0 until items.size) {
            val view = viewsByPosition[i] as RelativeLayout?
            if (view != null) {
                val binding = LoaderItemBinding(view, view)
                bindPurchasedItem(binding, i)
            }
        }

        // The pager re-queries its pages only after every remembered view has been rebound.
        super.notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun bindPurchasedItem(binding: LoaderItemBinding, position: Int) {
        val loaderView: ViewGroup = binding.payload as RelativeLayout
        // A null entry returns here, before any views are removed, so the page keeps whatever it
        // showed before.
        val entry = items[position] ?: return
        val purchasedItem = entry.purchasedItem
        val images = entry.images
        val ticket = purchasedItem.ticket()
        val templateCode = ticket.templateCode

        // Resolve template
        val defaultTemplate = DefaultTemplate.DEFAULT_IDS.find { templateId -> templateId.id == templateCode }

        // Inflate template view
        val templateView: View
        // Old content is cleared so each bind holds exactly one template. The same default layout
        // is inflated for every entry, whatever the template code is.
        loaderView.removeAllViews()

        // Select types to use
        val artworkImageType = ImageType.PURCHASED_ITEM_ARTWORK
        val proofImageType = ImageType.PURCHASED_ITEM_PROOF

        val inflater = LayoutInflater.from(context)
        templateView =
            inflater.inflate(
                R.layout.item_purchased_item_template_default,
                loaderView,
                false,
            )
        loaderView.addView(templateView)

        val _binding = ItemPurchasedItemTemplateDefaultBinding.bind(templateView)

        val name = ticket.name
        val description = ticket.description
        val priceInclTax = ticket.priceInclTax
        val scanCode = ticket.scanCode
        val humanReadableCode = ticket.humanReadableCode

        // Proof of purchase image
        if (images.containsKey(proofImageType)) {
            // Visibility is changed only when it differs. The image loads only when the map holds
            // a non-null value for the key.
            if (_binding.proofImageView.visibility != View.VISIBLE) {
                _binding.proofImageView.visibility = View.VISIBLE
            }
            val imageInfo: ImageInfo? = images[proofImageType]
            if (imageInfo != null) {
                Glide.with(context)
                    .load(imageInfo.mediaUrl)
                    .transform(RoundedCornersTransform(imageInfo.roundedCorners))
                    .priority(Priority.NORMAL)
                    .into(_binding.proofImageView)
            }
        } else {
            c_2.e(_binding.proofImageView)
        }

        // Ticket image
        if (images.containsKey(artworkImageType)) {
            // The artwork follows the same rules as the proof image: it is shown when its key is
            // present and loaded with the corners given in its ImageInfo.
            if (_binding.artworkImageView.visibility != View.VISIBLE) {
                _binding.artworkImageView.visibility = View.VISIBLE
            }
            val imageInfo: ImageInfo? = images[artworkImageType]
            if (imageInfo != null) {
                Glide.with(context)
                    .load(imageInfo.mediaUrl)
                    .transform(RoundedCornersTransform(imageInfo.roundedCorners))
                    .priority(Priority.NORMAL)
                    .into(_binding.artworkImageView)
            }
        } else {
            c_2.e(_binding.artworkImageView)
        }

        // Scan code and supporting human readable code
        if (!scanCode.isNullOrEmpty() || !humanReadableCode.isNullOrEmpty()) {
            // The code area is shown if either code is non-empty, so one code can appear without
            // the other.
            if (_binding.codeContent.visibility != View.VISIBLE) {
                _binding.codeContent.visibility = View.VISIBLE
            }
            c_2.f(_binding.scanCode, scanCode)
            c_2.f(_binding.humanReadableCode, humanReadableCode)
        } else {
            c_2.e(_binding.codeContent)
        }

        // Handle name and price shared line logic
        var nameText = name
        // A price is shown only when priceInclTax is above zero, with null counted as zero. For
        // example, a name of Entry and price text P give "Entry P", and a null name shows P alone.
        val priceText =
            if ((priceInclTax ?: 0) > 0) PriceFormatter.formatPrice(priceInclTax, ticket.currency) else null
        if (priceText != null) {
            nameText = nameText?.let { name -> "$name $priceText" } ?: priceText
        }
        c_2.f(_binding.purchasedItemName, nameText)

        // Description
        if (!description.isNullOrEmpty()) {
            if (_binding.purchasedItemDescriptionContent.visibility != View.VISIBLE) {
                _binding.purchasedItemDescriptionContent.visibility = View.VISIBLE
            }
            c_2.f(_binding.purchasedItemDescription, description)
        } else {
            c_2.e(_binding.purchasedItemDescriptionContent)
        }

        // Properties
        // Clear properties prior to adding them
        val properties = entry.purchasedItem.properties.sortedWith(PropertyComparator())
        if (properties.isNotEmpty()) {
            if (_binding.purchaseItemProperties.visibility != View.VISIBLE) {
                _binding.purchaseItemProperties.visibility = View.VISIBLE
            }
            _binding.purchaseItemProperties.removeAllViews()
            var lastAddedGroup: String? = null
            for (property in properties) {
                val groupName = property.groupName
                // A header is added whenever the group name differs from the previous property's
                // group. A first property with a null group name adds no header, because
                // lastAddedGroup starts as null.
                if (lastAddedGroup != groupName) {
                    lastAddedGroup = groupName

                    // Add group header
                    val groupHeaderView =
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_purchased_property_header, _binding.purchaseItemProperties, false) as TextView
                    groupHeaderView.text = groupName
                    _binding.purchaseItemProperties.addView(groupHeaderView)
                }

                // Add key-value pair
                val propertyValueBinding =
                    ItemPurchasedPropertyValueHorizontalBinding.inflate(
                        LayoutInflater.from(context),
                        _binding.purchaseItemProperties,
                        false,
                    )
                propertyValueBinding.propertyName.text = property.keyName
                propertyValueBinding.propertyValue.text = property.value
                _binding.purchaseItemProperties.addView(propertyValueBinding.root)
            }
        } else {
            c_2.e(_binding.purchaseItemProperties)
        }
    }
}
