/*
 * Binds one ticket's data to a card: a row for each sorted property, artwork, a proof-code image
 * and the owner's name with an avatar or initials. Images load through Glide, and an updatedAt
 * signature keeps cached copies tied to a timestamp. onMeasure derives text sizes, margins and
 * padding from the measured size and pushes them into every property row through
 * layoutPropertyView. setContent sends each new row through the same method, so rows built after a
 * measure pick up the current sizes. The three public flags decide the artwork source and which
 * owner views show, and setContent reads them at the time it is called.
 */
package com.garnoro.close.ui.tickets.view

import collections.CollectionUtils
import app.databinding.MultiItemBinding
import app.databinding.TwoTextBinding
import app.image.ImageKey
import G4.SignatureKey
import app.ticket.TicketItemViewData
import app.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.c_2
import com.google.android.gms.measurement.internal.B0_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.view.HideNotFullyVisibleChildrenLinearLayout
import de.hdodenhof.circleimageview.CircleImageView
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class TicketItemView : ConstraintLayout
{
	private val binding: MultiItemBinding

	// These sizes stay 0 until a measure pass with a non-zero height and width. Until then,
	// layoutPropertyView leaves the rows untouched.
	private var titleTextSize = 0f
	private var valueTextSize = 0f
	private var propertyMargin = 0
	// Applied as the artwork placeholder only when it is non-null.
	var ticketBackgroundPlaceholderResId: Int? = null
	// When true, the artwork loads from the item's imagePath. When false, it loads through an
	// ImageKey built from "TICKET_ARTWORK" and the item's uuid.
	var usingExternalImageMeta = true
	var showsTicketOwners = true
		set(value)
		{
			field = value
			// Hides or shows the body immediately, and setContent also checks this flag before
			// showing owner views.
			binding.bodyView.visibility = if (value) VISIBLE else GONE
		}
	var showsNoTicketOwnerText = true
		set(value)
		{
			field = value
			// Any assignment hides footerLayout right away, whatever the value. The value itself
			// is read only by setContent.
			binding.footerLayout.visibility = GONE
		}

	// footerView and footerLayout are shown one at a time: true shows footerView, and false shows
	// footerLayout.
	private fun setHasOwnerViewState(visible: Boolean)
	{
		binding.footerView.visibility = if (visible) VISIBLE else GONE
		(binding.footerLayout).visibility = if (visible) GONE else VISIBLE
	}

	// Applies the cached sizes to one property row. The pixel text sizes are set only when both
	// are positive and either one differs from the current size. The margins are set only when a
	// positive margin differs from the row's left margin. The row is re-measured only if something
	// changed.
	fun layoutPropertyView(
		propertyView: View,
		binding: TwoTextBinding)
	{
		val nameLabel = binding.firstLabel
		var shouldRequestLayout = false
		if (titleTextSize > 0f && valueTextSize > 0f)
		{
			val valueLabel = binding.secondLabel
			if (titleTextSize != nameLabel.textSize
				|| valueTextSize != valueLabel.textSize)
			{
				nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
				valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
				shouldRequestLayout = true
			}
		}
		var layoutParams = propertyView.layoutParams as LinearLayout.LayoutParams
		if (propertyMargin > 0 && layoutParams.leftMargin != propertyMargin)
		{
			// The layout params are copied and then reassigned, so the view is given a new params
			// object.
			layoutParams = LinearLayout.LayoutParams(layoutParams)
			layoutParams.leftMargin = propertyMargin
			layoutParams.rightMargin = propertyMargin
			propertyView.layoutParams = layoutParams
			shouldRequestLayout = true
		}
		if (shouldRequestLayout)
		{
			val layout = this.binding.detailsView as HideNotFullyVisibleChildrenLinearLayout
			// The row is re-measured only once the container has a height, using an unspecified
			// width and exactly the container's height.
			if (layout.height > 0)
				propertyView.measure(View.MeasureSpec.UNSPECIFIED,
					View.MeasureSpec.makeMeasureSpec(layout.height,
					View.MeasureSpec.EXACTLY))
		}
	}
	
	public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		val layout = binding.detailsView as HideNotFullyVisibleChildrenLinearLayout
		if (layout.measuredHeight != 0 && measuredWidth != 0)
		{
			// For example, a container measured at 100 px tall in a view 500 px wide gives a 30 px
			// title, a 36 px value, a 10 px margin and 40 px of side padding.
			titleTextSize = layout.measuredHeight * 0.3f
			valueTextSize = layout.measuredHeight * 0.36f
			propertyMargin = (measuredWidth * 0.02f).toInt()
			val padding = (measuredWidth * 0.08f).toInt()
			layout.setPadding(padding, 0, padding, 0)
			// Every existing row must contain both the ticketPropertyName and ticketPropertyValue
			// views, or a NullPointerException naming the missing ID is thrown.
			for (index in 0 until layout.childCount)
			{
				val propertyView = layout.getChildAt(index)
				val nameLabel = ViewBindings.findChildViewById(R.id.ticketPropertyName, propertyView) as TextView?
					?: throw NullPointerException("Missing required view with ID: "
						.plus(propertyView.resources.getResourceName(R.id.ticketPropertyName)))
				val valueLabel = ViewBindings.findChildViewById(R.id.ticketPropertyValue, propertyView) as TextView?
					?: throw NullPointerException("Missing required view with ID: "
						.plus(propertyView.resources.getResourceName(R.id.ticketPropertyValue)))
				val propertyBinding = TwoTextBinding(propertyView as LinearLayout, nameLabel, valueLabel, 1)
				layoutPropertyView(propertyView, propertyBinding)
			}
		}
	}

	fun setContactTextColor(textColor: Int)
	{
		(binding.footerLayout as TextView).setTextColor(textColor)
		(binding.headerView as TextView).setTextColor(textColor)
	}

	fun setContent(itemData: TicketItemViewData?)
	{
		// Null data changes nothing, so the previously bound content stays on screen.
		if (itemData == null) return
		val purchasedItem = itemData.purchasedItemFull
		val detailProperties = CollectionUtils.sortedWith(purchasedItem.properties, B0_2(4))

		if (detailProperties.isNotEmpty())
		{
			val container = binding.detailsView as HideNotFullyVisibleChildrenLinearLayout
			val inflater = LayoutInflater.from(context)
			c_2.i(container)
			// Old rows are removed first, so calling setContent again replaces the rows rather
			// than adding to them.
			container.removeAllViews()
			
			for (detailPropertie in detailProperties)
			{
				val propertyView = inflater.inflate(R.layout.item_purchased_ticket_property_value,
					container, false)
				val nameLabel = ViewBindings.findChildViewById(R.id.ticketPropertyName, propertyView) as TextView?
					?: throw NullPointerException("Missing required view with ID: "
						.plus(propertyView.resources.getResourceName(R.id.ticketPropertyName)))
				val valueLabel = ViewBindings.findChildViewById(R.id.ticketPropertyValue, propertyView) as TextView?
					?: throw NullPointerException("Missing required view with ID: "
						.plus(propertyView.resources.getResourceName(R.id.ticketPropertyValue)))
				val layout = propertyView as LinearLayout
				val propertyBinding = TwoTextBinding(layout, nameLabel, valueLabel, 1)
				// Sizing is applied before the row is added, using the last measured values. If
				// there has been no measure yet, onMeasure sizes the row later.
				layoutPropertyView(layout, propertyBinding)
				propertyBinding.firstLabel.text = detailPropertie.keyName
				propertyBinding.secondLabel.text = detailPropertie.value
				container.addView(layout)
			}
		}
		else c_2.e(binding.detailsView as HideNotFullyVisibleChildrenLinearLayout)
		
		val purchasedTicketArtworkMeta = itemData.artworkImage

		if (usingExternalImageMeta)
		{
			val requestBuilder = Glide.with(context)
				.load(purchasedTicketArtworkMeta?.imagePath)
			ticketBackgroundPlaceholderResId?.let { requestBuilder.placeholder(it) }
			// The updatedAt signature becomes part of the Glide cache key, so a new timestamp
			// forces a fresh load instead of reusing the cached image.
			if ((purchasedTicketArtworkMeta)?.updatedAt != null)
				requestBuilder.signature(SignatureKey(purchasedTicketArtworkMeta.updatedAt!!))
			requestBuilder.into(binding.iconView)
		}
		else
		{
			// The old bitmap is cleared before the keyed load starts.
			binding.iconView.setImageBitmap(null)
			if (!usingExternalImageMeta)
			{
				val requestBuilder = Glide.with(context)
					.load(ImageKey(
						"TICKET_ARTWORK",
						purchasedItem.item.uuid))
				ticketBackgroundPlaceholderResId?.let { requestBuilder.placeholder(it) }
				if ((purchasedTicketArtworkMeta)?.updatedAt != null)
					requestBuilder.signature(SignatureKey(purchasedTicketArtworkMeta.updatedAt!!))
				requestBuilder.into(binding.iconView)
			}
		}

		val proofCodeImageMeta = itemData.proofCodeImage

		// Without a proof code, clear() cancels any pending load into that view and the bitmap is
		// then removed.
		if (proofCodeImageMeta != null)
		{
			val requestBuilder = Glide.with(context)
				.load(proofCodeImageMeta.imagePath)
			if ((proofCodeImageMeta).updatedAt != null)
				requestBuilder.signature(SignatureKey(proofCodeImageMeta.updatedAt!!))
			requestBuilder.into(binding.avatarView as ImageView)
		}
		else
		{
			Glide.with(context).clear(binding.avatarView as ImageView)
			binding.avatarView.setImageBitmap(null)
		}

		val owner = itemData.owner
		val ownerImage = owner?.image

		// Three cases apply. If there is an owner and showsTicketOwners is true, footerView shows
		// the owner. Otherwise, if both flags are true, footerLayout shows instead. In every other
		// case, both footer views are hidden.
		if (owner != null && showsTicketOwners)
		{
			setHasOwnerViewState(true)
			val headerView = binding.headerView as TextView
			val labelView = binding.labelView as TextView
			headerView.text = owner.displayName
			// With an owner image, the initials label is hidden and the avatar is loaded. Without
			// one, the initials show and any earlier avatar load is cleared.
			if (ownerImage != null)
			{
				labelView.visibility = GONE
				val context: Context? = getContext()
				if (context != null)
					Glide.with(context)
						.load(ownerImage.imagePath)
						.signature(SignatureKey(ownerImage.updatedAt.toString()))
						.priority(Priority.NORMAL)
						.into(binding.payload as CircleImageView)
			}
			else
			{
				labelView.visibility = VISIBLE
				labelView.text = owner.initials
				Glide.with(context).clear(binding.payload as CircleImageView)
			}
		}
		else if (showsNoTicketOwnerText && showsTicketOwners) setHasOwnerViewState(false)
		else
		{
			binding.footerLayout.visibility = GONE
			binding.footerView.visibility = GONE
		}
	}

	// Both constructors create the binding before any other member can use it.
	constructor(context: Context) : super(context)
	{
		binding = MultiItemBinding.bindTicketItem(LayoutInflater.from(getContext()), this)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	{
		binding = MultiItemBinding.bindTicketItem(LayoutInflater.from(getContext()), this)
	}
}
