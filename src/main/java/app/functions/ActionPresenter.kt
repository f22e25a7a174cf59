/*
 * Runs one of many small actions against a single captured object, picked by an integer kind, so
 * that one class can stand in for a no-argument function at many call sites. Each branch casts the
 * target to the type it expects, then either returns a value built from it or runs a side effect
 * and returns Unit. Two branches carry real logic. Kind 13 sizes and builds a memory cache from
 * the device's RAM class. Kind 20 decodes a bitmap in order: bounds, EXIF orientation, decode
 * options, sample size and density scale, then decode and rotate or flip.
 */
package app.functions

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import androidx.core.graphics.drawable.toDrawable
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.bitmap.BitmapConfigs
import app.cache.CombinedMemoryCache
import app.cache.StrongMemoryCache
import app.cache.empty.EmptyStrongMemoryCache
import app.cache.strong.SizedStrongMemoryCache
import app.cache.weak.WeakMemoryCache
import app.callback.CallbackHandle
import app.callback.CallbackSource
import app.compat.BitmapOptionsCompat
import app.decode.BitmapDecoder
import app.decode.DecodeDefaults
import app.decode.DecodeResult
import app.decode.ExceptionCatchingSource
import app.decode.ExifData
import app.decode.ExifInputStream
import app.dialogs.GpsStatusMonitor
import app.dispatch3.ElevationViewModel
import app.exif.ExifReader
import app.image.ImageLoaderHolder
import app.image.ImageUtils
import app.image.request.BitmapExtras
import app.image.request.ImageRequest
import app.image.request.SizeExtras
import app.io.ByteSources
import app.layout.MapState
import app.math.MathUtils
import app.replay.ui.ReplayParticipantAdapter
import app.serial.PolymorphicTypeSerializer
import app.serial.builders.DescriptorBuilders
import app.serial.descriptors.ClassContextDescriptor
import app.serial.descriptors.PolymorphicDescriptorKind
import app.serial.TypeDescriptor
import app.sizing.SizeMath
import app.stream.SourceInputStream
import app.timeline.TimelineAdapter
import app.tracking.LocalTrackingDataSource
import app.util3.ListUtils
import coil.size.Precision
import coil.size.Scale
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * kind is fixed at construction and picks the branch on every invoke; target must match the type
 * that branch casts to, or invoke throws ClassCastException.
 */
class ActionPresenter(val kind: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 hands the target back unchanged.
            0 -> target
            // If onSelfieClick is null nothing runs; Unit is returned either way.
            1 -> {
                (target as TimelineAdapter).onSelfieClick?.invoke()
                Unit
            }
            2 -> {
                val fragment = target as RaceReplayFragment
                // The first lambda is a no-op, and the second forwards each participant click with
                // its state to the fragment.
                ReplayParticipantAdapter(
                    fragment.viewModel.race,
                    fragment.sharedViewModel.value.betaProvider.participants,
                    fragment.sharedViewModel.value.betaProvider.markers,
                    {},
                    { participant, state ->
                        fragment.onParticipantClick(participant, state)
                    },
                )
            }
            3 -> {
                val viewModel = target as ElevationViewModel
                // The launch is not awaited, so invoke returns Unit before loadParticipants
                // finishes.
                viewModel.viewModelScope.launch {
                    viewModel.loadParticipants()
                }
                Unit
            }
            4 -> (target as LocalTrackingDataSource).fetchNearTime()
            5 -> com.google.common.util.concurrent.b_2.i(target as Fragment)
            6 -> {
                androidx.camera.core.impl.utils.executor.g_2.N(
                    target as WeatherForecastBottomSheet,
                    "https://developer.apple.com/weatherkit/data-source-attribution/"
                )
                Unit
            }
            // requireParentFragment throws IllegalStateException when the fragment has no parent;
            // the same holds for kinds 8, 15, 16 and 17.
            7 -> (target as FeaturedArticleFragment).requireParentFragment()
            8 -> (target as GeneralArticleFragment).requireParentFragment()
            9 -> {
                androidx.camera.core.impl.utils.executor.g_2.N(
                    target as WeatherAlertDetailBottomSheet,
                    "https://developer.apple.com/weatherkit/data-source-attribution/"
                )
                Unit
            }
            10 -> CallbackHandle(0, target as CallbackSource)
            11 -> {
                (target as TracxPlusSubscribeFragment).purchaseHandler.loadProducts()
                Unit
            }
            12 -> ListUtils.singletonListOf(target as kotlin.i_2)
            13 -> {
                val context = (target as MapState).context
                // The default share of the app's heap is 20%, lowered to 15% on devices that
                // report low RAM; if the service lookup fails, 20% is kept.
                var percent = 0.2
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                    // Keep the default percentage.
                }
                // percent is only ever set to 0.2 or 0.15 here, so this check passes.
                require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }

                // The same weak cache is handed to the strong cache and to the combined cache, so
                // both work on one set of weak entries.
                val weakCache = WeakMemoryCache(1)
                // 256 MB is used when the memory class can't be read; apps with the large-heap
                // flag use largeMemoryClass instead.
                var memoryClass = 256
                try {
                    val manager = context.getSystemService(ActivityManager::class.java)!!
                    memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) manager.largeMemoryClass else manager.memoryClass
                } catch (e: Exception) {
                    // Keep the default memory class.
                }

                // Memory class is in megabytes, so with the defaults 0.2 × 256 × 1048576 =
                // 53687091.2, truncated to 53687091 bytes.
                val maxSize = (percent * (memoryClass * 1048576L)).toLong()
                val strongCache: StrongMemoryCache = if (maxSize > 0) {
                    SizedStrongMemoryCache(maxSize, weakCache)
                } else {
                    // Only reached when maxSize is zero or less, in which case nothing is kept
                    // strongly.
                    EmptyStrongMemoryCache(28, weakCache)
                }
                CombinedMemoryCache(strongCache, weakCache)
            }
            14 -> target as ImageRequest
            15 -> (target as AnonymousProfileFragment).requireParentFragment()
            16 -> (target as EventProfileFragment).requireParentFragment()
            17 -> (target as GlobalProfileFragment).requireParentFragment()
            18 -> {
                (target as ProfileFragment).eventViewModel.value.refresh(false)
                Unit
            }
            // Builds a new GpsStatusMonitor for the service on each call.
            19 -> GpsStatusMonitor((target as GpsTrackingService))
            20 -> {
                val decoder = target as BitmapDecoder
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.options
                // safe records read failures from the underlying source; each later check of
                // safe.exception rethrows them instead of returning a null or partial result.
                val safe = ExceptionCatchingSource(decoder.source.source(), 0)
                val source = ByteSources.buffer(safe)

                // Decode only the bounds first.
                options.inJustDecodeBounds = true
                // peek reads ahead without consuming source, so the full decode below still starts
                // at the first byte.
                BitmapFactory.decodeStream(SourceInputStream(2, source.peek()), null, options)
                safe.exception?.let { throw it }
                options.inJustDecodeBounds = false

                // Read the EXIF data.
                val outMimeType = options.outMimeType
                // Only JPEG, WebP, HEIC and HEIF are checked for EXIF; other formats, and a null
                // MIME type from a failed bounds pass, get ExifData.NONE with no rotation and no
                // flip.
                val metadata = if (outMimeType != null && (outMimeType == "image/jpeg" ||
                        outMimeType == "image/webp" || outMimeType == "image/heic" ||
                        outMimeType == "image/heif")
                ) {
                    // A second peek reads the EXIF header from the start, again without consuming
                    // source.
                    val exif = ExifReader(ExifInputStream(SourceInputStream(2, source.peek()), 0))
                    // A missing Orientation tag reads as ORIENTATION_NORMAL, which gives no flip
                    // and 0 degrees.
                    val orientation = exif.getIntAttribute(ExifInterface.ORIENTATION_NORMAL, "Orientation")
                    // The mirrored orientations are each treated as a horizontal flip followed by
                    // the rotation below; for example, FLIP_VERTICAL becomes a flip plus 180
                    // degrees.
                    val flipped = orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL || orientation == ExifInterface.ORIENTATION_TRANSVERSE || orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL || orientation == ExifInterface.ORIENTATION_TRANSPOSE
                    // FLIP_HORIZONTAL is flipped with 0 degrees, TRANSVERSE is flipped with 90,
                    // and TRANSPOSE is flipped with 270.
                    val degrees = when (exif.getIntAttribute(ExifInterface.ORIENTATION_NORMAL, "Orientation")) {
                        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                        ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE -> 90
                        else -> 0
                    }
                    ExifData(degrees, flipped)
                } else {
                    ExifData.NONE
                }
                val rotationDegrees = metadata.rotationDegrees
                val isFlipped = metadata.isFlipped
                safe.exception?.let { throw it }

                options.inMutable = false

                // Apply the requested color space.
                val sdkInt = Build.VERSION.SDK_INT
                // Preferred color space can only be set on API 26 and up, and only when a color
                // space extra was given.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    val colorSpaceKey = BitmapExtras.colorSpace
                    if (ImageUtils.getExtra(decodeOptions, colorSpaceKey) as ColorSpace? != null) {
                        BitmapOptionsCompat.setPreferredColorSpace(
                            options,
                            ImageUtils.getExtra(decodeOptions, colorSpaceKey) as ColorSpace
                        )
                    }
                }
                // This cast assumes the premultipliedAlpha extra is always present as a Boolean.
                val premultiplied = ImageUtils.getExtra(decodeOptions, BitmapExtras.premultipliedAlpha) as Boolean
                val context = decodeOptions.context
                options.inPremultiplied = premultiplied

                // Set the config.
                var config = ImageUtils.getExtra(decodeOptions, BitmapExtras.bitmapConfig) as Bitmap.Config?
                if ((isFlipped || rotationDegrees > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                    // Ensure the config is software so we can still apply transformations.
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 drops alpha, so it is applied only to JPEG. A rotated JPEG forced to
                // ARGB_8888 above still becomes RGB_565 here when allowed.
                if (ImageUtils.getExtra(decodeOptions, BitmapExtras.allowRgb565) as Boolean &&
                    config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // A half-float RGBA_F16 source stays RGBA_F16 unless a HARDWARE config was asked
                // for. Otherwise the chosen config is used, which may be null.
                options.inPreferredConfig = if (
                    sdkInt >= Build.VERSION_CODES.O &&
                    options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                // Calculate the image's sample size.
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // For 90 and 270 degrees the sides are swapped: a 4000×3000 file rotated 90 is
                    // sized as 3000 wide by 4000 high.
                    val imageWidth = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        outWidth
                    } else {
                        outHeight
                    }
                    val imageHeight = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        outHeight
                    } else {
                        outWidth
                    }
                    val scaleMode = decodeOptions.scale
                    val size = SizeMath.dstSize(
                        imageWidth,
                        imageHeight,
                        decodeOptions.size,
                        scaleMode,
                        ImageUtils.getExtra(decodeOptions, SizeExtras.maxBitmapSize)
                    )
                    // dstSize packs two ints into one Long, with width in the high 32 bits and
                    // height in the low 32 bits.
                    val dstWidth = (size shr 32).toInt()
                    val dstHeight = (size and 0xffffffffL).toInt()
                    // Ratios are rounded down to a power of two. For a 4000×3000 image and a
                    // 1000×1000 target, 4000/1000 = 4 gives 4 and 3000/1000 = 3 gives 2.
                    val widthPercent = Integer.highestOneBit(imageWidth / dstWidth)
                    val heightPercent = Integer.highestOneBit(imageHeight / dstHeight)
                    // In that example FIT takes the larger value (4) and FILL the smaller (2).
                    // When the image is smaller than the target, a ratio of 0 gives 0, and
                    // coerceAtLeast lifts it to 1.
                    val sampleSize = when (scaleMode) {
                        Scale.FILL -> minOf(widthPercent, heightPercent)
                        Scale.FIT -> maxOf(widthPercent, heightPercent)
                    }.coerceAtLeast(1)
                    options.inSampleSize = sampleSize

                    // Calculate the image's density scale.
                    val sampledWidth = imageWidth / sampleSize.toDouble()
                    val sampledHeight = imageHeight / sampleSize.toDouble()
                    val widthScale = dstWidth / sampledWidth
                    val heightScale = dstHeight / sampledHeight
                    // Continuing the example, FIT at sample 4 gives 1000×750, scales 1.0 and 1.33,
                    // and min 1.0, so no scaling. FILL at sample 2 gives 2000×1500, scales 0.5 and
                    // 0.667, and max 0.667, so a downscale.
                    var scale = when (scaleMode) {
                        Scale.FILL -> maxOf(widthScale, heightScale)
                        Scale.FIT -> minOf(widthScale, heightScale)
                    }
                    if (decodeOptions.precision == Precision.INEXACT && scale > 1.0) {
                        // Prevent upscaling if precision is inexact.
                        scale = 1.0
                    }
                    val unscaled = scale == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        // BitmapFactory scales by inTargetDensity/inDensity; pinning one side at
                        // Int.MAX_VALUE keeps the ratio as precise as an int allows.
                        if (scale > 1.0) {
                            // Upscale the density.
                            options.inDensity = MathUtils.roundToInt(Int.MAX_VALUE / scale)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            // Downscale the density.
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = MathUtils.roundToInt(Int.MAX_VALUE * scale)
                        }
                    }
                } else {
                    // With unknown dimensions, the image is decoded at full size with no density
                    // scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // Decode the image.
                var bitmap: Bitmap? = try {
                    // This pass consumes source, unlike the two peeks above.
                    BitmapFactory.decodeStream(SourceInputStream(2, source), null, options)
                } catch (e: Throwable) {
                    com.bumptech.glide.d_2.e(source, e)
                    throw e
                }
                // source is closed here only after a decode that did not throw.
                source.close()
                safe.exception?.let { throw it }
                if (bitmap == null) {
                    // error throws IllegalStateException with this message.
                    error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Setting the display's density lets the drawable built below take the bitmap at
                // its decoded pixel size.
                bitmap.setDensity(context.resources.displayMetrics.densityDpi)

                // Apply any necessary transformations.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2f
                    val centerY = bitmap.height / 2f

                    // Apply a horizontal flip transformation.
                    if (isFlipped) {
                        // The flip is applied before the rotation; the order matters because
                        // flip-then-rotate is not the same as rotate-then-flip.
                        matrix.postScale(-1f, 1f, centerX, centerY)
                    }

                    // Apply a rotation transformation.
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }

                    // Move the mapped bounds back to the origin.
                    val mappedBounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                        .also { matrix.mapRect(it) }
                    // Rotating a 400×300 bitmap 90 degrees about (200, 150) maps its bounds to x
                    // 50..350 and y −50..350, so a translate of (−50, 50) moves it to the origin.
                    if (mappedBounds.left != 0f || mappedBounds.top != 0f) {
                        matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
                    }

                    // Create a new bitmap and draw the transformed image into it.
                    val dst = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(dst).drawBitmap(bitmap, matrix, DecodeDefaults.paint)

                    // The source bitmap is recycled once it has been drawn, and only the
                    // transformed copy is kept.
                    bitmap.recycle()
                    bitmap = dst
                }

                // Return the bitmap.
                val outputImage = ImageUtils.asImage(bitmap.toDrawable(context.resources))
                // True when the bitmap was sampled or density-scaled on decode, so its size
                // differs from the encoded image.
                val boolean = options.inSampleSize > 1 || options.inScaled
                DecodeResult(outputImage, boolean)
            }
            // Kinds 21, 22, 24, 25 and 26 read the same flag; missing arguments or a missing key
            // give false.
            21 -> (target as ProfileSetupGpsFragment).arguments?.getBoolean(
                "extra_is_last_page",
                false
            ) == true

            22 -> (target as ProfileSetupLiveTrackingFragment).arguments?.getBoolean(
                "extra_is_last_page",
                false
            ) == true

            // Appends two factory references in order, live tracking first and GPS second, to the
            // caller's list, and returns Unit.
            23 -> {
                (target as MutableList<Any?>).apply {
                    add(ProfileSetupLiveTrackingFragment.Companion::newInstance)
                    add(ProfileSetupGpsFragment.Companion::newInstance)
                }
                Unit
            }

            24 -> (target as ProfileSetupPrivacyFragment).arguments?.getBoolean(
                "extra_is_last_page",
                false
            ) == true

            25 -> (target as ProfileSetupRoleFragment).arguments?.getBoolean(
                "extra_is_last_page",
                false
            ) == true

            26 -> (target as ProfileSetupStartNumberFragment).arguments?.getBoolean(
                "extra_is_last_page",
                false
            ) == true

            27 -> {
                (target as EventsFilterMapFragment).mapViewModel.reload()
                Unit
            }
            28 -> {
                val serializer = target as PolymorphicTypeSerializer
                // Builds an open polymorphic descriptor with no type parameters, tagged with the
                // serializer's base class, then wraps it with that same class.
                val descriptor = DescriptorBuilders.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicDescriptorKind.OPEN,
                    emptyArray<TypeDescriptor>()
                ) {
                    descriptorClass = serializer.baseClass
                }
                // Any kind outside 0 to 28 reads the loader's lazy cache, which creates the cache
                // on first access.
                ClassContextDescriptor(descriptor, serializer.baseClass)
            }
            else -> (target as ImageLoaderHolder).loader.cacheLazy.value
        }
    }
}
